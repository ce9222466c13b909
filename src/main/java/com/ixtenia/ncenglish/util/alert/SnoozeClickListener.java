/*
 * Hands each click on its view to the owning full-screen alarm screen's snooze method and does
 * nothing else.
 */
package com.ixtenia.ncenglish.util.alert;

import android.view.View;

class SnoozeClickListener implements View.OnClickListener {
	final AlarmAlertFullScreen owner;

	SnoozeClickListener(AlarmAlertFullScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.snooze();
	}
}
