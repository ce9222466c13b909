/*
 * Handles the server result of saving a new comment. Failure dismisses the progress dialog, clears
 * the sending flag and shows an error toast. Success resets the input area and picked images,
 * appends the pending comment locally and raises the shown comment count. It then links the
 * comment to the topic through a relation, increments the topic's counters, sends that update and
 * posts a list redraw.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import cn.bmob.v3.datatype.BmobRelation;
import cn.bmob.v3.listener.SaveListener;

import com.ixtenia.ncenglish.R;

class PostCommentListener extends SaveListener {
	final ChatInfoComment	owner;

	PostCommentListener(ChatInfoComment chatinfocomment) {
		super();
		owner = chatinfocomment;
	}

	@Override
	public void onFailure(int errorCode, String error) {
		owner.dismissDialog();
		owner.sending = false;
		owner.showToast(owner.tran2("发表失败,请检查网络连接!"));
	}

	@Override
	public void onSuccess() {
		owner.dismissDialog();
		owner.showToast(owner.tran2("发表成功!"));
		owner.inputEdit.setText("");
		owner.emoView.setVisibility(View.GONE);
		owner.bottomBar.setVisibility(View.GONE);
		owner.emoToggleButton.setVisibility(View.GONE);
		owner.comment.setCommCount(owner.comment.getCommCount() + 1);
		owner.imagePaths.clear();
		owner.photoPreview.setImageResource(R.drawable.btn_plus);
		owner.comments.add(owner.pendingComment);
		owner.sending = false;
		BmobRelation bmobrelation = new BmobRelation();
		bmobrelation.add(owner.pendingComment);
		owner.comment.increment("commCount", Integer.valueOf(1));
		owner.comment.increment("likeCount", Integer.valueOf(1));
		owner.comment.setComment(bmobrelation);
		owner.comment.update(owner, new PostCommentUpdateListener(this));
		owner.commentListView.post(new RefreshCommentListRunnable(this));
	}
}
