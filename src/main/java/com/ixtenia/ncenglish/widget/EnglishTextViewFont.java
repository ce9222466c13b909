/*
 * TextView that applies the shared asset typeface and enlarges its text by 2 pixels without
 * checking any preference, loading the typeface into AppConfig.typeface on first use.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixtenia.ncenglish.util.AppConfig;

public class EnglishTextViewFont extends TextView {

	public EnglishTextViewFont(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData();
	}

	/**
	 * Does not call initData, so views built with a style argument keep the default typeface and
	 * size.
	 */
	public EnglishTextViewFont(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void initData() {
		setFontName("fonts/number.ttf");
	}

	/**
	 * If loading the asset throws, control jumps past setTypeface and the size change, so the view
	 * stays as it was. Otherwise each call adds another 2 px.
	 */
	public void setFontName(String fontName) {
		try {
			if (AppConfig.typeface != null) {

			} else {
				AppConfig.typeface = Typeface.createFromAsset(getContext()
						.getAssets(), fontName);

			}
			setTypeface(AppConfig.typeface, Typeface.NORMAL);
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() + 2);

		} catch (Exception e) {
		}

	}

}
