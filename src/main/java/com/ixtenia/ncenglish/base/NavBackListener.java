/*
 * Click handler that forwards each click to the owning activity's onBackClick.
 */
package com.ixtenia.ncenglish.base;

import android.view.View;

class NavBackListener implements View.OnClickListener {
	final ThemedActivity owner;
	
	NavBackListener(ThemedActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void onClick(View v) {
		owner.onBackClick();
	}
}
