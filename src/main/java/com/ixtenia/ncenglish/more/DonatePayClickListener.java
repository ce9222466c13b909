/*
 * Starts payment by calling DonateAdd.startPay when its view is clicked.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

class DonatePayClickListener implements View.OnClickListener {
	final DonateAdd donateAdd;

	DonatePayClickListener(DonateAdd donateAdd) {
		this.donateAdd = donateAdd;
	}

	@Override
	public void onClick(View v) {
		donateAdd.startPay();
	}
}
