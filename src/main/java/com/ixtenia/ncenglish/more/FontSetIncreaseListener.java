/*
 * Grows FontSet's preview text by 0.5 per click; no upper limit is checked here.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

class FontSetIncreaseListener implements View.OnClickListener {
	final FontSet fontSet;

	FontSetIncreaseListener(FontSet fontSet){
		this.fontSet = fontSet;
	}

	@Override
	public void onClick(View v) {
		fontSet.fontSize += 0.5;
		fontSet.previewText.setTextSize(fontSet.fontSize);
	}
}
