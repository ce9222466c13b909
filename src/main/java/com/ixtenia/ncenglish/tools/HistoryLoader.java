/*
 * Loads saved translations from the database helper into the activity's transList and reports the
 * outcome by what-code: 12 for a null or empty list, 10 otherwise, 2 on any exception.
 */
package com.ixtenia.ncenglish.tools;

class HistoryLoader implements Runnable {

    final TranslateActivity activity;

    HistoryLoader(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The list is replaced outright, so anything already in transList is discarded before
            // the handler is told.
            activity.transList = activity.helper.loadTranslations();
            if (activity.transList == null || activity.transList.size() < 1) {
                activity.handler.sendEmptyMessage(12);
            } else {
                activity.handler.sendEmptyMessage(10);
            }
        } catch (Exception e) {
            activity.handler.sendEmptyMessage(2);
        }
    }
}
