package com.ixtenia.ncenglish.user;

import android.view.View;

/**
 * The like is sent for the topic. Once a like has been sent, loading is true and further clicks
 * only show a toast.
 */
class LoveClickListener implements View.OnClickListener {
	final CommentAdapter	owner;
	private final int		position;

	LoveClickListener(CommentAdapter commentadapter, int i) {
		owner = commentadapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		if (!owner.owner.loading) {
			owner.owner.loading = true;
			owner.owner.comment.increment("love");
			owner.owner.comment.update(owner.owner,
					new LoveUpdateListener(this, position));
		} else {
			owner.owner.showToast("已经点过赞了!");
		}
	}
}
