/*
 * Shows the proverbs as a list split into sections by sort key, with a side letter bar. onCreate
 * binds the views, shows the loading state, hides the content frame and wires the listeners
 * through a(). initViewsAndEvents starts ProverbDataLoader on a worker thread through b() and
 * prepares the pronunciation player. The words live in the static wordList, which groupWords sorts
 * and splits into sortKeys, groupedWords, sectionPositions and sectionIndexMap. onDestroy clears
 * that list and sets it to null, and EnglishProverbDetail also reads it.
 */
package com.ixtenia.ncenglish.tools;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.WordListAdapter;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.widget.BladeView;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class EnglishProverb extends ThemedActivity {

	/**
	 * Distinct section keys, sorted after grouping. "#" collects every key that does not start
	 * with a letter.
	 */
	List<String> sortKeys;
	private Map<String, List<WordUserLearn>> groupedWords;
	/**
	 * Flat list index of the first word in each section, in the same order as sortKeys.
	 */
	List<Integer> sectionPositions;
	/**
	 * The same start indices, looked up by section key.
	 */
	Map<String, Integer> sectionIndexMap;
	PinnedHeaderListView listView = null;
	int sortType = 0;
	boolean sectioned = true;
	WordListAdapter adapter = null;
	/**
	 * matches() must match the whole key, which the trailing .* allows, so only the first
	 * character is really tested.
	 */
	private final String patttren = "^[a-z,A-Z].*$";
	Handler handler;
	/**
	 * Shared static list. EnglishProverbDetail reads this same object for its pages.
	 */
	public static List<WordUserLearn> wordList = null;
	EmptyLayout emptyLayout;
	private FrameLayout contentFrame;
	private BladeView bladeView;
	PronunciationPlayer mediaManager;

	public EnglishProverb() {
		handler = new ProverbLoadHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_listview);
		initTitleBar(R.string.title_activity_proverb);
		listView = (PinnedHeaderListView) findViewById(R.id.account_listview);
		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		bladeView = (BladeView) findViewById(R.id.mLetterListView);
		contentFrame = (FrameLayout) findViewById(R.id.content_frame);
		emptyLayout.setInfoView(listView);
		// The loading view stays up and the content frame stays hidden until data arrives.
		emptyLayout.showLoading();
		contentFrame.setVisibility(View.GONE);
		a();
	}

	public void a() {
		// The right title button gets a listener but stays invisible.
		btnRight.setVisibility(View.INVISIBLE);
		btnRight.setImageResource(R.drawable.header_btn_bg);
		btnRight.setOnClickListener(new ProverbEmptyClickListener(this));
		listView.setOnItemClickListener(new ProverbItemClickListener(this));
		bladeView.setOnBladeClickListener(new ProverbBladeClickListener(this));
	}

	public void b() {
		new Thread(new ProverbDataLoader(this)).start();
		
	}

	// Groups the words by their first letter ("#" for the rest) and records where each section starts.
	public void groupWords() {
		// Sorting first means the words appended to each group keep the comparator's order.
		Collections.sort(wordList, new WordSortComparator(this));
		sortKeys = new ArrayList<String>();
		groupedWords = new HashMap<String, List<WordUserLearn>>();
		sectionPositions = new ArrayList<Integer>();
		sectionIndexMap = new HashMap<String, Integer>();
		for (int index = 0; index < wordList.size(); ++index) {
			WordUserLearn wordUserLearn = wordList.get(index);
			String sortKey = wordUserLearn.getSortKey(sortType);
			// For example, key "A" gets its own group, while a key such as "1" goes into "#".
			if (sortKey.matches(patttren)) {
				if (sortKeys.contains(sortKey)) {
					groupedWords.get(sortKey).add(wordUserLearn);
				} else {
					sortKeys.add(sortKey);
					List<WordUserLearn> newList = new ArrayList<WordUserLearn>();
					newList.add(wordUserLearn);
					groupedWords.put(sortKey, newList);
				}
			} else {
				if (sortKeys.contains("#")) {
					groupedWords.get("#").add(wordUserLearn);
				} else {
					sortKeys.add("#");
					List<WordUserLearn> oList = new ArrayList<WordUserLearn>();
					oList.add(wordUserLearn);
					groupedWords.put("#", oList);
				}

			}
		}
		// String natural order puts "#" before uppercase letters and uppercase before lowercase.
		// For example, keys [b, #, A] become [#, A, b].
		Collections.sort(sortKeys);
		// Running offset over the sorted sections. Sections of sizes 3, 5 and 2 start at 0, 3 and
		// 8.
		int position = 0;
		for (int i = 0; i < sortKeys.size(); i++) {

			sectionIndexMap.put(sortKeys.get(i), position);
			sectionPositions.add(position);
			position += groupedWords.get(sortKeys.get(i)).size();

		}
	}

	@Override
	protected void initViewsAndEvents() {
		b();
		mediaManager = PronunciationPlayer.getInstance();
		mediaManager.initTts(this, "");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Emptying the shared list also empties it for any other holder of the same object. Any
		// exception during cleanup is swallowed.
		try{if (wordList != null) {
			wordList.clear();
			wordList = null;
		}
		if (mediaManager != null) {
			mediaManager.release();
			mediaManager = null;
		}}catch(Exception ex){}
	}

}
