/*
 * Handles the result of saving a new sub-comment. Failure clears the sending flag and restores the
 * last typed text. Success appends the new sub-comment and links it to the parent comment through
 * a relation. It then updates the parent and redraws and scrolls the list on a later UI pass.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.datatype.BmobRelation;
import cn.bmob.v3.listener.SaveListener;

import com.ixtenia.ncenglish.util.CommonUtils;

class CommentSaveListener extends SaveListener {

	final ChatInfoSubComment owner;

	CommentSaveListener(ChatInfoSubComment owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int arg0, String arg1) {
		owner.sending = false;
		// Restores only when there is saved text, so an empty saved value leaves the input as it
		// is.
		if (CommonUtils.isNotEmpty(owner.lastComment)) {
			owner.inputEdit.setText(owner.lastComment);
		}
		owner.showToast(owner.tran2("评论失败,请检查网络连接!"));
	}

	@Override
	public void onSuccess() {
		owner.lastComment = "";
		owner.sending = false;
		owner.toUser = null;
		owner.showToast(owner.tran2("评论成功!"));
		owner.comments.add(owner.newSubComment);
		owner.adapter.notifyDataSetChanged();
		BmobRelation relation = new BmobRelation();
		relation.add(owner.newSubComment);
		owner.comment.setSubComment(relation);
		owner.comment.update(owner);
		owner.listView.post(new RefreshAfterSaveRunnable(this));
	}

}
