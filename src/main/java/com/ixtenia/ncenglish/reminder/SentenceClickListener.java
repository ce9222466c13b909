/*
 * On click, asks the activity to fill the given list view with sentences for the stored word. It
 * then shows the cloze hint. The list view, word and hint view are fixed when the listener is
 * built.
 */
package com.ixtenia.ncenglish.reminder;

import android.view.View;
import android.widget.TextView;

import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.widget.EXListView;

class SentenceClickListener implements View.OnClickListener {
	final LockScreeMain activity;
	
	private final EXListView listView;
	private final WordUserLearn learn;
	private final TextView clozeHint;
	
	SentenceClickListener(LockScreeMain activity,EXListView listView,WordUserLearn learn,TextView clozeHint){
		this.activity = activity;
		this.listView = listView;
		this.learn = learn;
		this.clozeHint = clozeHint;
	}

	@Override
	public void onClick(View v) {
		activity.initSentence(listView,
				learn.getWord());
		clozeHint.setVisibility(View.VISIBLE);
	}

}
