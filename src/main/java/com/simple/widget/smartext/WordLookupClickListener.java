/*
 * Click listener that opens a dictionary for service.currentWord. It uses type 2 for words of only
 * ASCII letters and apostrophes, and type 1 for any other text.
 */
package com.simple.widget.smartext;

import android.view.View;

class WordLookupClickListener implements View.OnClickListener {
	final ClipbardService service;

	WordLookupClickListener(ClipbardService service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		
		int dictType = 1;
		
		if (service.matchesPattern("^[A-Za-z']+$", service.currentWord)) {
			dictType = 2;
		}
		else {
			dictType = 1;
		}
		
		service.openDictionary(service, dictType);
	}
}
