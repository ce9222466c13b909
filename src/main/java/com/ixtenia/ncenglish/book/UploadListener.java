/*
 * Waits for the recorded audio upload, then posts the comment with the uploaded file, the pop's
 * text and the duration.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.UploadFileListener;

class UploadListener extends UploadFileListener {

	/**
	 * Gives access to the fragment through f.f.
	 */
	final PopSendListener f;
	private final BmobFile file;
	private final String comment;
	private final int duration;

	UploadListener(PopSendListener f, BmobFile file, String comment,
			int duration) {
		this.f = f;
		this.file = file;
		this.comment = comment;
		this.duration = duration;
	}
	
	@Override
	public void onFailure(int arg0, String arg1) {
		// On failure only a toast shows, and the pop stays open so the user can press send again.
		f.f.showToast("发送失败,请重新点击发送试试!");
	}

	@Override
	public void onProgress(Integer arg0) {
	}

	@Override
	public void onSuccess() {
		// The pop is closed before sendComment, which takes its audio branch because a file is
		// passed.
		f.f.popRecord.setVisibility(View.GONE);
		f.f.popRecord.stopAndReset();
		f.f.sendComment(file, comment, duration);
	}
}
