/*
 * Bmob find callback for the GameCenter list: on success it stores the results in gameCenter.games
 * and posts message 1 to the activity's handler, and on error it posts message 2.
 */
package com.ixtenia.ncenglish.more;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.GameData;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.List;

class GameDataQueryListener extends FindListener<GameData> {
	private final boolean refreshRequested;
	final GameCenter gameCenter;

	GameDataQueryListener(GameCenter center, boolean refresh) {
		this.gameCenter = center;
		this.refreshRequested = refresh;
	}

	@Override
	public void onError(int arg0, String arg1) {
		gameCenter.handler.sendEmptyMessage(2);
	}

	@Override
	public void onSuccess(List<GameData> arg0) {
		this.gameCenter.games = arg0;
		// When a refresh was requested, "#0-0" is appended to the reflesh_game preference;
		// starting from the default "1-0", the value becomes "1-0#0-0".
		if (this.refreshRequested) {
			PrefsHelper.putStringPref(
					"reflesh_game",
					(new StringBuilder(String.valueOf(PrefsHelper
							.getStringPref("reflesh_game", "1-0")))).append(
							"#0-0").toString());
		}
		// The message is sent only after games is assigned, so the handler finds the new list in
		// place.
		this.gameCenter.handler.sendEmptyMessage(1);
	}

}
