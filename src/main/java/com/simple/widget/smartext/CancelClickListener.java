/*
 * Click listener that cancels the service's current dialog, and does nothing while no dialog is
 * set.
 */
package com.simple.widget.smartext;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final ClipbardService service;
	
	CancelClickListener(ClipbardService service) {
		this.service = service;
	}
	
	@Override
	public void onClick(View view) {
		if (service.dialog != null) {
			service.dialog.cancel();
		}
	}
}
