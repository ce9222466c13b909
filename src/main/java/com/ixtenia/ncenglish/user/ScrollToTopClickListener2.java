/*
 * On a tap, refreshes the adapter and scrolls the comment list back to its first row; it does
 * nothing until both the adapter and the list exist.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;
import android.view.View.OnClickListener;

class ScrollToTopClickListener2 implements OnClickListener {

	final ChatInfoSubComment owner;

	ScrollToTopClickListener2(ChatInfoSubComment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.adapter != null && owner.listView != null) {
			owner.adapter.notifyDataSetChanged();
			owner.listView.setSelection(0);
		}
	}

}
