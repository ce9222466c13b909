/*
 * Dismisses the popup menu if it is open, then asks in a select dialog whether to delete all
 * translation records. The confirmation goes to TranslateClearConfirmListener.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.widget.IOSDialog;

class TranslateClearRecordClickListener implements View.OnClickListener {
    final TranslateActivity activity;

    TranslateClearRecordClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.popupWindow != null) {
            this.activity.popupWindow.dismiss();
        }
        IOSDialog.showSelectDialog(this.activity, "确定要删除所有的翻译记录吗？\n删除后不可恢复!", new TranslateClearConfirmListener(this));
    }
}
