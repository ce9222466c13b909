/*
 * On a retry from the empty view, re-initializes Bmob for the content screen, runs its query again
 * and shows the loading state; emptyDo does nothing.
 */
package com.ixtenia.ncenglish.tools.oral;

import cn.bmob.v3.Bmob;

import com.ixtenia.ncenglish.widget.EmptyLayout;

class MeiwenContentEmptyListener implements EmptyLayout.onEmptyListener {
	final MeiwenContent content;

	MeiwenContentEmptyListener(MeiwenContent content) {
		this.content = content;
	}

	@Override
	public void emptyDo() {
	}

	@Override
	public void reflesh() {
		Bmob.initialize(content, "YOUR_BMOB_APP_ID");
		content.queryData();
		content.emptyLayout.showLoading();
	}
}
