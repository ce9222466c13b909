/*
 * Makes a circular image view clickable at construction so it takes taps and shows pressed state
 * like a button.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round image used as a button.
 */
public class CircleImageButton extends CircleImageView {

	public CircleImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}
}
