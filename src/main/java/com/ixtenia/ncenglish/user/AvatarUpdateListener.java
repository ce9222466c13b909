/*
 * Reports the result of a Bmob update made from ActivityUserInfo. On success the activity's
 * currentUser is written back to preferences and an "updated" notice appears. On failure only a
 * "failed" notice appears, and the code and message go unused.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.UpdateListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NoticeToastHelper;

class AvatarUpdateListener extends UpdateListener {

	final ActivityUserInfo activity;

	AvatarUpdateListener(ActivityUserInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		ImageFileHelper.saveUserToPrefs(activity.currentUser);
		NoticeToastHelper.showNotice(activity, R.string.toast_updated);
	}

	@Override
	public void onFailure(int code, String msg) {
		NoticeToastHelper.showNotice(activity, R.string.toast_failed);
	}
}
