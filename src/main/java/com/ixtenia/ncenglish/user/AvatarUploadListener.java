package com.ixtenia.ncenglish.user;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.UploadFileListener;

/**
 * Once the avatar file is stored, its URL is saved to the user row.
 */
class AvatarUploadListener extends UploadFileListener {

	final ActivityUserInfo activity;
	private final BmobFile file;

	AvatarUploadListener(ActivityUserInfo activity, BmobFile file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void onProgress(Integer progress) {
	}

	@Override
	public void onSuccess() {
		activity.updateAvatar(file.getFileUrl(activity));
	}

	@Override
	public void onFailure(int code, String msg) {
		activity.showToast("头像上传失败,请检查网络连接!");
	}
}
