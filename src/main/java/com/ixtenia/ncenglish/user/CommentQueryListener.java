/*
 * Receives a comment query result, stores it in the screen's fetched list and reports the outcome
 * to the screen's load handler as a message code. A non-empty result sends 0, 1 or 2 for load
 * modes 1, 2 and 3. An empty result in any of those modes, or any error, sends 3. Any other mode
 * only stores the list.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.ChatCommentBean;

import java.util.List;

class CommentQueryListener extends FindListener<ChatCommentBean> {
	final ChatInfoComment	owner;
	private final int		loadMode;
	private final boolean	keepPage;

	CommentQueryListener(ChatInfoComment chatinfocomment, int i, boolean flag) {
		super();
		owner = chatinfocomment;
		loadMode = i;
		keepPage = flag;
	}

	@Override
	public void onError(int i, String s) {
		owner.loadHandler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(List<ChatCommentBean> list) {
		owner.fetchedComments = list;
		if (loadMode == 1)
			if (owner.fetchedComments != null && owner.fetchedComments.size() >= 1)
				owner.loadHandler.sendEmptyMessage(0);
			else {
				// An empty mode-1 result moves the page back one step unless keepPage is set; for
				// example, page 4 becomes 3.
				if (!keepPage) {
					ChatInfoComment chatinfocomment = owner;
					chatinfocomment.page = chatinfocomment.page - 1;
				}
				owner.loadHandler.sendEmptyMessage(3);
			}
		else if (loadMode == 2) {
			if (owner.fetchedComments != null && owner.fetchedComments.size() >= 1)
				owner.loadHandler.sendEmptyMessage(1);
			else {
				// Mode 2 always moves the page back one step on an empty result.
				ChatInfoComment chatinfocomment1 = owner;
				chatinfocomment1.page = chatinfocomment1.page - 1;
				owner.loadHandler.sendEmptyMessage(3);
			}
		} else if (loadMode == 3)
			if (owner.fetchedComments != null && owner.fetchedComments.size() >= 1)
				owner.loadHandler.sendEmptyMessage(2);
			else
				owner.loadHandler.sendEmptyMessage(3);
	}
}
