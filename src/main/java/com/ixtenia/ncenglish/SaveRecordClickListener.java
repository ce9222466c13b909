/*
 * Closes the settings popup, saves the record at pendingIndex to the personal records and shows
 * the saved toast.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.bean.RecordBean;

/**
 * 保存当前课程到个人记录
 */
class SaveRecordClickListener implements View.OnClickListener {
    final ArticalDetail detail;

    SaveRecordClickListener(ArticalDetail articalDetail) {
        this.detail = articalDetail;
    }

    @Override
    public void onClick(View view) {
        try {
            if (this.detail.settingsPopup != null) {
                this.detail.settingsPopup.dismiss();
            }
            // Any exception, such as one from an out-of-range pendingIndex, is swallowed, so no
            // toast appears on failure.
            this.detail.savePersonalRecord(this.detail.recordList.get(this.detail.pendingIndex));
            this.detail.showToast(R.string.mark_saved);
        } catch (Exception e) {
        }
    }
}
