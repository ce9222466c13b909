/*
 * Turns a sub-comment query result into a message for the screen's load handler, storing the rows
 * in newComments first. The type fixed at creation picks the message when rows come back: type 1
 * sends 0, type 2 sends 1 and type 3 sends 2. An empty result or an error sends 3.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.ChatCommentSubBean;

import java.util.List;

class SubCommentLoadListener extends FindListener<ChatCommentSubBean> {

	final ChatInfoSubComment owner;
	private final int type;

	SubCommentLoadListener(ChatInfoSubComment owner, int type) {
		this.owner = owner;
		this.type = type;
	}

	@Override
	public void onError(int code, String msg) {
		owner.loadHandler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(List<ChatCommentSubBean> arg0) {
		owner.newComments = arg0;
		if (type == 1) {
			if (owner.newComments == null || owner.newComments.size() < 1) {
				// For types 1 and 2, an empty result steps page back by one; for example, an empty
				// page 2 sets page to 1.
				owner.page--;
				owner.loadHandler.sendEmptyMessage(3);
			} else {
				owner.loadHandler.sendEmptyMessage(0);
			}
		} else if (type == 2) {
			if (owner.newComments == null || owner.newComments.size() < 1) {
				owner.page--;
				owner.loadHandler.sendEmptyMessage(3);
			} else {
				owner.loadHandler.sendEmptyMessage(1);
			}
		} else if (type == 3) {
			// Type 3 leaves page unchanged when the result is empty.
			if (owner.newComments != null && owner.newComments.size() >= 1) {
				owner.loadHandler.sendEmptyMessage(2);
			} else {
				owner.loadHandler.sendEmptyMessage(3);
			}
		}
	}
}
