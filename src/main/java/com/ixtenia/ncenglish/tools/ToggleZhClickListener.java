/*
 * Flips whether one conversation entry shows its source text alongside the translation, relabels
 * the row's toggle button to match and posts what-code 18 to the activity's handler.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.R;

class ToggleZhClickListener implements View.OnClickListener {

    final TranslateActivity activity;

    private final int position;

    private final TransViewHolder holder;

    ToggleZhClickListener(TranslateActivity activity, int position, TransViewHolder holder) {
        this.activity = activity;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The label names the action the next click takes: hide_zh while source text is shown,
        // show_zh while it is hidden.
        if (activity.transList.get(position).isShowZh()) {
            holder.toggleZhButton.setText(R.string.show_zh);
            activity.transList.get(position).setShowZh(false);
        } else {
            holder.toggleZhButton.setText(R.string.hide_zh);
            activity.transList.get(position).setShowZh(true);
        }
        activity.handler.sendEmptyMessage(18);
    }
}
