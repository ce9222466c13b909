package com.ixtenia.ncenglish.widget;

public interface SoftListenerReleaiveView$SoftListener {
		/**
		 * soft_padding is 0 for HIDE; for SHOW, first-layout height minus current height.
		 */
		void onSoftChange(SoftListenerReleaiveView$SoftState state, int soft_padding);
	}
