/*
 * Caches the five views of one game_item row so GameListAdapter can skip findViewById on recycled
 * rows; it also keeps the adapter that created it.
 */
package com.ixtenia.ncenglish.more;

import android.widget.ImageView;
import android.widget.TextView;

public class GameViewHolder {
	ImageView iconView;
	ImageView badgeView;
	ImageView installedView;
	TextView nameView;
	TextView descView;
	final GameListAdapter adapter;

	public GameViewHolder(GameListAdapter adapter) {
		this.adapter = adapter;
	}
}
