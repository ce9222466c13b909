/*
 * Retry action of the page screen's empty view: re-initializes Bmob, queries again and shows the
 * loading state; emptyDo has no body.
 */
package com.ixtenia.ncenglish.tools.oral;

import cn.bmob.v3.Bmob;

import com.ixtenia.ncenglish.widget.EmptyLayout;

class MeiwenPageEmptyListener implements EmptyLayout.onEmptyListener {
	final MeiwenPage page;

	MeiwenPageEmptyListener(MeiwenPage page) {
		this.page = page;
	}

	@Override
	public void emptyDo() {
	}

	@Override
	public void reflesh() {
		Bmob.initialize(page, "YOUR_BMOB_APP_ID");
		page.queryData();
		page.emptyLayout.showLoading();
	}
}
