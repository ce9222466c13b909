/*
 * Handles a tap on a recording row by making that row the current index on the shared result
 * screen and playing audio for that row's record id.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.bean.OralRecordBean;

class OralItemClickListener implements AdapterView.OnItemClickListener {
	final OralEngResult engResult;

	OralItemClickListener(OralEngResult engResult) {
		this.engResult = engResult;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		engResult.currentIndex = position;

		engResult.playAudio(engResult.records.get(position).getId());

	}
}
