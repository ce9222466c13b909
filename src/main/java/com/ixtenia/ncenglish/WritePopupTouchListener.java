/*
 * Closes the kwp popup on any touch and ignores any exception. It returns false, so the touch is
 * not consumed.
 */
package com.ixtenia.ncenglish;

import android.view.MotionEvent;
import android.view.View;

class WritePopupTouchListener implements View.OnTouchListener {
	final ModelWriteRead host;

	WritePopupTouchListener(ModelWriteRead owner) {
		this.host = owner;
	}

	public boolean onTouch(View v, MotionEvent event) {
		try {
			if (this.host.kwp != null)
				this.host.kwp.dismiss();
		} catch (Exception e) {
		}
		return false;
	}
}
