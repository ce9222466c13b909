/*
 * Applies comment query results to the activity through its handler. Messages 0 and 2 append the
 * fetched batch to commentList and 1 replaces the list with it; each of these then increments
 * page, clears comments and posts 18. Message 18 builds the animated adapter on first use or
 * refreshes it. Message 3 ends both refresh indicators and, when nothing is listed, picks the
 * empty or error view.
 */
package com.ixtenia.ncenglish.more;

import android.os.Handler;
import android.os.Message;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;

class CommentHandler extends Handler {

	final CommentMain activity;
	CommentHandler(CommentMain activity) {
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (activity.commentList == null || activity.comments == null || activity.comments.size() < 1) {
				activity.handler.sendEmptyMessage(3);
				return;
			}
			// Skips the append when every fetched comment is already present according to the
			// beans' equals; a batch where only some comments are duplicates is added whole.
			if (!activity.commentList.containsAll(activity.comments)) {
				activity.commentList.addAll(activity.comments);
			}
			// page advances only after a non-empty batch has been merged.
			activity.page++;
			activity.comments = null;
			activity.handler.sendEmptyMessage(18);
			activity.emptyLayout.showList();
			// Posting 3 also stops the refresh indicators; commentList now holds the batch, so no
			// empty view is shown.
			activity.handler.sendEmptyMessage(3);
			break;
		case 1:
			if (activity.commentList == null || activity.comments == null || activity.comments.size() < 1) {
				activity.handler.sendEmptyMessage(3);
				return;
			}
			activity.commentList.clear();
			activity.commentList.addAll(activity.comments);
			activity.page++;
			activity.comments = null;
			activity.emptyLayout.showList();
			activity.handler.sendEmptyMessage(18);
			activity.refreshLayout.refreshComplete();
			break;
		case 2:
			if (activity.commentList == null || activity.comments == null || activity.comments.size() < 1) {
				activity.handler.sendEmptyMessage(3);
				return;
			}
			if (!activity.commentList.containsAll(activity.comments)) {
				activity.commentList.addAll(activity.comments);
			}
			activity.page++;
			activity.comments = null;
			activity.handler.sendEmptyMessage(18);
			activity.refreshLayout.loadMoreComplete();
			break;
		case 3:
			// Exceptions from the indicator or empty-view calls are swallowed.
			try {
				activity.refreshLayout.loadMoreComplete();
				activity.refreshLayout.refreshComplete();
				if (activity.commentList == null || activity.commentList.size() < 1) {
					// queryType 1 or 2 shows the empty view; any other value shows the error view.
					if (activity.queryType == 1 || activity.queryType == 2) {
						activity.emptyLayout.showEmpty();
					} else {
						activity.emptyLayout.showError();
					}
				}
			} catch (Exception e) {
			}

			break;
		case 18:
			if (activity.commentAdapter == null) {
				activity.commentAdapter = new CommentAdapter(activity);
				// Wraps the adapter so rows swing in from the bottom, 1000 ms per row after a 200
				// ms initial delay. The wrapper is bound to the list view and then set as its
				// adapter.
				AnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(activity.commentAdapter);
				animationAdapter.setAnimationDurationMillis(1000);
				animationAdapter.setInitialDelayMillis(200);
				animationAdapter.setAbsListView(activity.listView);
				activity.listView.setAdapter(animationAdapter);

			} else {
				activity.commentAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
