/*
 * Handler tied to the rank fragment. It handles no message codes itself, so every message falls
 * through to Handler's default handling.
 */
package com.ixtenia.ncenglish.book;

import android.os.Handler;
import android.os.Message;

class PkRankHandler extends Handler {
	final PkRankFragment owner;

	PkRankHandler(PkRankFragment pkrankfragment) {
		super();
		owner = pkrankfragment;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			super.handleMessage(message);
			break;
		}
	}
}
