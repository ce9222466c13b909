/*
 * Receives results from the speech recognizer dialog and parses the JSON result into text. Text
 * that is more than a lone punctuation mark, received while the network is up, is put in the input
 * box. The listener then stops listening, closes the dialog and, if speech_auto is on, clicks
 * textButton. With no network it shows a tip instead, and recognition errors appear as a toast.
 */
package com.ixtenia.ncenglish.tools;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.JsonTextParser;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;

class SpeechDialogListener implements RecognizerDialogListener {
    final RabotsChat chat;

    SpeechDialogListener(RabotsChat chat) {
        this.chat = chat;
    }

    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
        String result = JsonTextParser.parseJsonWords(results.getResultString().trim());
        // A result that is only one punctuation character is dropped. For example, "?" is ignored
        // while "ok?" passes.
        if (CommonUtils.isNotEmpty(result) && !(result.equals("。") || result.equals(".") ||
                result.equals("！") || result.equals("？") || result.equals("!") ||
                result.equals("?") || result.equals(",") || result.equals("，"))) {
            if (NetworkUtil.isNetworkAvailable(chat)) {
                // Drops one leading mark per pass while the text starts with either mark and still
                // has at least two characters.
                while ((result.startsWith("。") || result.startsWith("\"")) && result.length() >= 2) {
                    // For example, a leading quote followed by hi becomes hi, while a lone quote
                    // mark of length 1 is left and then trimmed.
                    result = result.substring(1, result.length());
                }
                result = result.trim();
                chat.inputEdit.setText(result);
                if (chat.speechRecognizer.isListening()) {
                    chat.speechRecognizer.stopListening();
                }
                if (chat.recognizerDialog.isShowing()) {
                    chat.recognizerDialog.cancel();
                }
                if (PrefsHelper.getBooleanPref("speech_auto", true)) {
                    chat.textButton.performClick();
                }
            } else {
                chat.showBigTips(R.drawable.smiley_cry, R.string.network_exception);
            }
        }
    }

    @Override
    public void onError(SpeechError error) {
        chat.showToast(error.getPlainDescription(true));
    }
}
