/*
 * This is a Bmob query callback. On success it stores the returned server list in the fragment,
 * may extend the "reflesh_nce" preference, and posts message 90. On error it posts message 91
 * instead.
 */
package com.ixtenia.ncenglish.book;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.choiceServer;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.List;

class ChoiceServerFindListener extends FindListener<choiceServer> {
	final BookFragment outer;
	private final boolean updatePrefs;

	ChoiceServerFindListener(BookFragment outer, boolean updatePrefs) {
		this.outer = outer;
		this.updatePrefs = updatePrefs;
	}

	@Override
	public void onError(int errorCode, String msg) {
		outer.handler.sendEmptyMessage(91);
	}

	@Override
	public void onSuccess(List<choiceServer> result) {
		outer.serverList = result;
		if (updatePrefs) {
			String refleshVersion = PrefsHelper.getStringPref(
					"reflesh_nce", "1-0");
			// The text is appended, never replaced. A stored "1-0" becomes "1-0#0-0", so the value
			// grows on each such success.
			refleshVersion += "#0-0";
			PrefsHelper.putStringPref("reflesh_nce", refleshVersion);
		}
		outer.handler.sendEmptyMessage(90);
	}
}
