/*
 * Handles a tap on the parent comment's delete control by showing a confirm dialog. Only the
 * dialog's confirm path, in the confirm listener, sends the delete request.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.widget.IOSDialog;

class DeleteCommentClickListener2 implements OnClickListener {

	final ChatInfoSubComment owner;

	DeleteCommentClickListener2(ChatInfoSubComment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IOSDialog.showSelectDialog(owner, owner.getMyStr(R.string.deleteConfirm),
				new DeleteConfirmListener2(this));

	}
}
