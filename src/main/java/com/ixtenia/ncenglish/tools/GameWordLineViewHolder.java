/*
 * Keeps the single text view of a grid cell for reuse by GameWordLineAdapter.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.TextView;

public class GameWordLineViewHolder {

	final GameWordLineAdapter adapter;

	public GameWordLineViewHolder(GameWordLineAdapter pThis) {
		adapter = pThis;
	}
	
	TextView wordText;

}
