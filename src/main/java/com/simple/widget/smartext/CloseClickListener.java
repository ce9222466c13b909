/*
 * Click listener that hides the service's popup whenever the attached view is clicked.
 */
package com.simple.widget.smartext;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ClipbardService service;

	CloseClickListener(ClipbardService service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		service.hidePopup();
	}
}
