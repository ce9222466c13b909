/*
 * Stores the city name from NetApi.fetchCityName in DonateAdd.country; any exception leaves
 * country as an empty string.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.data.NetApi;

class DonateLoadRunnable implements Runnable {
	final DonateAdd donateAdd;

	DonateLoadRunnable(DonateAdd donateAdd) {
		this.donateAdd = donateAdd;
	}

	@Override
	public void run() {
		try {
			donateAdd.country = NetApi.fetchCityName();
		} catch (Exception e) {
			donateAdd.country = "";
		}
	}
}
