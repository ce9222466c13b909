/*
 * A CircleProgress whose start turns on the spinning arc; setSpinning(false) from the parent turns
 * it off.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Turning ring shown while something loads.
 */
public class CircleLoading extends CircleProgress {

	public CircleLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void start() {
		setSpinning(true);
	}
}
