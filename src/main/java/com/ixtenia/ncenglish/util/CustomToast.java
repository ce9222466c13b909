/*
 * Builds a toast whose own view is a vertical, centred, translucent black box with an icon above
 * white text. The setText overrides route the text into that view instead of the stock toast text.
 */
package com.ixtenia.ncenglish.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/** A centred toast showing an icon above its text. */
public class CustomToast extends Toast {
	private final ImageView iconView;
	private final TextView textView;

	/**
	 * Private: instances come from createCustomToast, which also sets the text and duration.
	 */
	private CustomToast(Context context) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		// 0xCC000000 is black at about 80% opacity.
		layout.setBackgroundColor(0xCC000000);
		iconView = new ImageView(context);
		textView = new TextView(context);
		textView.setTextColor(Color.WHITE);
		layout.addView(iconView);
		layout.addView(textView);
		setView(layout);
		setGravity(Gravity.CENTER, 0, 0);
	}

	public static CustomToast createCustomToast(Context context, CharSequence text, int duration) {
		CustomToast toast = new CustomToast(context);
		toast.setText(text);
		toast.setDuration(duration);
		return toast;
	}

	public static CustomToast createCustomToast(Context context, int resId, int duration) {
		return createCustomToast(context, context.getText(resId), duration);
	}

	public void setIconResource(int resId) {
		iconView.setImageResource(resId);
	}

	/**
	 * Overridden because the base Toast.setText only works on a view made by makeText; this one
	 * writes to the custom TextView.
	 */
	@Override
	public void setText(CharSequence text) {
		textView.setText(text);
	}

	@Override
	public void setText(int resId) {
		textView.setText(resId);
	}
}
