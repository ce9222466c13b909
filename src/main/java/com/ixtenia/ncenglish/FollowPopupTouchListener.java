/*
 * Closes the follow-read popup on any touch and ignores any exception from closing it. It returns
 * false, so the touch is not consumed and other handlers still receive it.
 */
package com.ixtenia.ncenglish;

import android.view.MotionEvent;
import android.view.View;

class FollowPopupTouchListener implements View.OnTouchListener {
	final ModelFollowRead host;

	FollowPopupTouchListener(ModelFollowRead owner) {
		this.host = owner;
	}

	public boolean onTouch(View v, MotionEvent event) {
		try {
			if (this.host.popup != null)
				this.host.popup.dismiss();
		} catch (Exception e) {
		}
		return false;
	}
}
