package com.ixtenia.ncenglish.widget;

public enum SoftListenerLinearView$SoftState {
		/**
		 * SHOW when the view shrinks over 50 px, HIDE when it grows.
		 */
		SHOW, HIDE
	}
