/*
 * Shows the PK menu layout under the PK title; initViewsAndEvents does nothing, so none of its
 * buttons are wired.
 */
package com.ixtenia.ncenglish.tools.word;

import android.os.Bundle;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;

public class WordPKRandom extends ThemedActivity {

	@Override
	protected void initViewsAndEvents() {

	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_word_pk_main);
		initTitleBar(R.string.title_word_pk);
	}
}
