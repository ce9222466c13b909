/*
 * Handles the result of the login user lookup. A non-empty result saves the first user to
 * preferences and closes the screen; when comeType is 1 it opens the user center first. An empty
 * or null result reports a wrong password, and a query error shows a generic notice.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NoticeToastHelper;

import java.util.List;

class LoginQueryListener extends FindListener<MyUser> {

	final LoginActivity owner;

	LoginQueryListener(LoginActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onError(int error, String msg) {
		owner.dismissDialog();
		NoticeToastHelper.showNotice(owner, R.string.notice_error);
	}

	@Override
	public void onSuccess(List<MyUser> arg0) {
		if (null != arg0 && arg0.size() >= 1) {
			// Only the first match is saved; any further matches are ignored.
			ImageFileHelper.saveUserToPrefs(arg0.get(0));
			owner.dismissDialog();
			NoticeToastHelper.showNotice(owner, R.string.success_login);
			if (owner.comeType == 1) { // 直接进入用户中心页面
				Intent intent = new Intent();
				intent.setClass(owner, UserCenterNew.class);
				owner.startActivity(intent);
				owner.onStartAnim();
				owner.finish();
			} else {
				owner.finish();
			}
		} else {
			owner.dismissDialog();
			NoticeToastHelper.showNotice(owner, R.string.error_password);
		}
	}
}
