package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards an option click to onOptionSelected with the clicked position, which is the wordChoices
 * index the option adapter uses.
 */
class GameRandomWordItemClickListener implements AdapterView.OnItemClickListener {

	final GameRandomWord word;

	GameRandomWordItemClickListener(GameRandomWord pThis) {
		word = pThis;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		word.onOptionSelected(arg2);
	}
}
