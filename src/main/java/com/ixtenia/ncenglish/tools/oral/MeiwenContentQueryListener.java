/*
 * Receives the Bmob query result for the content screen: on success it stores the list in lrcList
 * and then posts message 1; on error it posts message 2.
 */
package com.ixtenia.ncenglish.tools.oral;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.MeiwenLrcBean;

import java.util.List;

class MeiwenContentQueryListener extends FindListener<MeiwenLrcBean> {
	final MeiwenContent content;

	MeiwenContentQueryListener(MeiwenContent content) {
		this.content = content;
	}

	@Override
	public void onError(int arg0, String arg1) {
		content.handler.sendEmptyMessage(2);
	}

	@Override
	public void onSuccess(List<MeiwenLrcBean> list) {
		content.lrcList = list;
		content.handler.sendEmptyMessage(1);
	}
}
