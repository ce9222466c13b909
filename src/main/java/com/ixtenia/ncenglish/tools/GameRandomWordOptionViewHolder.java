/*
 * Holds the text, icon and divider views of one option row for reuse by
 * GameRandomWordOptionAdapter.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class GameRandomWordOptionViewHolder {
	TextView wordText;
	View divider;
	ImageView icon;

	final GameRandomWordOptionAdapter adapter;

	public GameRandomWordOptionViewHolder(GameRandomWordOptionAdapter pThis) {
		adapter = pThis;
	}

}
