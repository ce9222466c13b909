/*
 * Applies LookupTask's messages to the SmartTextView popup on the handler's looper thread. Code
 * 110 carries a LookupResult to display, 112 and 113 show the no-data and no-network strings, and
 * each of these codes hides the progress bar.
 */
package com.simple.widget.smartext;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * 处理查词结果的Handler
 *
 */
class LookupHandler extends Handler {
    final SmartTextView textView;

    LookupHandler(SmartTextView textView){
        this.textView = textView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 110:
                try {
                    textView.progressBar.setVisibility(View.GONE);
                    // Setting loaded lets AddToLearnClickListener save the translation shown in
                    // titleView.
                    textView.loaded = true;

                    LookupResult result = (LookupResult) msg.obj;
                    textView.titleView.setText(CommonUtils.localizeText(result.getTranslation()));

                    String example;
                    // media_type 1, which is the default, pairs audioUk with exampleZh; any other
                    // value pairs audioUs with example. The chosen audio goes into lastWord.
                    if (PrefsHelper.getIntPref("media_type", 1) == 1) {
                        textView.lastWord = result.getAudioUk();
                        example = result.getExampleZh();
                    } else {
                        textView.lastWord = result.getAudioUs();
                        example = result.getExample();
                    }

                    if (CommonUtils.isNotEmpty(example)) {
                        textView.wordView.setVisibility(View.VISIBLE);
                        // Phonetics are shown in brackets, so "ˈæpl" becomes "[ˈæpl]"; an empty
                        // phonetic hides the view instead.
                        textView.wordView.setText("[" + example.trim() + "]");
                    } else {
                        textView.wordView.setVisibility(View.GONE);
                    }

                    // With the notice preference on, which is the default, the sound button is
                    // clicked from code so the word is pronounced at once.
                    if (PrefsHelper.getBooleanPref("notice", true)){
                        textView.soundButton.performClick();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 112:
                try {
                    textView.progressBar.setVisibility(View.GONE);
                    textView.titleView.setText(R.string.no_data);
                } catch (Exception e) {
                }
                break;
            case 113:
                try {
                    textView.progressBar.setVisibility(View.GONE);
                    textView.titleView.setText(R.string.no_net);
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
