package com.ixtenia.ncenglish.speak;

import android.view.View;

/**
 * Back to the top of SpeakInfo's list.
 */
class HeaderClickListener implements View.OnClickListener {
	final SpeakInfo owner;

	HeaderClickListener(SpeakInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.listView.setSelection(0);
	}
}
