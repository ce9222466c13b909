package com.ixtenia.ncenglish.more;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * 存储路径修改结果
 */
class StorageDirHandler extends Handler {

	final ActivityLearnModel activity;

	StorageDirHandler(ActivityLearnModel activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 5:// 存储路劲修改成功
			activity.dismissDialog();
			// Saves tempPath as main_dirs and shows it, then calls init. Message 6 only
			// reports the failure.
			PrefsHelper.putStringPref("main_dirs", activity.tempPath);
			activity.showToast(R.string.tip_dir_chang_success);
			activity.pathText.setText(activity.tempPath);
			AppConfig.init();
			break;
		case 6:// 存储路径修改失败
			activity.dismissDialog();
			activity.showToast(R.string.tip_dir_chang_fail);
			break;
		}
		super.handleMessage(msg);
	}
}
