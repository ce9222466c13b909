/*
 * Plays the audio for one word record when its view is clicked, through the media manager of the
 * owning pager adapter's store.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.data.WordRecordBean2;

class SearchResultClickListener implements View.OnClickListener {

	/**
	 * The record whose note is played; it is fixed at construction.
	 */
	private final WordRecordBean2 word;
	final StorePagerAdapter owner;

	SearchResultClickListener(StorePagerAdapter outer,WordRecordBean2 word) {
		this.owner = outer;
		this.word = word;
	}

	@Override
	public void onClick(View v) {
		// Plays the sentence audio at the note URL.
		owner.store.mediaManager.playWord(word.getNote(),"");
	}
}
