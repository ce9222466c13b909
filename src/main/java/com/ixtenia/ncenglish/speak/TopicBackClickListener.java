/*
 * Jumps TopicInfo's topic list straight to its first row, without a scrolling animation.
 */
package com.ixtenia.ncenglish.speak;

import android.view.View;

/**
 * The back-to-top button.
 */
class TopicBackClickListener implements View.OnClickListener {
	final TopicInfo owner;

	TopicBackClickListener(TopicInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.topicList.setSelection(0);
	}
}
