/*
 * Flips the "notice" preference on each click and sets the checkbox icon to match; an unset
 * preference counts as on, so the first click turns it off.
 */
package com.ixtenia.ncenglish;

import android.view.View;
import android.widget.ImageView;

import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * 切换通知开关
 */
class NoticeToggleListener implements View.OnClickListener {
    private final ImageView icon;
    final ArticalDetail detail;

    NoticeToggleListener(ArticalDetail articalDetail, ImageView imageView) {
        this.detail = articalDetail;
        this.icon = imageView;
    }

    @Override
    public void onClick(View view) {
        try {
            // Failures from the preference store or the icon are swallowed without feedback.
            if (PrefsHelper.getBooleanPref("notice", true)) {
                this.icon.setImageResource(R.drawable.checkbox_normal);
                PrefsHelper.putBooleanPref("notice", false);
            } else {
                this.icon.setImageResource(R.drawable.checkbox_focused);
                PrefsHelper.putBooleanPref("notice", true);
            }
        } catch (Exception e) {
        }
    }
}
