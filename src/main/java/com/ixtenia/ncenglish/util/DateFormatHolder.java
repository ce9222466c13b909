/*
 * Gives each thread its own "yyyy-MM-dd" SimpleDateFormat in the default locale, because
 * SimpleDateFormat is not thread-safe.
 */
package com.ixtenia.ncenglish.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

class DateFormatHolder extends ThreadLocal {

	@Override
	protected Object initialValue() {
		return createDateFormat();
	}

	protected SimpleDateFormat createDateFormat() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	}
}
