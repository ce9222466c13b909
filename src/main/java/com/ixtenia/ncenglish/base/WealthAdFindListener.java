/*
 * Query callback that reports back to the owner through UIHandler: message 0 on error, message 3
 * after storing the first result in adBean.
 */
package com.ixtenia.ncenglish.base;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.WealthAdBean;

import java.util.List;

class WealthAdFindListener extends FindListener<WealthAdBean> {
	final ThemedActivity owner;
	
	WealthAdFindListener(ThemedActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void onError(int code, String msg) {
		owner.UIHandler.sendEmptyMessage(0);
	}
	
	@Override
	public void onSuccess(List<WealthAdBean> data) {
		// A null or empty result sends no message at all.
		if (data != null && data.size()>=1) {
			owner.adBean = data.get(0);
			owner.UIHandler.sendEmptyMessage(3);
		}
	}
}
