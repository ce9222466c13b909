/*
 * Jumps the comment list back to its first row after refreshing the adapter; it does nothing until
 * both the adapter and the list view exist.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {
	final ChatInfoComment	owner;

	ScrollToTopClickListener(ChatInfoComment chatinfocomment) {
		owner = chatinfocomment;
	}

	@Override
	public void onClick(View view) {
		if (owner.commentAdapter != null && owner.commentListView != null) {
			owner.commentAdapter.notifyDataSetChanged();
			owner.commentListView.setSelection(0);
		}
	}
}
