/*
 * Turns GameCenter's load results into list state on the main thread.
 */
package com.ixtenia.ncenglish.more;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.util.NetworkUtil;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;

class GameCenterHandler extends Handler {
	final GameCenter center;

	GameCenterHandler(GameCenter center) {
		super();
		this.center = center;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Message 1 arrives after a load: a non-empty games list posts 3 to show it, and an
			// empty one posts 2.
			if (center.games != null && center.games.size() >= 1) {
				center.handler.sendEmptyMessage(3);
				center.emptyLayout.showList();
			} else {
				center.handler.sendEmptyMessage(2);
			}
			break;
		case 2:
			// Allows one retry: while page is below 2 and a network is available, page is set to 2
			// and the query runs again, so a second empty result shows the error view. Without a
			// network the error shows at once.
			if (center.page < 2 && NetworkUtil.isNetworkAvailable(center)) {
				center.page = 2;
				center.queryData();
			} else {
				center.emptyLayout.showError();
			}
			break;
		case 3:
			if (center.adapter != null) {
				center.adapter.notifyDataSetChanged();
			} else {
				// Built once and wrapped in right-swing, then bottom-swing animations (1200 ms
				// each, 300 ms initial delay); later loads only notify it.
				center.adapter = new GameListAdapter(center);
				AnimationAdapter bottom = new SwingBottomInAnimationAdapter(new SwingRightInAnimationAdapter(
						center.adapter));
				bottom.setAnimationDurationMillis(1200);
				bottom.setInitialDelayMillis(300);
				bottom.setAbsListView(center.listView);
				center.listView.setAdapter(bottom);
			}
			break;
		}
		super.handleMessage(msg);
	}

}
