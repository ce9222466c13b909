package com.ixtenia.ncenglish.tools.oral;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.MeiweiBean;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.List;

/**
 * Bmob callback for the page query: success stores the beans in beanList and posts message 1,
 * failure posts message 2.
 */
class MeiwenPageQueryListener extends FindListener<MeiweiBean> {
	private final boolean refresh;
	final MeiwenPage page;

	MeiwenPageQueryListener(MeiwenPage page, boolean refresh) {
		this.page = page;
		this.refresh = refresh;
	}

	@Override
	public void onError(int arg0, String arg1) {
		page.handler.sendEmptyMessage(2);
	}

	@Override
	public void onSuccess(List<MeiweiBean> list) {
		page.beanList = list;
		if (refresh) {// 只有刷新才需要记录
			// Appends "#0-0" to the stored reflesh_mw string, starting from "1-0" when nothing is
			// stored, so two refreshes give "1-0#0-0#0-0".
			PrefsHelper.putStringPref("reflesh_mw",
					PrefsHelper.getStringPref("reflesh_mw", "1-0") + "#0-0");
		}
		page.handler.sendEmptyMessage(1);
	}
}
