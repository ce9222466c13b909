package com.ixtenia.ncenglish.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by GameCenter while it lives: a newly installed app redraws the list, so its row
 * now launches it.
 */
class PackageReceiver extends BroadcastReceiver {

	final GameCenter center;

	PackageReceiver(GameCenter center) {
		this.center = center;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
			center.handler.sendEmptyMessage(3);
		}
	}
}
