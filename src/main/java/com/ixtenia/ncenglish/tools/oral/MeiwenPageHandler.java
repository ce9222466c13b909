/*
 * Turns query outcomes into grid state: 18 attaches or refreshes the grid adapter, 1 checks
 * whether beans arrived, and 2 retries once or shows the error.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.util.NetworkUtil;

class MeiwenPageHandler extends Handler {
	final MeiwenPage page;

	MeiwenPageHandler(MeiwenPage page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 18:
			if (page.adapter == null) {
				page.adapter = new MeiwenPageAdapter(page);
				page.gridView.setAdapter(page.adapter);
			} else {
				page.adapter.notifyDataSetChanged();
			}
			break;

		case 1:
			if (page.beanList == null || page.beanList.size() < 1) {
				// 数据未加载,显示空数据画面
				page.handler.sendEmptyMessage(2);
			} else {
				page.handler.sendEmptyMessage(18);
				// 隐藏空数据界面
				page.emptyLayout.showList();
			}
			break;

		case 2:
			// One retry only: after a failure on page 0 or 1 with a network, pageIndex becomes 2,
			// so a second failure reaches showError.
			if (page.pageIndex < 2 && NetworkUtil.isNetworkAvailable(page)) {
				// 页码小于2且有网络时，将页码设为2再查询一次
				page.pageIndex = 2;
				page.queryData();
			} else {
				page.emptyLayout.showError();
			}
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
