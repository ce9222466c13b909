package com.ixtenia.ncenglish.speak;

import android.os.Bundle;

/**
 * Result of a practice run (the sentence report); an average of 60 or more passes the lesson, and
 * SpeakIndex unlocks the next one when it shows again.
 */
public class SpeakResult extends SpeakContent {

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		int position = getIntent().getIntExtra("position", -1);
		if (average >= 60 && position >= 0) {
			SpeakIndex.pendingPage = position + 1;
		}
	}
}
