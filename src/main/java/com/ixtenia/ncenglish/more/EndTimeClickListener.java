/*
 * Opens the owner's time picker seeded with the end-time label's text and passes slot 1, the value
 * TimeSetListener treats as end.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

class EndTimeClickListener implements android.view.View.OnClickListener {
	final ThemeChange owner;

	EndTimeClickListener(ThemeChange themechange) {
		owner = themechange;
	}

	public void onClick(View view) {
		String s = owner.endTimeText.getText().toString();
		owner.showTimePicker(s, 1); // 结束
	}

}
