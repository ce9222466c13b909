/*
 * Reads and trims the typed name. A blank name stops with a toast. Otherwise EnglishNameDetail
 * starts with selectedOption under "sex" and the name under "name", and then the start animation
 * runs.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * Opens EnglishNameDetail for the typed Chinese name and the chosen gender (1 male, 2 female).
 */
class NameSearchClickListener implements View.OnClickListener {
	final EnglishName activity;

	NameSearchClickListener(EnglishName activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String name = activity.nameInput.getText().toString().trim();
		// Trimming first means input of only spaces reaches the check as an empty string.
		if (!CommonUtils.isNotEmpty(name)) {
			activity.showToast("请输入中文名字");
			return;
		}
		Intent intent = new Intent(activity, EnglishNameDetail.class);
		// selectedOption is passed as is, so it must already hold 1 or 2.
		intent.putExtra("sex", activity.selectedOption);
		intent.putExtra("name", name);
		activity.startActivity(intent);
		activity.onStartAnim();
	}
}
