/*
 * Handles the result of fetching a download link for the activity. Both cases first dismiss the
 * progress dialog. On success, msg.obj is stored as filePath and the next step depends on the
 * network type.
 */
package com.ixtenia.ncenglish.more;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.NoticeToastHelper;

/**
 * 接收返回的下载地址信息
 *
 */
class DownloadUrlHandler extends Handler {

	final WordNetDownload activity;

	DownloadUrlHandler(WordNetDownload activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:// 获取下载链接成功，按网络状态处理
			activity.dismissDialog();
			activity.filePath = (String) msg.obj;
			int state = NetworkUtil.getNetworkType(activity);
			// Type 1 starts the download at once through message 3, type 2 asks first through
			// showDownloadDialog, and any other value shows the network error tip.
			if (state == 1) {
				activity.downloadHandler.sendEmptyMessage(3);
			} else if (state == 2) {
				activity.showDownloadDialog();
			} else {// 网络异常
				activity.showBigTips(R.drawable.ic_bigtips_dizzy,
						R.string.tip_network_error);
			}
			break;
		case 2:// 获取下载链接失败，给出提示
			activity.dismissDialog();
			NoticeToastHelper.showNotice(activity,
					activity.tran2("获取下载地址失败!") );
			break;

		}
		super.handleMessage(msg);
	}
}
