/*
 * Keeps the title counter in ChatInfoPublish showing the current length against 50 after every
 * edit, for example "8/50" for 8 characters.
 */
package com.ixtenia.ncenglish.user;

import android.text.Editable;
import android.text.TextWatcher;

class TitleTextWatcher implements TextWatcher {

	final ChatInfoPublish activity;

	TitleTextWatcher(ChatInfoPublish activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.titleCountText.setText(s.length() + "/50");
	}
}
