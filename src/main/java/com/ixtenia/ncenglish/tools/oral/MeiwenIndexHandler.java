/*
 * Drives the index screen's state from messages posted by the query and click listeners: 1 checks
 * the loaded list, 2 shows the error view, and 18 attaches or refreshes the list adapter.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.os.Handler;
import android.os.Message;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;

class MeiwenIndexHandler extends Handler {
	final MeiwenIndex index;

	MeiwenIndexHandler(MeiwenIndex index) {
		this.index = index;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 18:
			if (index.adapter == null) {
				// The first load wraps the adapter in two swing-in animation adapters; later 18
				// messages only notify the existing adapter, so the animation wrapper is set up
				// once.
				index.adapter = new MeiwenIndexAdapter(index);
				AnimationAdapter animAdapter = new SwingBottomInAnimationAdapter(new SwingRightInAnimationAdapter(
						index.adapter));
				animAdapter.setAnimationDurationMillis(1200);
				animAdapter.setInitialDelayMillis(300);
				animAdapter.setAbsListView(index.listView);
				index.listView.setAdapter(animAdapter);
			} else {
				index.adapter.notifyDataSetChanged();
			}
			break;

		case 1:
			// A missing or empty list is routed to message 2, so an empty result looks the same as
			// a query error.
			if (index.indexList == null || index.indexList.size() < 1) {
				// 数据未加载,显示空数据画面
				index.handler.sendEmptyMessage(2);
			} else {
				index.handler.sendEmptyMessage(18);
				// 隐藏空数据界面
				index.emptyLayout.showList();
			}
			break;

		case 2:
			index.emptyLayout.showError();
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
