/*
 * Routes both slide-switch directions to toggleAutoBrightness, so the owner flips its own state
 * instead of reading the switch's position.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.widget.SlideSwitch.SlideListener;

class ThemeSlideListener implements SlideListener {
	final ThemeChange owner;

	ThemeSlideListener(ThemeChange themechange) {
		owner = themechange;
	}

	public void close() {
		owner.toggleAutoBrightness();
	}

	public void open() {
		owner.toggleAutoBrightness();
	}
}
