/*
 * Reads the scored sentence list and the lesson from the starting Intent, averages the scores once
 * in onCreate and lists each sentence in a two-line row. The average stays in a field, so a
 * subclass such as SpeakResult can use it after super.onCreate returns.
 */
package com.ixtenia.ncenglish.speak;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.bean.OralCourseIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * Report of an oral lesson run: every sentence of "data" with its score; the title holds the
 * lesson ("bean") and the average score.
 */
public class SpeakContent extends ThemedActivity {
	List<LrcBean> sentences;
	int average;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.mywordlist);
		sentences = (List<LrcBean>) getIntent().getSerializableExtra("data");
		// A missing extra becomes an empty list, so the loop, the average and the adapter all work
		// on nothing instead of null.
		if (sentences == null) {
			sentences = new ArrayList<LrcBean>();
		}
		int total = 0;
		for (LrcBean sentence : sentences) {
			total += sentence.getScore1();
		}
		// Integer division truncates: scores 70, 85 and 90 total 245, giving 81. An empty list
		// gives 0 instead of dividing by zero.
		average = sentences.isEmpty() ? 0 : total / sentences.size();
		OralCourseIndex index = (OralCourseIndex) getIntent().getSerializableExtra("bean");
		// The title is the lesson title, a space, then the average with 分, as in "Lesson 1 81分".
		// Without a lesson it is only "81分".
		initTitleBar((index == null ? "" : index.getTitle() + " ") + average + "分");
	}

	@Override
	protected void initViewsAndEvents() {
		((ListView) findViewById(R.id.wordlist)).setAdapter(new ArrayAdapter<LrcBean>(this,
				android.R.layout.simple_list_item_2, android.R.id.text1, sentences) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// super.getView inflates or reuses the row and puts the item's toString into
				// text1. Both lines are overwritten below.
				View view = super.getView(position, convertView, parent);
				LrcBean sentence = getItem(position);
				((TextView) view.findViewById(android.R.id.text1)).setText(sentence.getEn());
				((TextView) view.findViewById(android.R.id.text2)).setText(sentence.getScore1() + "分  " + sentence.getZh());
				return view;
			}
		});
	}
}
