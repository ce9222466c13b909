/*
 * Receives one Bmob query result for the ranking, parks it in DonateRank.donates and posts a
 * handler message chosen by the load type.
 */
package com.ixtenia.ncenglish.more;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.donate;

import java.util.ArrayList;
import java.util.List;

class DonateRankFindListener extends FindListener<donate>{

	/**
	 * 1 is the first load, 2 a pull refresh, 3 a load-more and 4 a reload that starts from a fresh
	 * list.
	 */
	private final int listType;

	final DonateRank donateRank;

	DonateRankFindListener(DonateRank donateRank, int listType) {
		super();
		this.donateRank = donateRank;
		this.listType = listType;
	}

	@Override
	public void onSuccess(List<donate> lists) {
		donateRank.donates = lists;

		if (listType == 1) {
			if (donateRank.donates != null && donateRank.donates.size() >= 1) {
				donateRank.handler.sendEmptyMessage(0);
			} else {
				// An empty result undoes the page step so the next request asks for the same page;
				// message 3 then ends the indicators.
				donateRank.page--;
				donateRank.handler.sendEmptyMessage(3);

			}
		} else if (listType == 2) {
			if (donateRank.donates != null && donateRank.donates.size() >= 1) {
				donateRank.handler.sendEmptyMessage(1);
			} else {
				donateRank.page--;
				donateRank.handler.sendEmptyMessage(3);
			}
		} else if (listType == 3) {
			if (donateRank.donates != null && donateRank.donates.size() >= 1) {
				donateRank.handler.sendEmptyMessage(2);
			} else {
				donateRank.handler.sendEmptyMessage(3);
			}
		} else if(listType == 4){
			if (donateRank.donates != null && donateRank.donates.size() >= 1) {

				// Replaces the list with an empty one before message 0 appends the new results, so
				// old rows do not remain.
				if (donateRank.donateList != null) {
					donateRank.donateList.clear();
					donateRank.donateList = new ArrayList<>(20);
				}

				donateRank.handler.sendEmptyMessage(0);
			} else {
				donateRank.handler.sendEmptyMessage(3);
			}
		}
	}

	@Override
	public void onError(int arg0, String arg1) {
		// Any query error is handled like an empty result: message 3 stops the indicators and
		// shows the error view if nothing is loaded.
		donateRank.handler.sendEmptyMessage(3);
	}
}
