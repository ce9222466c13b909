/*
 * Background job for the older translate screen that sends the source box's text to
 * TranslateService.translateMicrosoft with the activity's langIndex, stores the result in
 * currentBean and posts 1 for a result, 0 for null, or 2 when offline or on any exception.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.data.TranslateService;
import com.ixtenia.ncenglish.util.NetworkUtil;

class OldTranslateTask implements Runnable {

    final TranslateActivityOld activity;

    OldTranslateTask(TranslateActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if(NetworkUtil.isNetworkAvailable(activity)){
                String query = activity.sourceEdit.getText().toString();
                // currentBean is set before the message is posted, so whatever handles code 1 can
                // read the new result.
                activity.currentBean = TranslateService.translateMicrosoft(query, activity.langIndex);
                if(activity.currentBean != null)
                    activity.handler.sendEmptyMessage(1);
                else
                    activity.handler.sendEmptyMessage(0);

            }
            else{
                activity.handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(2);
        }
    }
}
