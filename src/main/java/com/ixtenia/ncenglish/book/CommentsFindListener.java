/*
 * Stores each fetched batch in the fragment's pendingComments and posts a code chosen by the
 * request type: type 1 gives 0, type 2 gives 1 and type 3 gives 2. A null or empty batch, or an
 * error, gives 3.
 */
package com.ixtenia.ncenglish.book;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.CommentsBean;

import java.util.List;

class CommentsFindListener extends FindListener<CommentsBean> {

	final CommentFragment f;
	private final int type;

	CommentsFindListener(CommentFragment f, int type) {
		this.f = f;
		this.type = type;
	}

	@Override
	public void onError(int arg0, String arg1) {
		f.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(List<CommentsBean> list) {
		f.pendingComments = list;
		if (type == 1) {
			if (f.pendingComments == null || f.pendingComments.size() < 1) {
				// For types 1 and 2, an empty result lowers page, e.g. from 0 to -1, which
				// loadComments clamps back to 0.
				f.page = f.page - 1;
				f.handler.sendEmptyMessage(3);
			} else {
				f.handler.sendEmptyMessage(0);
			}
		} else if (type == 2) {
			if (f.pendingComments == null || f.pendingComments.size() < 1) {
				f.page = f.page - 1;
				f.handler.sendEmptyMessage(3);
			} else {
				f.handler.sendEmptyMessage(1);
			}
		} else if (type == 3) {
			// An empty load-more leaves page unchanged, since showComments never ran to advance
			// it.
			if (f.pendingComments == null || f.pendingComments.size() < 1) {
				f.handler.sendEmptyMessage(3);
			} else {
				f.handler.sendEmptyMessage(2);
			}
		}
	}
}
