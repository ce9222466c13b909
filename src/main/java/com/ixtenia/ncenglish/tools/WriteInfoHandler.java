/*
 * Applies article load results to EnglishWriteInfo. Messages 0 and 1 call onDataLoaded(true) and
 * end the pull refresh. Message 2 calls onDataLoaded(false) and ends load-more. Message 3 ends
 * both indicators without touching the data. Message 18 builds the list adapter once, then only
 * refreshes it.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;

class WriteInfoHandler extends Handler {
	final EnglishWriteInfo info;

	WriteInfoHandler(EnglishWriteInfo info) {
		this.info = info;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// 刷新完成
			info.onDataLoaded(true);
			info.refreshLayout.refreshComplete();
			break;
		case 1:
			// 下拉刷新成功
			try {
				info.onDataLoaded(true);
				info.refreshLayout.refreshComplete();
			} catch (Exception e) {
			}
			break;
		case 2:
			// 加载更多成功
			try {
				info.onDataLoaded(false);
				info.refreshLayout.loadMoreComplete();
			} catch (Exception e) {
			}
			break;
		case 3:
			// 加载失败或没有数据
			try {
				// Both indicators are ended because ArticleFindListener sends 3 for failures from
				// either a refresh or a load-more.
				info.refreshLayout.loadMoreComplete();
				info.refreshLayout.refreshComplete();
			} catch (Exception e) {
			}
			break;
		case 18:
			if (info.adapter == null) {
				info.adapter = new ArticleAdapter(info);
				// On first use, the ArticleAdapter is wrapped in two animation adapters, right-in
				// inside bottom-in. The outer one gets its timing and the list view before it is
				// attached. Later rounds only notify the shared ArticleAdapter.
				SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
						new SwingRightInAnimationAdapter(info.adapter));
				swingBottomInAnimationAdapter
						.setAnimationDurationMillis(1200);
				swingBottomInAnimationAdapter.setInitialDelayMillis(300);
				swingBottomInAnimationAdapter
						.setAbsListView(info.listView);
				info.listView.setAdapter(swingBottomInAnimationAdapter);
			} else {
				info.adapter.notifyDataSetChanged();
			}
			break;
		}
	}
}
