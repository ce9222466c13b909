/*
 * Receives the outcome of saving a new comment; both callbacks clear the sending guard so another
 * post can start.
 */
package com.ixtenia.ncenglish.book;

import cn.bmob.v3.listener.SaveListener;

import com.ixtenia.ncenglish.util.CommonUtils;

class CommentSaveListener extends SaveListener {

	final CommentFragment f;

	CommentSaveListener(CommentFragment f) {
		this.f = f;
	}

	@Override
	public void onFailure(int arg0, String arg1) {
		if (CommonUtils.isNotEmpty((Object) f.lastComment)) {
			// A failed text post puts the typed text back into the input box.
			f.inputEdit.setText(f.lastComment);
		}
		f.showToast(f.localize("评论失败!"));
		f.sending = false;
	}

	@Override
	public void onSuccess() {
		f.lastComment = "";
		f.sending = false;
		f.showToast(f.localize("评论成功!"));
		// Starts a list refresh so the new comment can appear.
		f.refreshLayout.autoRefresh();
	}
}
