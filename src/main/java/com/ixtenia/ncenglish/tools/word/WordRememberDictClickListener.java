/*
 * Opens one of two configured URLs through CommonUtils.launchGame, chosen by the action code fixed
 * at construction. It then cancels the confirm dialog.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;

class WordRememberDictClickListener implements View.OnClickListener {

    private final WordRemember remember;
    private final int action;

    WordRememberDictClickListener(WordRemember r, int a) {
        remember = r;
        action = a;
    }

    @Override
    public void onClick(View v) {
        // Codes 1 and 2 each choose a page. Any other code only cancels the dialog.
        if (action == 1) {
            CommonUtils.launchGame(remember, AppConfig.chinaDictUrl, "现代汉语词典", "china_dict", false);
        } else if (action == 2) {
            CommonUtils.launchGame(remember, AppConfig.englishDictUrl, "英汉字典", "english_dict", false);
        }
        // The cancel runs whichever branch was taken.
        if (remember.confirmDialog != null) {
            remember.confirmDialog.cancel();
        }
    }
}
