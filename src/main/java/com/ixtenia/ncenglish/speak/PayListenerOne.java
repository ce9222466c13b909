package com.ixtenia.ncenglish.speak;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.OralCourse;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.List;

/**
 * Result of SpeakInfo's course query: stores the load time under the screen's cache key (read by
 * checkRefreshTimeout) and shows the batch.
 */
class PayListenerOne extends FindListener<OralCourse> {
	final SpeakInfo owner;
	final boolean refresh;
	final int reloadCounter;

	PayListenerOne(SpeakInfo owner, boolean refresh, int reloadCounter) {
		this.owner = owner;
		this.refresh = refresh;
		this.reloadCounter = reloadCounter;
	}

	@Override
	public void onSuccess(List<OralCourse> list) {
		PrefsHelper.putLongPref(owner.cacheKey, System.currentTimeMillis());
		owner.pendingCourses = list;
		owner.showCourses(refresh);
		owner.refreshLayout.setRefreshing(false);
		owner.refreshLayout.setLoading(false);
	}

	@Override
	public void onError(int code, String msg) {
		owner.handler.sendEmptyMessage(3);
	}
}
