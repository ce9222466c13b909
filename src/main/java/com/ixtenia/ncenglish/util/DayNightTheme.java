/*
 * Turns colour strings into backgrounds, text colours and tints, where an empty string means the
 * colour of the current theme mode. Most helpers resolve the colour with parse() and build rounded
 * drawables with shape(). states() pairs the normal look with a filled, weaker-alpha look for the
 * pressed state. Radii are in dp and are scaled by the system density.
 */
package com.ixtenia.ncenglish.util;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.base.ThemedActivity;

/**
 * Colours views after the current theme mode (ThemedActivity.getDayNightModel). A colour given as
 * "" stands for the theme colour.
 */
public class DayNightTheme {
	/** One colour per theme mode 1 to 12. */
	public static final String[] themeColors = { "#1E88E5", "#388E3C", "#FB8C00", "#EF6C00", "#1565C0", "#43A047",
			"#8E6C88", "#FF8A65", "#EC407A", "#8E24AA", "#E53935", "#00ACC1" };

	/**
	 * State set matched while a view is pressed. It is listed before the empty set because the
	 * first matching entry wins, and the empty set matches every state.
	 */
	private static final int[] PRESSED = { android.R.attr.state_pressed };

	public static String getThemeColor() {
		// The mode must be 1 to 12: mode 3 picks index 2, "#FB8C00".
		return themeColors[ThemedActivity.getDayNightModel() - 1];
	}

	private static int parse(String color) {
		// Null or empty falls back to the theme colour. Any other string must be a form that
		// Color.parseColor accepts, such as "#RRGGBB", or parseColor throws.
		return Color.parseColor(TextUtils.isEmpty(color) ? getThemeColor() : color);
	}

	private static GradientDrawable shape(int color, int radiusDp, boolean outline) {
		// The system density turns dp into px: 6 dp at density 3 is 18 px. The outline is (int)
		// density px, about 1 dp.
		float density = Resources.getSystem().getDisplayMetrics().density;
		GradientDrawable d = new GradientDrawable();
		d.setCornerRadius(radiusDp * density);
		if (outline) {
			d.setStroke((int) density, color);
		} else {
			d.setColor(color);
		}
		return d;
	}

	/** The colour (only its outline when outline is set); filled and half transparent while pressed. */
	private static StateListDrawable states(int color, int radiusDp, boolean outline) {
		StateListDrawable d = new StateListDrawable();
		// The mask keeps only the top alpha bit, so an opaque 0xFF1E88E5 becomes 0x801E88E5, about
		// half visible. A colour whose alpha is already below 0x80 turns fully transparent when
		// pressed.
		d.addState(PRESSED, shape(color & 0x80FFFFFF, radiusDp, false));
		d.addState(new int[0], shape(color, radiusDp, outline));
		return d;
	}

	public static StateListDrawable createStateDrawable(String color) {
		return states(parse(color), 60, false);
	}

	public static Drawable getThemeDrawable() {
		return createStateDrawable("");
	}

	@SuppressWarnings("deprecation")
	public static void applyStateBackground(View v, String color, boolean outline) {
		v.setBackgroundDrawable(states(parse(color), 6, outline));
	}

	@SuppressWarnings("deprecation")
	public static void applyStateBackground60(View v, String color, boolean outline) {
		v.setBackgroundDrawable(states(parse(color), 60, outline));
	}

	public static void applyStateBackground60Alt(View v, boolean outline) {
		applyStateBackground60(v, "", outline);
	}

	public static void applyThemeBackground(View v) {
		applyStateBackground(v, "", false);
	}

	/** Theme colour with the given corner radius; alpha 1 to 99 (percent) makes it see-through. */
	@SuppressWarnings("deprecation")
	public static void applyBackgroundStyle(View v, int radiusDp, int alpha) {
		int color = parse("");
		if (alpha > 0 && alpha < 100) {
			// Percent becomes an alpha byte in the top 8 bits. For example, 40 gives 40*255/100 =
			// 102 (0x66), so 0xFF1E88E5 becomes 0x661E88E5. Values of 0 and of 100 or more keep
			// the colour opaque.
			color = (color & 0xFFFFFF) | (alpha * 255 / 100) << 24;
		}
		v.setBackgroundDrawable(states(color, radiusDp, false));
	}

	public static void applyBackgroundStyle(View v, int radiusDp) {
		applyBackgroundStyle(v, radiusDp, 0);
	}

	public static void applyBackgroundStyle6(View v) {
		applyBackgroundStyle(v, 6);
	}

	public static void applyBackgroundStyle60(View v) {
		applyBackgroundStyle(v, 60);
	}

	@SuppressWarnings("deprecation")
	public static void applyBackgroundColor(View v, String color) {
		v.setBackgroundDrawable(shape(parse(color), 60, false));
	}

	public static void applyTextColorStates(TextView v, int normal, int pressed) {
		v.setTextColor(new ColorStateList(new int[][] { PRESSED, new int[0] }, new int[] { pressed, normal }));
	}

	/** Theme-coloured text that turns the given colour while pressed. */
	public static void applyTextColorState(TextView v, int pressed) {
		applyTextColorStates(v, parse(""), pressed);
	}

	/** Text in the given colour that turns white while pressed. */
	public static void applyTextColorState(TextView v, String color) {
		applyTextColorStates(v, parse(color), Color.WHITE);
	}

	public static void applyThemeTextColor(TextView v) {
		v.setTextColor(parse(""));
	}

	public static void tintImage(ImageView v, String color) {
		v.setColorFilter(parse(color));
	}

	public static void tintImageWithTheme(ImageView v) {
		tintImage(v, "");
	}
}
