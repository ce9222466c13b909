/*
 * Applies ranking query results to DonateRank on the main thread. Message 0 appends the pending
 * donates, 1 replaces the list after a refresh and 2 appends after a load-more; each then advances
 * page, clears donates and posts 18, which builds or refreshes the adapter. Message 3 ends both
 * the refresh and load-more indicators and shows the error view only when no rows exist, so a
 * failed later page keeps earlier rows.
 */
package com.ixtenia.ncenglish.more;

import android.os.Handler;
import android.os.Message;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;

class DonateRankHandler extends Handler {
	final DonateRank donateRank;

	DonateRankHandler(DonateRank donateRank) {
		super();
		this.donateRank = donateRank;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:

			if (donateRank.donateList != null && donateRank.donates != null && donateRank.donates.size() >= 1) {

				// Skips a batch already fully in the list, for example when the same page is
				// delivered twice; a batch that is only partly new is added whole.
				if (!donateRank.donateList.containsAll(donateRank.donates)) {
					donateRank.donateList.addAll(donateRank.donates);
				}

				donateRank.page++;

				// With the pending batch cleared, a repeated message finds nothing and only ends
				// the indicators.
				donateRank.donates = null;

				donateRank.handler.sendEmptyMessage(18);

				donateRank.emptyLayout.showList();

				// Posted after 18, so the list is updated before the indicators stop.
				donateRank.handler.sendEmptyMessage(3);

			} else {
				// 加载完毕
				donateRank.handler.sendEmptyMessage(3);
				return;
			}
			break;

		case 1:

			if (donateRank.donateList != null && donateRank.donates != null && donateRank.donates.size() >= 1) {

				donateRank.donateList.clear();
				donateRank.donateList.addAll(donateRank.donates);

				donateRank.page++;

				donateRank.donates = null;

				donateRank.handler.sendEmptyMessage(18);
				donateRank.refreshLayout.refreshComplete();
			} else {
				// 加载失败
				donateRank.handler.sendEmptyMessage(3);
				return;
			}

			break;

		case 2:

			if (donateRank.donateList != null && donateRank.donates != null && donateRank.donates.size() >= 1) {

				if (!donateRank.donateList.containsAll(donateRank.donates)) {
					donateRank.donateList.addAll(donateRank.donates);
				}

				donateRank.page++;

				donateRank.donates = null;
				donateRank.handler.sendEmptyMessage(18);

				donateRank.refreshLayout.loadMoreComplete();

			} else {
				// 加载完毕
				donateRank.handler.sendEmptyMessage(3);
				return;
			}

			break;

		case 3:

			// Any exception in this cleanup step is caught and ignored.
			try {
				donateRank.refreshLayout.loadMoreComplete();
				donateRank.refreshLayout.refreshComplete();

				if (donateRank.donateList != null && donateRank.donateList.size() >= 1) {
					// 保留已加载的数据
				} else {
					donateRank.emptyLayout.showError();
				}
			} catch (Exception e) {
			}

			break;
		case 18:
			// The first call wraps the adapter in a bottom-swing animation (1200 ms per row, 300
			// ms initial delay); later calls only notify it.
			if (donateRank.adapter == null) {
				donateRank.adapter = new DonateRankAdapter(donateRank);
				AnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(donateRank.adapter);
				// Assign the ListView to the AnimationAdapter and vice versa
				animationAdapter.setAnimationDurationMillis(1200);
				animationAdapter.setInitialDelayMillis(300);
				animationAdapter.setAbsListView(donateRank.listView);

				donateRank.listView.setAdapter(animationAdapter);
			} else {
				donateRank.adapter.notifyDataSetChanged();
			}
			break;
		}
		super.handleMessage(msg);
	}
}
