/*
 * Dialog callback bound to one list index. Confirming calls the activity's downloadItem with that
 * index, while cancelling does nothing and the edit value is ignored.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.widget.IOSDialog.DialogClickListener;

/**
 * 对话框确认后处理指定位置的条目
 *
 */
class DeleteConfirmListener implements DialogClickListener {

	final WordNetDownload activity;
	private final int index;

	DeleteConfirmListener(WordNetDownload activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void cancel() {

	}

	@Override
	public void confirm(String editValue) {
		activity.downloadItem(index);

	}

}
