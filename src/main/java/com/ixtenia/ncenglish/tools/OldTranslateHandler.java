/*
 * Applies the older translate screen's background result on the handler's thread: codes 0, 1 and 2
 * each close the loading dialog if present and put, in turn, the empty-result text, currentBean's
 * description, or the offline text into the target box.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.R;

class OldTranslateHandler extends Handler {

    final TranslateActivityOld activity;

    OldTranslateHandler(TranslateActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other code changes nothing here apart from the base Handler call.
        switch (msg.what) {
            case 0:
                if(activity.loadingDialog != null)
                    activity.loadingDialog.dismiss();
                activity.targetEdit.setText(R.string.trans_result_empty);
                break;
            case 1:
                if(activity.loadingDialog != null)
                    activity.loadingDialog.dismiss();
                activity.targetEdit.setText(activity.currentBean.getDesc());
                break;
            case 2:
                if(activity.loadingDialog != null)
                    activity.loadingDialog.dismiss();
                activity.targetEdit.setText(R.string.trans_result_offline);
                break;
        }
        super.handleMessage(msg);
    }
}
