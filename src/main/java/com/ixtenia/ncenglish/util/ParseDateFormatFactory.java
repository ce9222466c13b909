package com.ixtenia.ncenglish.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Gives each thread its own parser for full time stamps such as "2015-03-07 21:30:00".
 */
class ParseDateFormatFactory extends ThreadLocal<SimpleDateFormat> {

	@Override
	protected SimpleDateFormat initialValue() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	}
}
