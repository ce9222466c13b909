/*
 * Handles the translate button: checks the input and the network, appends an input entry with the
 * typed text and an empty result entry to transList, records the empty entry's index as
 * selectedPosition, clears the box and asks the activity to translate. TranslateWorker later
 * writes its result into that slot.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.TransBean;
import com.ixtenia.ncenglish.bean.TranslateBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

class SubmitTranslateClickListener implements View.OnClickListener {

    final TranslateActivity activity;

    SubmitTranslateClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.inputEdit.getText().toString();

        // Whitespace-only input counts as empty and only shows the tip; nothing is added.
        if (text == null || text.trim().length() < 1) {
            activity.showBigTips(R.drawable.smiles, R.string.trans_input_toast);
            return;
        }

        CommonUtils.toggleSoftInput(activity, false);

        // The keyboard is hidden before the network check, so it closes even when offline.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            activity.showBigTips(R.drawable.sleep, R.string.offline_tips);
            return;
        }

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
        // Index of the empty result entry; e.g. 5 after the list grows from 4 to 6 entries.
        activity.selectedPosition = activity.transList.size() - 1;

        activity.inputEdit.setText("");

        // Only the request is cut to 600 characters; the input entry keeps the full text, so a
        // 750-character input shows in full but only its first 600 are translated.
        if (text.length() >= 600) {
            text = text.substring(0, 600);
        }

        activity.requestTranslation(text);
    }
}
