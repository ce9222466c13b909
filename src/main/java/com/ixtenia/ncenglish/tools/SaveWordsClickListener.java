/*
 * On click, joins the source text of every item in the bound transList entry with commas, shows
 * the audio toast and hands the string to the activity's audioPlayer with accent argument 2.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.TranslateBean;

import java.util.List;

class SaveWordsClickListener implements View.OnClickListener {

    final TranslateActivity activity;

    private final int position;

    SaveWordsClickListener(TranslateActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Each source gets a trailing comma, so sources "one" and "two" give "one,two,"; an empty
        // item list gives an empty string.
        StringBuffer buffer = new StringBuffer();
        List<TranslateBean> items = activity.transList.get(position).getMList();

        for (int i = 0; i < items.size(); i++) {
            buffer.append(items.get(i).getSrc()).append(",");
        }
        activity.showToast(R.string.audio_toast);
        activity.audioPlayer.playWordWithAccent(buffer.toString(), 2);
    }
}
