/*
 * Receives the result of an article query and reports it to the EnglishWriteInfo handler. The
 * results are always stored in info.pendingArticles first. The mode then picks the message: mode 1
 * sends 0, mode 2 sends 1 and mode 3 sends 2 when at least one article came back. An error or an
 * empty result sends 3.
 */
package com.ixtenia.ncenglish.tools;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.WriteArtical;

import java.util.List;

class ArticleFindListener extends FindListener<WriteArtical> {
	final EnglishWriteInfo info;
	private final int mode;

	ArticleFindListener(EnglishWriteInfo info, int mode) {
		this.info = info;
		this.mode = mode;
	}

	@Override
	public void onError(int code, String message) {
		info.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(List<WriteArtical> results) {
		info.pendingArticles = results;
		if (mode == 1) {
			if (info.pendingArticles != null
					&& info.pendingArticles.size() >= 1) {
				info.handler.sendEmptyMessage(0);
			} else {
				// An empty page in mode 1 or 2 steps pageIndex back by one, so the empty page is
				// not counted; mode 3 leaves it unchanged.
				info.pageIndex--;
				info.handler.sendEmptyMessage(3);
			}
		} else if (mode == 2) {
			if (info.pendingArticles != null
					&& info.pendingArticles.size() >= 1) {
				info.handler.sendEmptyMessage(1);
			} else {
				info.pageIndex--;
				info.handler.sendEmptyMessage(3);
			}
		} else if (mode == 3) {
			if (info.pendingArticles != null
					&& info.pendingArticles.size() >= 1) {
				info.handler.sendEmptyMessage(2);
			} else {
				info.handler.sendEmptyMessage(3);
			}
		}
	}
}
