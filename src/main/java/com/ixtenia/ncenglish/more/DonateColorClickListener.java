/*
 * Saves the tapped colour's hex string as "last_donate_color", records its index in
 * DonateAdd.bgColor and redraws the grid so the check moves to the tapped cell.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.PrefsHelper;

class DonateColorClickListener implements AdapterView.OnItemClickListener {
	final DonateAdd donateAdd;

	DonateColorClickListener(DonateAdd donateAdd) {
		this.donateAdd = donateAdd;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PrefsHelper.putStringPref("last_donate_color", AppConfig.DONATE_COLORS[position]);
		donateAdd.bgColor = position;
		donateAdd.gridAdapter.notifyDataSetChanged();
	}
}
