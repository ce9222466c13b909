/*
 * Bmob callback for the index query: success stores the list in indexList and posts message 1 for
 * the handler to check; failure posts message 2, which shows the error view.
 */
package com.ixtenia.ncenglish.tools.oral;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.MeiweiIndexBean;

import java.util.List;

class MeiwenIndexQueryListener extends FindListener<MeiweiIndexBean> {
	final MeiwenIndex index;

	MeiwenIndexQueryListener(MeiwenIndex index) {
		this.index = index;
	}

	@Override
	public void onError(int arg0, String arg1) {
		index.handler.sendEmptyMessage(2);
	}

	@Override
	public void onSuccess(List<MeiweiIndexBean> list) {
		index.indexList = list;
		index.handler.sendEmptyMessage(1);
	}
}
