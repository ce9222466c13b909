/*
 * Drives a version check. onStart shows the loading dialog, and onFinish and onFail dismiss it.
 * onSuccess parses the response into an UpdateBean. A version code newer than the installed one
 * opens a dialog with the changelog, whose confirm button goes to UpdateConfirmListener; otherwise
 * a tip says the app is already current.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.UpdateBean;
import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.IOSDialog;

/**
 * 更新检查回调
 * 
 */
class UpdateCheckCallback extends im.fir.sdk.VersionCheckCallback {

	final ActivityAbout activity;

	UpdateCheckCallback(ActivityAbout activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissDialog();
	}

	@Override
	public void onFail(Exception paramException) {
		super.onFail(paramException);
		activity.dismissDialog();
	}

	@Override
	public void onSuccess(String response) {
		UpdateBean updateBean = NetApi.parseUpdateBean(response);
		// Example: a remote version of 12 against an installed 11 offers the update, while a
		// remote version of 11 or a null parse result shows the tip.
		if (updateBean != null
				&& updateBean.getVersion() > CommonUtils
						.getVersionCode(activity)) {
			IOSDialog.showSelectDialog(activity,
					activity.tran2(updateBean.getChangelog()),
					new UpdateConfirmListener(this, updateBean));
		} else {
			activity.showBigTips(R.drawable.ic_bigtips_dizzy,
					activity.tran2("已经是最新版本"));
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Shows the loading dialog, which onFinish and onFail dismiss.
		activity.showLoadDialog();
	}

}
