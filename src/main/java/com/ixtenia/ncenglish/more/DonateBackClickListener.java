/*
 * Forwards a click on its view to DonateAdd.onBackClick.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

class DonateBackClickListener implements View.OnClickListener {
	final DonateAdd donateAdd;

	DonateBackClickListener(DonateAdd donateAdd) {
		this.donateAdd = donateAdd;
	}

	@Override
	public void onClick(View v) {
		donateAdd.onBackClick();
	}
}
