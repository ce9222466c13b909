/*
 * Shows plain short or long toasts from either text or a string resource id. The id overloads load
 * the text with context.getText and then delegate to the text versions.
 */
package com.ixtenia.ncenglish.util;

import android.content.Context;
import android.widget.Toast;

public class NoticeToastHelper {
	public static void showNotice(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showNotice(Context context, int resId) {
		showNotice(context, context.getText(resId));
	}

	public static void showLongNotice(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	public static void showLongNotice(Context context, int resId) {
		showLongNotice(context, context.getText(resId));
	}
}
