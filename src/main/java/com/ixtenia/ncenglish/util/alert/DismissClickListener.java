/*
 * Click handler that dismisses the alert screen's alarm with dismissAlarm(false), as the dismiss
 * broadcast does.
 */
package com.ixtenia.ncenglish.util.alert;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final AlarmAlertFullScreen owner;

	DismissClickListener(AlarmAlertFullScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismissAlarm(false);
	}
}
