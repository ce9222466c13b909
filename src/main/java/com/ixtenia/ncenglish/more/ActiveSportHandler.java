/*
 * Reacts to messages posted to the activity's handler. Message 1 checks whether any ad data
 * arrived: if so it posts 18 to bind or refresh the list and shows the list, otherwise it posts 2
 * to show the error view.
 */
package com.ixtenia.ncenglish.more;

import android.os.Handler;
import android.os.Message;

class ActiveSportHandler extends Handler {
	final ActiveSport activity;
	ActiveSportHandler(ActiveSport activity) {
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (activity.adBeans != null && activity.adBeans.size() >= 1) {
				activity.handler.sendEmptyMessage(18);
				activity.emptyLayout.showList();
			} else {
				activity.handler.sendEmptyMessage(2);
			}
			break;
		case 2:
			activity.emptyLayout.showError();
			break;
		case 18:
			// Creates and attaches the adapter only on the first 18; later 18 messages just make
			// the existing adapter redraw.
			if (activity.adapter == null) {
				activity.adapter = new AdListAdapter(activity);
				activity.listView.setAdapter(activity.adapter);
			} else {
				activity.adapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
