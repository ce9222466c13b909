/*
 * Switches the word screen between its content view and its empty state, copying the typed text
 * into the search box that becomes active.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

import com.ixtenia.ncenglish.util.ImageFileHelper;

class WordOnlineToggleListener implements View.OnClickListener {
	final WordOnline wordOnline;

	WordOnlineToggleListener(WordOnline wordonline) {
		this.wordOnline = wordonline;
	}

	@Override
	public void onClick(View v) {
		// If the word info is not complete, every click forces the empty state and copies no text.
		if (ImageFileHelper.isWordInfoComplete()) {
			if (this.wordOnline.contentLayout.getVisibility() == View.VISIBLE) {
				this.wordOnline.setEmptyState(true);
				this.wordOnline.wordSearch.setText(this.wordOnline.localSearch.getText());
			} else {
				this.wordOnline.setEmptyState(false);
				this.wordOnline.localSearch.setText(this.wordOnline.wordSearch.getText());
			}
		} else
			this.wordOnline.setEmptyState(true);
	}
}
