/*
 * Opens the owner's time picker seeded with the start-time label's text and passes slot 0, the
 * value TimeSetListener treats as start.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

class StartTimeClickListener implements android.view.View.OnClickListener {
	final ThemeChange owner;

	StartTimeClickListener(ThemeChange themechange) {
		owner = themechange;
	}

	public void onClick(View view) {
		String s = owner.startTimeText.getText().toString();
		owner.showTimePicker(s, 0); // 开始
	}

}
