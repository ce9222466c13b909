/*
 * Asks the user to confirm signing out of the current account, and ChatInfoDialogListener handles
 * the dialog's choice.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import com.ixtenia.ncenglish.widget.IOSDialog;

class LogoutClickListener implements View.OnClickListener {
	final ActivityUserInfo	owner;

	LogoutClickListener(ActivityUserInfo activityuserinfo) {
		owner = activityuserinfo;
	}

	@Override
	public void onClick(View view) {
		IOSDialog.showSelectDialog(owner,
				"确定要退出当前账号吗?", new ChatInfoDialogListener(this));
	}
}
