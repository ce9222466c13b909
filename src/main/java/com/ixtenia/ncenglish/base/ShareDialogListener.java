/*
 * Handles the two buttons of the dialog that GrammarDatabaseActivity.onDataUnavailable shows.
 * Cancel finishes the activity, and confirm asks GameInstaller to download into AppConfig.dataDir.
 * The inputText passed to confirm is not used.
 */
package com.ixtenia.ncenglish.base;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.more.GameInstaller;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog.DialogClickListener;

class ShareDialogListener implements DialogClickListener {

    final GrammarDatabaseActivity activity;

    ShareDialogListener(GrammarDatabaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {
        activity.finish();
    }

    @Override
    public void confirm(String inputText) {
        GameInstaller.getInstance().startDownloadWithOptions(activity, "nceWord.eng", AppConfig.dataDir, "", "nceWord", ResourceHelper.getString(R.string.teng_xun_nsekaigou), "2.57", 2700831);
    }
}
