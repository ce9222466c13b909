package com.ixtenia.ncenglish.widget;

public enum SoftListenerReleaiveView$SoftState {
		/**
		 * SHOW when the view shrinks over 50 px, HIDE when it grows.
		 */
		SHOW, HIDE
	}
