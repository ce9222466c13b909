/*
 * Click handler that opens the MoreLearnBox screen from the activity it was given, then plays the
 * right-in, left-out slide transition shared by these listeners.
 */
package com.ixtenia.ncenglish.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.MoreLearnBox;
import com.ixtenia.ncenglish.R;

class MoreLearnBoxClickListener implements View.OnClickListener {
	private final Activity activity;

	MoreLearnBoxClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MoreLearnBox.class));
		activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

}
