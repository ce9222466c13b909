/*
 * On a successful profile update, copies activity.currentUser into the stored preferences so the
 * local copy matches what was saved. On failure the stored copy is left as it was.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.UpdateListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NoticeToastHelper;

/**
 * Stores the saved profile locally; the toasts show only when showTip is set.
 */
class InfoUpdateListener extends UpdateListener {

	final ActivityUserInfo activity;
	private final boolean showTip;

	InfoUpdateListener(ActivityUserInfo activity, boolean showTip) {
		this.activity = activity;
		this.showTip = showTip;
	}

	@Override
	public void onSuccess() {
		ImageFileHelper.saveUserToPrefs(activity.currentUser);
		if (showTip)
			NoticeToastHelper.showNotice(activity, R.string.toast_updated);
	}

	@Override
	public void onFailure(int code, String msg) {
		if (showTip)
			NoticeToastHelper.showNotice(activity, R.string.toast_failed);
	}
}
