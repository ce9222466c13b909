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
class UpdateCheckCallback extends r.a.a.b_2 {

	final ActivityAbout activity;

	UpdateCheckCallback(ActivityAbout activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		super.a();
		activity.dismissDialog();
	}

	@Override
	public void a(Exception paramException) {
		super.a(paramException);
		activity.dismissDialog();
	}

	@Override
	public void a(String response) {
		UpdateBean updateBean = NetApi.parseUpdateBean(response);
		// The dialog shows only when the parsed version is greater than the installed version
		// code. A null parse result is shown as already up to date.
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
	public void b() {
		super.b();
		// Shows the loading dialog, which a() and a(Exception) dismiss.
		activity.showLoadDialog();
	}

}
