/*
 * Key listener that hides the service's popup when Back is pressed. It reports only that key as
 * handled and lets every other key pass through.
 */
package com.simple.widget.smartext;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {

	final ClipbardService service;

	BackKeyListener(ClipbardService service) {
		this.service = service;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		boolean handled = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: {
				service.hidePopup();
				handled = true;
			}
			break;
		}
		return handled;
	}
}
