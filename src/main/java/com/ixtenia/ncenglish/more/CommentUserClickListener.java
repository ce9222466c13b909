/*
 * Routes a tap on the user entry. With no user stored in preferences, it opens the login screen
 * with its slide-in animations and shows a toast; otherwise it opens the user info screen.
 */
package com.ixtenia.ncenglish.more;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.user.ActivityUserInfo;
import com.ixtenia.ncenglish.user.LoginActivity;
import com.ixtenia.ncenglish.util.ImageFileHelper;

class CommentUserClickListener implements View.OnClickListener {

	final CommentMain activity;

	CommentUserClickListener(CommentMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null result from loadUserFromPrefs counts as not logged in.
		if (ImageFileHelper.loadUserFromPrefs() == null) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
			activity.overridePendingTransition(R.anim.anim_login_select_in, R.anim.anim_login_select_out);
			activity.showToast("请先登录在发表消息!");
		} else {
			Intent intent = new Intent();
			intent.setClass(activity, ActivityUserInfo.class);
			activity.startActivity(intent);
			activity.onStartAnim();
		}
	}
}
