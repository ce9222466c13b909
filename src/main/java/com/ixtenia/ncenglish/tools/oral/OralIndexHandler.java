/*
 * Handles the oral index screen's messages: 18 creates and attaches the adapter on first use or
 * refreshes it later, and 3 calls onDataUnavailable.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.os.Handler;
import android.os.Message;

class OralIndexHandler extends Handler {
	final OralIndex index;

	OralIndexHandler(OralIndex index) {
		this.index = index;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 18:
			if (index.adapter == null) {
				index.adapter = new OralIndexAdapter(index);
				index.listView.setAdapter(index.adapter);
			} else {
				index.adapter.notifyDataSetChanged();
			}
			break;

		case 3:
			index.onDataUnavailable();
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
