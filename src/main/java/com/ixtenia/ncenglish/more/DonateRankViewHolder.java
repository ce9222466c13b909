/*
 * Caches the name, city, amount and tag views of one ranking row so DonateRankAdapter looks them
 * up once per inflated row.
 */
package com.ixtenia.ncenglish.more;

import android.widget.ImageView;
import android.widget.TextView;

public class DonateRankViewHolder {
	TextView nameView;
	TextView moneyView;
	TextView cityView;

	ImageView iconView;

	final DonateRankAdapter adapter;

	public DonateRankViewHolder(DonateRankAdapter adapter){
		this.adapter = adapter;
	}


}
