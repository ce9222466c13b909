/*
 * Plays one conversation entry aloud: for each item it takes the description, or the source when
 * the description is empty, joins them with commas and passes the string to activity.playAudio.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.bean.TranslateBean;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.List;

class TextListClickListener implements View.OnClickListener {

    final TranslateActivity activity;

    private final int position;

    TextListClickListener(TranslateActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // An index no longer in transList, or any other failure, is swallowed and plays nothing.
        try {
            StringBuffer buffer = new StringBuffer();
            List<TranslateBean> items = activity.transList.get(position).getMList();

            // Two items, the first with description "a" and the second with only source "b", give
            // "a,b,".
            for (int i = 0; i < items.size(); i++) {
                if (CommonUtils.isNotEmpty(items.get(i).getDesc())) {
                    buffer.append(items.get(i).getDesc()).append(",");
                } else {
                    buffer.append(items.get(i).getSrc()).append(",");
                }
            }
            activity.playAudio(buffer.toString());
        } catch (Exception e) {

        }
    }
}
