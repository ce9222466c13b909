/*
 * Handles the server result of a like. Failure clears the loading flag so another like can be
 * sent. Success adds one to the row comment's and the topic's like counts, keeps loading set so
 * repeat clicks only toast, and posts a redraw.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.UpdateListener;

class LoveUpdateListener extends UpdateListener {
	final LoveClickListener	owner;
	private final int		position;

	LoveUpdateListener(LoveClickListener loveclicklistener, int i) {
		super();
		owner = loveclicklistener;
		position = i;
	}

	@Override
	public void onFailure(int errorCode, String error) {
		owner.owner.owner.loading = false;
	}

	@Override
	public void onSuccess() {
		owner.owner.owner.comments.get(position).setLove(
				owner.owner.owner.comments.get(position).getLove() + 1);
		owner.owner.owner.comment.setLove(owner.owner.owner.comment.getLove() + 1);
		owner.owner.owner.loading = true;
		owner.owner.owner.commentListView.post(new LoveNotifyRunnable(this));
	}
}
