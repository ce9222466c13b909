/*
 * Continues posting a comment once its picture has uploaded. Success passes the uploaded file to
 * addComment. Failure clears the sending flag so posting can be tried again and shows a network
 * error toast. Upload progress is ignored.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.UploadFileListener;

class PicUploadListener extends UploadFileListener {
	final ChatInfoComment	owner;
	private final BmobFile	picFile;

	PicUploadListener(ChatInfoComment chatinfocomment,
			BmobFile bmobfile) {
		super();
		owner = chatinfocomment;
		picFile = bmobfile;
	}

	@Override
	public void onFailure(int errorCode, String error) {
		owner.sending = false;
		owner.showToast("图片上传失败,请检查网络连接!");
	}

	@Override
	public void onProgress(Integer progress) {
	}

	@Override
	public void onSuccess() {
		owner.addComment(picFile);
	}
}
