/*
 * Handles a dialog in PhoneticActivity. Confirming starts a GameInstaller download into
 * AppConfig.downloadDir with fixed identifier and version arguments and a title from string
 * resources; cancelling does nothing.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.more.GameInstaller;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

class PhoneticDialogListener implements IOSDialog.DialogClickListener {

    final PhoneticActivity phoneticActivity;

    PhoneticDialogListener(PhoneticActivity phoneticactivity)
    {
        phoneticActivity = phoneticactivity;
    }

    @Override
    public void cancel()
    {
    }

    @Override
    public void confirm(String s)
    {
        GameInstaller.getInstance().startDownloadWithOptions(phoneticActivity, "yb.eng", AppConfig.downloadDir, "", "yb", ResourceHelper.getString(R.string.download_phonetic_title), "5.5", 5773909);
    }
}
