/*
 * Receives the course-list loading results on the handler's thread. Message 1 shows the list with
 * a CourseListAdapter wrapped first in a right-in and then in a bottom-in entrance animation.
 * Message 2 puts the empty layout back into its loading view.
 */
package com.ixtenia.ncenglish;

import android.os.Handler;
import android.os.Message;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;

class CourseIndexHandler extends Handler {

	final CourseIndex index;

	CourseIndexHandler(final CourseIndex index) {
		this.index = index;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {

		case 1:
			index.emptyLayout.showList();
			AnimationAdapter animation = new SwingBottomInAnimationAdapter(
					new SwingRightInAnimationAdapter(new CourseListAdapter(
							index)));
			animation.setAnimationDurationMillis(1200);
			animation.setInitialDelayMillis(300);
			// The outer animation adapter is bound to listView before it becomes that list's
			// adapter.
			animation.setAbsListView(index.listView);
			index.listView.setAdapter(animation);
			break;
		case 2:
			index.emptyLayout.showLoading();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
