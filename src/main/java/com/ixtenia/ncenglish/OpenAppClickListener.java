/*
 * Launches another app by its package name, or shows an install prompt dialog when that package is
 * not installed on the device.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

class OpenAppClickListener implements View.OnClickListener {

	final NewsContent content;

	OpenAppClickListener(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isPackageInstalled(content, "com.ixtenia.voaenglish")) {
			CommonUtils.showConfirmDialog(content, R.string.install_voa);
		} else {

			 
			CommonUtils.launchApp(content, "com.ixtenia.voaenglish");
			 
		}
	}
}
