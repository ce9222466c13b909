/*
 * Each click builds a new dialog in the transparent style, filled with the guide layout. Touching
 * outside the dialog closes it.
 */
package com.ixtenia.ncenglish;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

class SettingDialogClickListener implements View.OnClickListener {
	final ActivitySetting activity;

	SettingDialogClickListener(ActivitySetting activitySetting) {
		activity = activitySetting;
	}

	@Override
	public void onClick(View v) {
		Dialog dialog = new Dialog(activity, R.style.transparent);
		View view = LayoutInflater.from(activity).inflate(
				R.layout.layout_guide, null);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
}
