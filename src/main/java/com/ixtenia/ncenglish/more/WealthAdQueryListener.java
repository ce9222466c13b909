/*
 * Bmob find callback for ActiveSport's ads: a non-empty result is stored in adBeans and reported
 * as message 1, while errors and null or empty results both send message 2.
 */
package com.ixtenia.ncenglish.more;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.WealthAdBean;

import java.util.List;

class WealthAdQueryListener extends FindListener<WealthAdBean> {
	final ActiveSport activeSport;

	WealthAdQueryListener(ActiveSport activeSport) {
		this.activeSport = activeSport;
	}

	@Override
	public void onError(int arg0, String arg1) {
		this.activeSport.handler.sendEmptyMessage(2);
	}

	@Override
	public void onSuccess(List<WealthAdBean> arg0) {
		// On an empty result, adBeans keeps its previous value.
		if ((arg0 == null) || (arg0.size() < 1)) {
			this.activeSport.handler.sendEmptyMessage(2);
		} else {
			this.activeSport.adBeans = arg0;
			this.activeSport.handler.sendEmptyMessage(1);
		}
	}

}
