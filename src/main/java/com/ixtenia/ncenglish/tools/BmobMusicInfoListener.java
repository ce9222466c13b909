/*
 * Receives a Bmob cloud-code result for TEDBmob, sets its musicList and posts a message to its
 * handler. On success it parses the response, caches it under a hex digest of a key, and appends
 * to a stored preference string. On failure it reloads the cached copy instead.
 */
package com.ixtenia.ncenglish.tools;

import cn.bmob.v3.listener.CloudCodeListener;

import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

class BmobMusicInfoListener implements CloudCodeListener {
	final TEDBmob owner;

	BmobMusicInfoListener(TEDBmob l) {
		owner = l;
	}

	@Override
	public void onFailure(int i, String s) {
		// fall back to the cached copy
		owner.musicList = NetApi.loadCachedRecords("ted_bmob_music_info");
		// A cache with fewer than ten records counts as unusable, so message 3 is sent instead of
		// 0.
		if (owner.musicList != null && owner.musicList.size() >= 10) {
			owner.handler.sendEmptyMessage(0);
		} else {
			owner.handler.sendEmptyMessage(3);
		}
	}

	@Override
	public void onSuccess(Object result) {
		owner.musicList = NetApi.parseBmobRecords(result.toString());
		NetApi.saveToFile(AppConfig.CACHE_PATH
				+ CommonUtils.digestToHex("ted_bmob_music_info"),
				result.toString());
		PrefsHelper.putStringPref(
				"reflesh_music",
				PrefsHelper.getStringPref("reflesh_music", "1-0")
						+ "#0-0");
		owner.handler.sendEmptyMessage(0);
	}
}
