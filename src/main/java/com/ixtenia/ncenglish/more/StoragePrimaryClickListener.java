/*
 * Click handler for the primary storage option in the path dialog. It gives selectedView the
 * chosen icons and otherView the plain ones. Then, only if currentPath differs from the stored
 * main directory, it puts currentPath in tempPath, closes the dialog and sends message 5 so the
 * activity's handler saves and applies the path.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.StorageUtils;

/**
 * 主存储点击事件
 * 
 */
class StoragePrimaryClickListener implements View.OnClickListener {

	final ActivityLearnModel activity;
	private final TextView selectedView;
	private final TextView otherView;

	StoragePrimaryClickListener(ActivityLearnModel activity,
			TextView selectedView, TextView otherView) {
		this.activity = activity;
		this.selectedView = selectedView;
		this.otherView = otherView;
	}

	@Override
	public void onClick(View v) {

		selectedView.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.dialog_choose_down, 0,
				R.drawable.ic_good);
		otherView.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.dialog_choose, 0,
				R.drawable.ic_add);
		// Choosing the directory already in use only updates the icons and leaves the dialog open.
		if (!StorageUtils.getMainDir()
				.equals(activity.currentPath)) {
			activity.tempPath = activity.currentPath;
			if (activity.pathDialog != null)
				activity.pathDialog.dismiss();
			activity.handler.sendEmptyMessage(5);
		}
	}
}
