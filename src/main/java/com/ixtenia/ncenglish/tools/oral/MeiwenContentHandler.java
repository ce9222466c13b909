/*
 * Turns message codes into screen states for MeiwenContent. Code 1 checks whether lrcList holds
 * data and posts 18 or 2, code 2 shows the error view, and code 18 builds or refreshes the list
 * adapter.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.os.Handler;
import android.os.Message;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;

class MeiwenContentHandler extends Handler {

	private final MeiwenContent content;

	MeiwenContentHandler(MeiwenContent context) {
		content = context;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// One line or more counts as loaded; a null or empty list is passed on as message 2.
			if (content.lrcList != null && content.lrcList.size() >= 1) {
				content.handler.sendEmptyMessage(18);
				content.emptyLayout.showList();
			} else {
				content.handler.sendEmptyMessage(2);
			}
			break;
		case 2:
			content.emptyLayout.showError();
			break;
		case 18:
			// Only the first pass builds the adapter. It is wrapped in a right-swing animation
			// inside a bottom-swing one, with 1200 ms duration and a 300 ms initial delay. Later
			// passes just notify the existing adapter.
			if (content.adapter != null) {
				content.adapter.notifyDataSetChanged();
			} else {
				content.adapter = new MeiwenLrcAdapter(content);
				AnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(
						new SwingRightInAnimationAdapter(content.adapter));
				animationAdapter.setAnimationDurationMillis(1200);
				animationAdapter.setInitialDelayMillis(300);
				animationAdapter.setAbsListView(content.listView);
				content.listView.setAdapter(animationAdapter);
			}
			break;
		}
		super.handleMessage(msg);
	}
}
