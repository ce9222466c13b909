/*
 * Turns MainLoadTask results into UI state. Message 1 shows the list and queues message 18.
 * Message 2 shows the error view when nothing was loaded and the list otherwise. Message 18
 * creates the LevelListAdapter once, then only refreshes it.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
	final EnglishWriteMain main;

	MainHandler(EnglishWriteMain main) {
		this.main = main;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 加载成功
			if (main.writeMainList != null
					&& main.writeMainList.size() >= 1) {
				main.emptyLayout.showList();
				// Adapter creation and refresh are routed through message 18, so both happen in a
				// single place.
				main.handler
						.sendEmptyMessage(18);
			}
			break;
		case 2:
			// 刷新结束
			if (main.writeMainList == null
					|| main.writeMainList.size() < 1) {
				main.emptyLayout.showError();
			} else {
				main.emptyLayout.showList();
			}
			break;
		case 18:
			if (main.adapter == null) {
				main.adapter = new LevelListAdapter(main);
				main.listView.setAdapter(main.adapter);
			} else {
				main.adapter.notifyDataSetChanged();
			}
			break;
		}
		super.handleMessage(msg);
	}
}
