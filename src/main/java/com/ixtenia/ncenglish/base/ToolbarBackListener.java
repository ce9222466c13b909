/*
 * Click handler that forwards each click to the owning activity's onBackClick, the same action
 * NavBackListener performs.
 */
package com.ixtenia.ncenglish.base;

import android.view.View;

class ToolbarBackListener implements View.OnClickListener {
	final ThemedActivity owner;
	
	ToolbarBackListener(ThemedActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void onClick(View v) {
		owner.onBackClick();
	}
}
