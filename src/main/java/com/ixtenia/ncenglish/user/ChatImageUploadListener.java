/*
 * Continues publishing after an image upload: success hands the uploaded file to publish, and
 * failure clears isPublishing so the user can submit again, then shows a network toast. Progress
 * is ignored.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.UploadFileListener;

/**
 * @功能： 上传图片回调
 * 
 */
class ChatImageUploadListener extends UploadFileListener {

	final ChatInfoPublish activity;
	private final BmobFile file;

	public ChatImageUploadListener(ChatInfoPublish activity,
			BmobFile bmobFile) {
		this.activity = activity;
		this.file = bmobFile;
	}

	@Override
	public void onProgress(Integer progress) {

	}

	@Override
	public void onSuccess() {
		activity.publish(file);
	}

	@Override
	public void onFailure(int cod, String msg) {
		activity.isPublishing = false;
		activity.showToast("图片上传失败,请检查网络连接!");
	}
}
