/*
 * Click handler that opens ChatInfoMain with a fixed "groupId" string extra, then plays the same
 * right-in, left-out slide used by the other screen-opening listeners.
 */
package com.ixtenia.ncenglish.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.user.ChatInfoMain;

class ChatInfoClickListener implements View.OnClickListener {
	private final Activity activity;

	ChatInfoClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ChatInfoMain.class).putExtra("groupId", "100015"));
		activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

}
