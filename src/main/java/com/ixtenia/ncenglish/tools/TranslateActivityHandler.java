/*
 * Turns the translate screen's message codes into UI updates. Code 0 shows a failure toast, 1
 * handles a finished translation and 2 shows a network error. Codes 10 and 12 add the intro item,
 * and 18 refreshes the list and scrolls to the newest entry.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.R;

class TranslateActivityHandler extends Handler {
    final TranslateActivity activity;

    TranslateActivityHandler(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                if (this.activity.loadingDialog != null) {
                    this.activity.loadingDialog.dismiss();
                }
                this.activity.dismissDialog();
                this.activity.showToast("翻译失败,无结果!");
                break;
            case 1:
                if (this.activity.loadingDialog != null) {
                    this.activity.loadingDialog.dismiss();
                }
                // On success the input is cleared. Then 18 refreshes the list at once, and 3
                // scrolls to the last entry again 188 ms later.
                this.activity.inputEdit.setText("");
                this.activity.handler.sendEmptyMessage(18);
                this.activity.handler.sendEmptyMessageDelayed(3, 188);
                break;
            case 2:
                if (this.activity.loadingDialog != null) {
                    this.activity.loadingDialog.dismiss();
                }
                this.activity.showToast(R.string.network_error);
                break;
            case 3:
                // Selecting transList.size() - 1 scrolls to the newest entry, e.g. 5 entries
                // select row 4.
                this.activity.resultList.setSelection(this.activity.transList.size() - 1);
                break;
            case 10:
                if (this.activity.loadingDialog != null) {
                    this.activity.loadingDialog.dismiss();
                }
                // Code 10 dismisses the loading dialog before adding the intro item, and 12 does
                // the same without touching the dialog.
                this.activity.addIntroItem();
                this.activity.handler.sendEmptyMessage(18);
                break;
            case 12:
                this.activity.addIntroItem();
                this.activity.handler.sendEmptyMessage(18);
                break;
            case 18:
                // The adapter is created and attached on the first 18 and only notified after
                // that.
                if (this.activity.adapter == null) {
                    this.activity.adapter = new TransHistoryAdapter(this.activity);
                    this.activity.resultList.setAdapter(this.activity.adapter);
                } else {
                    this.activity.adapter.notifyDataSetChanged();
                }
                this.activity.resultList.setSelection(this.activity.transList.size() - 1);
                break;
        }
        super.handleMessage(message);
    }
}
