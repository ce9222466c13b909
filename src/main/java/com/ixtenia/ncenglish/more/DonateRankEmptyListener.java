/*
 * Handles the empty/error layout's retry: it re-initializes the Bmob SDK for DonateRank, starts a
 * type-1 rank load and shows the loading view; emptyDo does nothing.
 */
package com.ixtenia.ncenglish.more;

import cn.bmob.v3.Bmob;

import com.ixtenia.ncenglish.widget.EmptyLayout;

class DonateRankEmptyListener implements EmptyLayout.onEmptyListener {
	final DonateRank donateRank;

	DonateRankEmptyListener(DonateRank donateRank) {
		super();
		this.donateRank = donateRank;
	}

	@Override
	public void emptyDo() {
	}

	@Override
	public void reflesh() {
		Bmob.initialize(donateRank, "YOUR_BMOB_APPLICATION_ID");
		donateRank.loadRank(1);
		donateRank.emptyLayout.showLoading();
	}
}
