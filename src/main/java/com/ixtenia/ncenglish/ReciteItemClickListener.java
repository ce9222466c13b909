package com.ixtenia.ncenglish;

import android.view.View;
import android.widget.AdapterView;

class ReciteItemClickListener implements AdapterView.OnItemClickListener {
	final ModelReciteRead host;

	ReciteItemClickListener(ModelReciteRead owner) {
		this.host = owner;
	}

	/**
	 * The list position is used directly as the sentence index, so list order must match
	 * lrcList.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.host.playSentence(position);
	}
}
