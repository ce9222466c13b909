/*
 * On confirmation, adds one to the topic's report count, sends the update without a result
 * listener and shows a success toast at once. Cancelling does nothing.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.ncenglish.widget.IOSDialog;

class ReportConfirmListener implements IOSDialog.DialogClickListener {
	final ReportClickListener	owner;

	ReportConfirmListener(ReportClickListener reportclicklistener) {
		owner = reportclicklistener;
	}

	@Override
	public void cancel() {
	}

	@Override
	public void confirm(String msg) {
		owner.owner.comment.increment("report");
		owner.owner.comment.update(owner.owner);
		owner.owner.showToast("举报成功");
	}
}
