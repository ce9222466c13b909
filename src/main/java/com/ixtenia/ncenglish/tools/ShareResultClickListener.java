/*
 * Builds the text of one conversation entry and opens the activity's word popup with it, anchored
 * to the row's speak icon or share icon depending on the entry's statePlace.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.bean.TranslateBean;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.List;

class ShareResultClickListener implements View.OnClickListener {

    final TranslateActivity activity;

    private final int position;

    private final TransViewHolder holder;

    ShareResultClickListener(TranslateActivity activity, int position, TransViewHolder holder) {
        this.activity = activity;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        StringBuffer buffer = new StringBuffer();
        List<TranslateBean> items = activity.transList.get(position).getMList();

        // Each item contributes its description and, when the entry has showZh on, its source
        // after it; an item without a description contributes only its source. Every part ends in
        // a newline, so description "D" with source "S" and showZh on gives "D\nS\n".
        for (int i = 0; i < items.size(); i++) {
            String str = items.get(i).getDesc();
            if (CommonUtils.isNotEmpty(str)) {
                buffer.append(str).append("\n");
                if (activity.transList.get(position).isShowZh()) {
                    buffer.append(items.get(i).getSrc()).append("\n");
                }
            } else {
                buffer.append(items.get(i).getSrc()).append("\n");
            }
        }
        // statePlace 1 is the value TransHistoryAdapter draws as an input bubble; any other value
        // anchors the popup to the share icon.
        if (activity.transList.get(position).getStatePlace() == 1) {
            activity.showWordPopup(holder.speakIcon, buffer.toString(), position);
        } else {
            activity.showWordPopup(holder.shareIcon, buffer.toString(), position);
        }
    }
}
