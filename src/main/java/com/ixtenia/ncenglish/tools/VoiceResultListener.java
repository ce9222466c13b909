/*
 * Turns a speech recognition result into a translation request. A result that is empty or a lone
 * punctuation mark is dropped, and being offline shows a tip. Otherwise leading "。" and quote
 * characters are stripped, listening and the dialog are stopped, and an input entry plus an empty
 * result entry are appended to transList with selectedPosition on the empty one, before posting
 * what-code 18 and calling requestTranslation.
 */
package com.ixtenia.ncenglish.tools;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.TransBean;
import com.ixtenia.ncenglish.bean.TranslateBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.JsonTextParser;
import com.ixtenia.ncenglish.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

class VoiceResultListener implements RecognizerDialogListener {

    final TranslateActivity activity;

    VoiceResultListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(SpeechError error) {
        // A recognition error only shows its description as a toast; the list is not changed.
        activity.showToast(error.getPlainDescription(true));
    }

    @Override
    public void onResult(RecognizerResult item, boolean isLast) {
        String text = JsonTextParser.parseJsonWords(item.getResultString()
                .trim());
        if (!CommonUtils.isNotEmpty(text)
                || (text.equals("。") || text.equals(".") || text.equals("！")
                || text.equals("？") || text.equals("!") || text.equals("?")
                || text.equals(",") || text.equals("，"))) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            activity.showBigTips(R.drawable.sleep, R.string.offline_tips);
            return;
        }
        // Strips one leading character per pass while at least two remain, so "。\"hi" becomes "hi"
        // but a lone quote is kept.
        while (text.startsWith("。") || text.startsWith("\"")) {
            if (text.length() >= 2) {
                text = text.substring(1, text.length());
            } else {
                break;
            }
        }
        if (activity.speechRecognizer.isListening()) {
            activity.speechRecognizer.stopListening();
        }
        if (activity.recognizerDialog.isShowing()) {
            activity.recognizerDialog.cancel();
        }

        // Trimming happens after stripping, so spaces left behind a removed character are dropped
        // too.
        text = text.trim();
        TransBean sourceBean = new TransBean();
        List<TranslateBean> sourceItems = new ArrayList<>();
        sourceItems.add(new TranslateBean(text));
        sourceBean.setMList(sourceItems);
        sourceBean.setStatePlace(1);

        activity.transList.add(sourceBean);
        TransBean targetBean = new TransBean();
        targetBean.setMList(new ArrayList<TranslateBean>());
        targetBean.setStatePlace(0);

        activity.transList.add(targetBean);
        activity.selectedPosition = activity.transList.size() - 1;

        activity.handler.sendEmptyMessage(18);

        activity.requestTranslation(text);
    }

}
