/*
 * Flips the "background" boolean preference on each click and swaps the checkbox icon to match; an
 * unset preference counts as true, so the first click turns it off.
 */
package com.ixtenia.ncenglish;

import android.view.View;
import android.widget.ImageView;

import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * 切换后台播放
 */
class BackgroundToggleListener implements View.OnClickListener {
    private final ImageView icon;
    final ArticalDetail detail;

    BackgroundToggleListener(ArticalDetail articalDetail, ImageView imageView) {
        this.detail = articalDetail;
        this.icon = imageView;
    }

    @Override
    public void onClick(View view) {
        try {
            // The normal icon stands for off and the focused icon for on, the same pairing the
            // notice toggle uses.
            if (PrefsHelper.getBooleanPref("background", true)) {
                this.icon.setImageResource(R.drawable.checkbox_normal);
                PrefsHelper.putBooleanPref("background", false);
            } else {
                this.icon.setImageResource(R.drawable.checkbox_focused);
                PrefsHelper.putBooleanPref("background", true);
            }
        } catch (Exception e) {
        }
    }
}
