/*
 * Click handler for the action button of one row in the word book list. It reads the bean at its
 * stored position. A book that is already downloaded only gets a toast. Otherwise the download
 * starts through checkNetworkAndDownload when a network is available, and a no-network tip is
 * shown when none is.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.NetworkUtil;

/**
 * 词库列表事件
 * */
class DownloadClickListener implements View.OnClickListener {

	final WordNetAdapter adapter;
	private final int position;



	DownloadClickListener(WordNetAdapter wordNetAdapter, int position) {
		this.adapter = wordNetAdapter;
		this.position = position;

	}

	@Override
	public void onClick(View v) {

		if (adapter.activity.wordBeans.get(position).isDownload()) {
			adapter.activity.showToast("已经下载了,已经可以无忧畅学了!");
		} else {
			if (NetworkUtil.isNetworkAvailable(adapter.activity)) {
				adapter.activity.checkNetworkAndDownload(position);
			} else {
				adapter.activity.showBigTips(R.drawable.ic_bigtips_smile,
						R.string.tip_no_network_download);
			}
		}

	}

}
