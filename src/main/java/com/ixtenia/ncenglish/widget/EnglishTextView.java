/*
 * TextView that, when the font_type preference is nonzero, switches to a typeface loaded from the
 * app assets and enlarges its text by 2 pixels. The typeface is loaded once into the shared
 * AppConfig.typeface field, and every later instance reuses it.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.PrefsHelper;

public class EnglishTextView extends TextView {

	public EnglishTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData();
	}

	/**
	 * Does not call initData, so views built with a style argument keep the default typeface and
	 * size.
	 */
	public EnglishTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void initData() {
		setFontName("fonts/number.ttf");
	}

	/**
	 * Each successful call adds 2 px to the current size, so two calls on one view add 4 px. Any
	 * exception, such as a missing asset, is swallowed and the view keeps its previous font.
	 */
	public void setFontName(String fontName) {
		try {
			if (PrefsHelper.getIntPref("font_type", 0) != 0) {
				if (AppConfig.typeface == null) {
					AppConfig.typeface = Typeface.createFromAsset(getContext()
							.getAssets(), fontName);
				}

				if (AppConfig.typeface != null) {
					setTypeface(AppConfig.typeface, Typeface.NORMAL);
					setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() + 2);
				}
			}

		} catch (Exception e) {

		}

	}

}
