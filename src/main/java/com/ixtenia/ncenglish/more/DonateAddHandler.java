/*
 * Handles messages for DonateAdd on the thread it was built on: message 1 calls fetchRegion, and
 * any other code is ignored.
 */
package com.ixtenia.ncenglish.more;

import android.os.Handler;
import android.os.Message;

class DonateAddHandler extends Handler {
	final DonateAdd donateAdd;

	DonateAddHandler(DonateAdd donateAdd) {
		super();
		this.donateAdd = donateAdd;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			donateAdd.fetchRegion();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
