/*
 * Closes the confirm dialog, then launches the dictionary matching dictType through
 * CommonUtils.launchGame, using the AppConfig target and its label and key. Types other than 1 and
 * 2 only close the dialog.
 */
package com.simple.widget.smartext;

import android.content.Context;
import android.view.View;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;

class OpenDictClickListener implements View.OnClickListener {
    final SmartTextView textView;
    private final int dictType;
    private final Context context;
    OpenDictClickListener(SmartTextView textView,int dictType,Context context){
        this.textView = textView;
        this.dictType = dictType;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        if (this.textView.confirmDialog != null){
            this.textView.confirmDialog.cancel();
        }

        // Type 1 opens the Chinese dictionary and type 2 the English-Chinese one.
        if (this.dictType == 1) {
            CommonUtils.launchGame(this.context, AppConfig.chinaDict, "现代汉语词典", "china_dict", false);
        } else if (this.dictType == 2) {
            CommonUtils.launchGame(this.context, AppConfig.englishDict, "英汉字典", "english_dict", false);
        }
    }
}
