/*
 * Asks DonateRank for the next page with load type 3 when the list reaches its end; page is not
 * reset.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class DonateRankLoadMoreListener implements LoadMoreListener {

	final DonateRank donateRank;

	DonateRankLoadMoreListener(DonateRank donateRank){
		this.donateRank = donateRank;
	}

	@Override
	public void onLoadMore() {

		donateRank.loadRank(3);

	}

}
