/*
 * Opens the article screen's settings popup when the attached view is clicked; it starts no
 * playback itself.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class ArticalDetailPlayListener implements View.OnClickListener {

	final ArticalDetail articalDetail;

	ArticalDetailPlayListener(ArticalDetail articalDetail) {
		this.articalDetail = articalDetail;
	}

	@Override
	public void onClick(View v) {
		articalDetail.showSettingsPopup();
	}

}
