/*
 * Handles a tap on a row's play icon by calling updateFavorite on the result screen with that
 * row's record id, the value 1 and the row position.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.view.View;

import com.ixtenia.ncenglish.bean.OralRecordBean;

class OralPlayClickListener implements View.OnClickListener {

	final OralRecordAdapter adapter;

	private final int position;

	OralPlayClickListener(OralRecordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;

	}

	@Override
	public void onClick(View v) {

		adapter.engResult.updateFavorite(adapter.engResult.records
				.get(position).getId(), 1, position);

	}

}
