/*
 * Retry action of the index screen's empty view: re-initializes Bmob, runs the query again and
 * switches the empty view to its loading state.
 */
package com.ixtenia.ncenglish.tools.oral;

import cn.bmob.v3.Bmob;

import com.ixtenia.ncenglish.widget.EmptyLayout;

class MeiwenIndexEmptyListener implements EmptyLayout.onEmptyListener {
	final MeiwenIndex index;

	MeiwenIndexEmptyListener(MeiwenIndex index) {
		this.index = index;
	}

	@Override
	public void emptyDo() {
	}

	@Override
	public void reflesh() {
		Bmob.initialize(index, "YOUR_BMOB_APP_ID");
		index.queryData();
		index.emptyLayout.showLoading();
	}
}
