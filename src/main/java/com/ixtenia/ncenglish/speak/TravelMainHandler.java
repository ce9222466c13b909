/*
 * Runs TravelMain's UI steps on the handler's thread, chosen by message code; any other code goes
 * only to Handler's default. Message 66 passes the current travelBean, so that field must be set
 * before 66 is sent.
 */
package com.ixtenia.ncenglish.speak;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.R;

/**
 * 49: a book to download (asks first); 53: no network; 66: a downloaded book opens.
 */
class TravelMainHandler extends Handler {
	final TravelMain owner;

	TravelMainHandler(TravelMain owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 49:
			owner.showDownloadDialog();
			break;
		case 53:
			owner.showToast(R.string.no_network);
			break;
		case 66:
			owner.startActivity(new Intent(owner, TravelOral.class).putExtra("bean", owner.travelBean));
			owner.onStartAnim();
			break;
		}
		super.handleMessage(msg);
	}
}
