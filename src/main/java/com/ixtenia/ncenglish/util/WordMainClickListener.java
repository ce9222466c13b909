/*
 * Click handler that opens the WordMain screen from the activity it was given, then plays a
 * right-in, left-out slide transition.
 */
package com.ixtenia.ncenglish.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.tools.word.WordMain;

class WordMainClickListener implements View.OnClickListener {
	private final Activity activity;

	WordMainClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, WordMain.class));
		activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

}
