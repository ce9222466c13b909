/*
 * Caches the five views of one rank row, so PkRankAdapter looks them up only when a row is
 * inflated. It keeps a reference to its adapter.
 */
package com.ixtenia.ncenglish.book;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PkRankViewHolder {
	final PkRankAdapter owner;

	public PkRankViewHolder(PkRankAdapter pkrankadapter) {
		super();
		this.owner = pkrankadapter;
	}

	TextView rankNumber;
	TextView nameText;
	CircleImageView avatar;
	TextView scoreText;
	TextView dateText;
}
