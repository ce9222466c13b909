/*
 * Handles messages for the result screen: 18 creates the record adapter and attaches it to the
 * list on first use, otherwise refreshes it; 2 shows the empty view.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.os.Handler;
import android.os.Message;

class OralEngResultHandler extends Handler {
	final OralEngResult result;

	OralEngResultHandler(OralEngResult result) {
		this.result = result;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 18:
			if (result.helper == null) {
				result.helper = new OralRecordAdapter(result);
				result.listView.setAdapter(result.helper);
			} else {
				result.helper.notifyDataSetChanged();
			}
			break;

		case 2:
			result.emptyLayout.showEmpty();
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
