/*
 * If the signed-in user wrote the topic, a click opens the photo dialog. Anyone else gets a
 * confirmation dialog, and confirming it reports the topic.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import com.ixtenia.ncenglish.widget.IOSDialog;

class ReportClickListener implements View.OnClickListener {
	final ChatInfoComment	owner;

	ReportClickListener(ChatInfoComment chatinfocomment) {
		owner = chatinfocomment;
	}

	@Override
	public void onClick(View view) {
		if (owner.currentUser != null &&
				owner.currentUser.getObjectId().equals(
						owner.comment.getAuthor().getObjectId()))
			owner.showPhotoDialog();
		else
			IOSDialog.showSelectDialog(
					owner,
					"确定举报该话题么？(举报楼层请长按该楼)",
					new ReportConfirmListener(this));
	}
}
