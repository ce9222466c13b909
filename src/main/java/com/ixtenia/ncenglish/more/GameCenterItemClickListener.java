/*
 * Handles a tap on a game in GameCenter's list.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.util.NetworkUtil;

class GameCenterItemClickListener implements AdapterView.OnItemClickListener {
	final GameCenter center;

	GameCenterItemClickListener(GameCenter center) {
		this.center = center;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

		// An installed package is launched directly. Otherwise GameInstaller downloads it when a
		// network is available; without one, a toast says the phone has no network connection.
		if (GameCenter.isPackageInstalled(center, center.games.get(position).getApkPack())) {
			center.launchApp(center, center.games.get(position).getApkPack());
		} else {
			if (NetworkUtil.isNetworkAvailable(center)) {
				center.installer = GameInstaller.getInstance();
				center.installer.startDownload(center, center.games.get(position));
			} else {
				center.showToast("您的手机暂时没有网络连接");
			}
		}
	}
}
