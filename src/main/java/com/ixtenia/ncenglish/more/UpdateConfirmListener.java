/*
 * Confirm handler for the update dialog. It builds a file name from nce_ plus the version and
 * hands the bean's install URL to CommonUtils.launchGame with that name. Cancel does nothing.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.bean.UpdateBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.IOSDialog.DialogClickListener;

/**
 * 选择决定按钮事件
 * 
 */
class UpdateConfirmListener implements DialogClickListener {
	final UpdateCheckCallback parent;
	private final UpdateBean bean;

	UpdateConfirmListener(UpdateCheckCallback parent, UpdateBean bean) {
		this.parent = parent;
		this.bean = bean;
	}

	@Override
	public void cancel() {

	}

	@Override
	public void confirm(String editValue) {
		// Example: version 12 gives the name nce_12.
		String fileName = "nce_" + bean.getVersion();
		CommonUtils.launchGame(parent.activity, bean.getInstallUrl(), "省心新概念新版本",
				fileName, false);
	}
}
