/*
 * Looks up the SmartTextView's selected word, lowercased with the default locale, and posts the
 * outcome to uiHandler. It sends code 110 with the result, 112 when no translation was found, or
 * 113 when there is no network.
 */
package com.simple.widget.smartext;

import android.os.Message;

import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;

import java.util.Locale;

class LookupTask implements Runnable {
    final SmartTextView textView;
    LookupTask(SmartTextView textView){
        this.textView = textView;
    }

    @Override
    public void run() {
        try {
            LookupResult result = null;

            // Words made only of ASCII letters go through lookupWord, which can answer from the
            // local database, so they skip the network check. Anything else needs the network for
            // lookupHujiang.
            if (this.textView.matches("^[A-Za-z]+$",this.textView.selectedWord)) {
                //非数字
                result = DictionaryLookup.lookupWord(this.textView.selectedWord.toLowerCase(Locale.getDefault()));
            } else if (NetworkUtil.isNetworkAvailable(this.textView.context)) {
                result = DictionaryLookup.lookupHujiang(this.textView.selectedWord.toLowerCase(Locale.getDefault()));
            } else {
                this.textView.uiHandler.sendEmptyMessage(113);
                return;
            }

            Message message;
            // A result with an empty translation also counts as no data.
            if (result == null || result == null || !CommonUtils.isNotEmpty(result.getTranslation())) {
                this.textView.uiHandler.sendEmptyMessage(112);
                return;
            }
            message = this.textView.uiHandler.obtainMessage();
            message.what = 110;
            message.obj = result;
            this.textView.uiHandler.sendMessage(message);
        } catch (Exception e) {
        }
    }
}
