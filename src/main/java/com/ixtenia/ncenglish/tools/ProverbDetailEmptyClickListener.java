/*
 * Click listener bound to an EnglishProverbDetail whose onClick performs no action.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class ProverbDetailEmptyClickListener implements View.OnClickListener {
	final EnglishProverbDetail detail;

	ProverbDetailEmptyClickListener(EnglishProverbDetail detail) {
		this.detail = detail;
	}

	public void onClick(View v) {
	}
}
