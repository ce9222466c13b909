/*
 * Click handler that opens the BookChoice screen from the activity it was given, then plays a
 * right-in, left-out slide transition.
 */
package com.ixtenia.ncenglish.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.BookChoice;
import com.ixtenia.ncenglish.R;

class BookChoiceClickListener implements View.OnClickListener {
	private final Activity activity;

	BookChoiceClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, BookChoice.class));
		// This must come right after startActivity so that the slide applies to this launch.
		activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

}
