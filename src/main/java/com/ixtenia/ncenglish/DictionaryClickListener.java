/*
 * Opens one of two dictionary pages, picked by the type given at construction, and then cancels
 * tipDialog if it exists.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * 打开所选词典
 */
class DictionaryClickListener implements View.OnClickListener {
    private final int type;
    final ArticalDetail detail;

    DictionaryClickListener(ArticalDetail articalDetail, int i) {
        this.detail = articalDetail;
        this.type = i;
    }

    @Override
    public void onClick(View view) {
        // Type 1 opens the Chinese dictionary and type 2 the English one; any other type opens
        // nothing but still closes the dialog.
        if (this.type == 1) {
            CommonUtils.launchGame(this.detail, AppConfig.chinaDictUrl, "现代汉语词典", "china_dict", false);
        } else if (this.type == 2) {
            CommonUtils.launchGame(this.detail, AppConfig.englishDictUrl, "英汉字典", "english_dict", false);
        }
        if (this.detail.tipDialog != null) {
            this.detail.tipDialog.cancel();
        }
    }
}
