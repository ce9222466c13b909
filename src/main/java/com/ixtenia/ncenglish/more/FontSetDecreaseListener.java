/*
 * Shrinks FontSet's preview text by 0.5 per click.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

class FontSetDecreaseListener implements View.OnClickListener {
	final FontSet fontSet;

	FontSetDecreaseListener(FontSet fontSet){
		this.fontSet = fontSet;
	}

	@Override
	public void onClick(View v) {
		// Refuses a step that would reach zero or below: at 0.5 the click does nothing, so the
		// size stays positive.
		if (fontSet.fontSize - 0.5 <= 0) return;
		fontSet.fontSize -= 0.5;
		fontSet.previewText.setTextSize(fontSet.fontSize);
	}
}
