/*
 * Forwards a click on the article detail screen's back control to the owning screen's onBackClick
 * handler.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class ArticalDetailBackListener implements View.OnClickListener {

	final ArticalDetail articalDetail;

	ArticalDetailBackListener(ArticalDetail articalDetail) {
		this.articalDetail = articalDetail;
	}

	@Override
	public void onClick(View v) {// 返回
		articalDetail.onBackClick();
	}

}
