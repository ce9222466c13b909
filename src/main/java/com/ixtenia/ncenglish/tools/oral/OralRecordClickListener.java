/*
 * Play-button handler for a result row: stores the row as currentIndex, then plays the audio for
 * that record's id.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.view.View;

import com.ixtenia.ncenglish.bean.OralRecordBean;

class OralRecordClickListener implements View.OnClickListener {
	private final int position;
	final OralRecordAdapter adapter;

	OralRecordClickListener(OralRecordAdapter helper, int position) {
		this.adapter = helper;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		adapter.engResult.currentIndex = position;
		adapter.engResult.playAudio(adapter.engResult.records.get(position).getId());
	}
}
