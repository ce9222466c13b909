/*
 * Forwards a click on TopicInfo's header view to its onBackClick handler.
 */
package com.ixtenia.ncenglish.speak;

import android.view.View;

class TopicHeaderClickListener implements View.OnClickListener {
	final TopicInfo owner;

	TopicHeaderClickListener(TopicInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onBackClick();
	}
}
