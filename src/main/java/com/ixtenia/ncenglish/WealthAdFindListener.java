/*
 * Receives the ad query result for the main activity. A failure sends message 0. A non-empty
 * result stores the first ad, marks it ready and sends message 3. An empty or null result sends
 * nothing.
 */
package com.ixtenia.ncenglish;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.WealthAdBean;

import java.util.List;

class WealthAdFindListener extends FindListener<WealthAdBean> {

	final ActivityMain activity;
	
	WealthAdFindListener(ActivityMain activityMain) {
		activity = activityMain;
	}
	
	@Override
	public void onError(int code, String msg) {
		activity.handler.sendEmptyMessage(0);
	}

	@Override
	public void onSuccess(List<WealthAdBean> list) {
		if (list != null && list.size() >= 1) {
			activity.adBean = list.get(0);
			activity.isReady = true;
			activity.handler.sendEmptyMessage(3);
		}
	}

}
