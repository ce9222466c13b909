/*
 * Cancels the article screen's tipDialog on click; the null check makes the click harmless when no
 * dialog has been created.
 */
package com.ixtenia.ncenglish;

import android.view.View;

/**
 * 取消选择词典提示框对话
 */
class DismissDialogListener implements View.OnClickListener {
    final ArticalDetail detail;

    DismissDialogListener(ArticalDetail articalDetail) {
        this.detail = articalDetail;
    }

    @Override
    public void onClick(View view) {
        if (this.detail.tipDialog != null) {
            this.detail.tipDialog.cancel();
        }
    }
}
