/*
 * Click handler that opens the LearnPaBox screen from the activity it was given, then plays a
 * right-in, left-out slide transition.
 */
package com.ixtenia.ncenglish.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.LearnPaBox;
import com.ixtenia.ncenglish.R;

class LearnPaBoxClickListener implements View.OnClickListener {
	private final Activity activity;

	LearnPaBoxClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, LearnPaBox.class));
		activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

}
