/*
 * Empty-layout callback for GameCenter: the empty action does nothing, and a refresh
 * re-initializes Bmob, re-queries the game list, then registers the package receiver on the same
 * activity.
 */
package com.ixtenia.ncenglish.more;

import cn.bmob.v3.Bmob;

import com.ixtenia.ncenglish.widget.EmptyLayout;

class GameCenterEmptyListener implements EmptyLayout.onEmptyListener {
	final GameCenter gameCenter;

	GameCenterEmptyListener(GameCenter center) {
		this.gameCenter = center;
	}

	@Override
	public void emptyDo() {
	}

	@Override
	public void reflesh() {
		Bmob.initialize(this.gameCenter, "YOUR_BMOB_APP_ID");
		gameCenter.queryData();
		gameCenter.registerPackageReceiver(gameCenter);
	}

}
