/*
 * Any tap saves the user's profile by calling saveUserInfo with true; the listener keeps no state
 * of its own.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

/**
 * @功能：用户基本信息点击处理
 * 
 */
class UserInfoClickListener2  implements View.OnClickListener {

	final ActivityUserInfo activity;

	UserInfoClickListener2(ActivityUserInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveUserInfo(true);
	}
}
