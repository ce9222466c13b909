package com.ixtenia.ncenglish.tools.word;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the word selection screen on any broadcast that carries an action.
 */
public class WordSelectCloseReceiver extends BroadcastReceiver {
	
	final WordSelectDb selectDb;
	
	public WordSelectCloseReceiver(WordSelectDb wordSelectDb) {
		selectDb = wordSelectDb;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String action = intent.getAction();
			if (action != null) {
				selectDb.finish();
				// Unregistering a receiver twice throws IllegalArgumentException; the catch keeps
				// repeated broadcasts silent.
				selectDb.unregisterReceiver(selectDb.dataReceiver);
			}
		} catch (Exception e) {
		}
	}
}
