/*
 * Opens ChatInfoComment for the tapped entry in cachedPosts.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped post with its comments; header rows are skipped.
 */
class UserPubItemClickListener implements AdapterView.OnItemClickListener {

	final UserPubInfo activity;

	UserPubItemClickListener(UserPubInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Example: with one header, position 3 opens post 2; a tap on the header gives -1 and is
		// ignored.
		int index = position - activity.listView.getHeaderViewsCount();
		if (index >= 0) {
			activity.startActivity(new Intent(activity, ChatInfoComment.class).putExtra("comment",
					activity.cachedPosts.get(index)));
			activity.onStartAnim();
		}
	}
}
