/*
 * Closes the speed popup on any touch and ignores any exception from closing it. It returns false,
 * so the touch still reaches other handlers.
 */
package com.ixtenia.ncenglish;

import android.view.MotionEvent;
import android.view.View;

class RecitePopupTouchListener implements View.OnTouchListener {
	final ModelReciteRead host;

	RecitePopupTouchListener(ModelReciteRead owner) {
		this.host = owner;
	}

	public boolean onTouch(View v, MotionEvent event) {
		try {
			if (this.host.speedPopup != null)
				this.host.speedPopup.dismiss();
		} catch (Exception e) {
		}
		return false;
	}
}
