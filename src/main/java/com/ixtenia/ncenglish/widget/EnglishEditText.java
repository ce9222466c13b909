/*
 * EditText that picks its typeface from the font_type preference. A value of 0 gives sans-serif;
 * any other value loads an asset font into the static AppConfig.typeface the first time, reuses it
 * afterwards and enlarges the text by 2 px.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.PrefsHelper;

public class EnglishEditText extends EditText {

  public EnglishEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyFont();
  }

  public EnglishEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void applyFont() {
    this.setFontName("fonts/number.ttf");
  }

  public void setFontName(String fontPath) {
    // Any failure, such as a missing asset, is swallowed and leaves the current typeface in place.
    try {
      int value = PrefsHelper.getIntPref("font_type", 0);
      // The cache is shared, so a later call with a different path still gets whichever font was
      // loaded first.
      if (value != 0) {
        // load the shared typeface once
        if (AppConfig.typeface == null) {
          AppConfig.typeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
        }

        if (AppConfig.typeface != null) {
          setTypeface(AppConfig.typeface, Typeface.NORMAL);
          float size = this.getTextSize();
          setTextSize(TypedValue.COMPLEX_UNIT_PX, size + 2);
        }

      } else {
        setTypeface(Typeface.SANS_SERIF);
      }
    } catch (Exception e) {

    }

  }
}
