package com.ixtenia.ncenglish.speak;

import android.view.View;

/**
 * The title's online button shows the online page.
 */
class DownloadButtonClickListener implements View.OnClickListener {
	final TravelMain owner;

	DownloadButtonClickListener(TravelMain owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.showOnlinePage();
	}
}
