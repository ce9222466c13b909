/*
 * Opens ActivityUserInfo's photo-source dialog when the clicked view is tapped.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

class UserInfoClickListener implements View.OnClickListener {
	final ActivityUserInfo owner;

	UserInfoClickListener(ActivityUserInfo activityuserinfo) {
		owner = activityuserinfo;
	}

	@Override
	public void onClick(View view) {
		owner.showPhotoSourceDialog();
	}
}
