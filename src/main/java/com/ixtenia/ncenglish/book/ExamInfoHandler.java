/*
 * Applies a list-load result on the handler's thread. 1 shows the list and gives the adapter the
 * loaded examInfos, 2 shows the error state, and other codes are ignored.
 */
package com.ixtenia.ncenglish.book;

import android.os.Handler;
import android.os.Message;

class ExamInfoHandler extends Handler{

    final ExamInfoFragment outerFragment;

    ExamInfoHandler(ExamInfoFragment outerFragment){
        this.outerFragment=outerFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                outerFragment.emptyLayout.showList();
                outerFragment.adapter.setExams(outerFragment.examInfos);
                break;
            case 2:
                outerFragment.emptyLayout.showError();
                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }
}
