/*
 * Opens TopicInfoSay for the tapped topic, passing it as the "bean" extra, then runs TopicInfo's
 * start animation.
 */
package com.ixtenia.ncenglish.speak;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A topic opens its discussion (TopicInfoSay reads "bean").
 */
class TopicItemClickListener implements AdapterView.OnItemClickListener {
	final TopicInfo owner;

	TopicItemClickListener(TopicInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions beyond the topics list are ignored, so rows that the list doesn't back open
		// nothing.
		if (position < owner.topics.size()) {
			owner.startActivity(new Intent(owner, TopicInfoSay.class).putExtra("bean", owner.topics.get(position)));
			owner.onStartAnim();
		}
	}
}
