/*
 * When run, counts local records with the arguments record_all and 1 through a new LocalDbDao, and
 * writes the number into the user center's tip text.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.ncenglish.data.LocalDbDao;

class UserCenterRecordCountTask implements Runnable {
    final UserCenterNew center;

    UserCenterRecordCountTask(UserCenterNew ucn) {
        this.center = ucn;
    }

    @Override
    public void run() {
        LocalDbDao dao = new LocalDbDao();
        int record_count = dao.countRecords("record_all", 1);
        center.tipText.setText(record_count + "");
    }
}
