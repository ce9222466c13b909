/*
 * Launches com.example.voaenglish when that package is installed. Otherwise it shows a confirm
 * dialog with the desc_download_app text, and the same package name is used for both the check and
 * the launch.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

class TedStoryOpenAppClickListener implements View.OnClickListener {
    final TEDSturyContent content;

    TedStoryOpenAppClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isPackageInstalled(this.content, "com.example.voaenglish")) {
            CommonUtils.showConfirmDialog(this.content, R.string.desc_download_app);
        } else {
            CommonUtils.launchApp(this.content, "com.example.voaenglish");
        }
    }
}
