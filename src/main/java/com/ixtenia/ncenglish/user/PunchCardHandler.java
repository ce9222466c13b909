/*
 * Handles, on the thread that created it, the codes posted by PunchCardQueryListener. Code 0 marks
 * the fetched punch days on the calendar, 1 shows a fetch-failure toast, and 2 shows a no-records
 * toast. Every code is also passed on to the base handler.
 */
package com.ixtenia.ncenglish.user;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.bean.PunchBean;

import java.util.ArrayList;
import java.util.List;

class PunchCardHandler extends Handler {
    final PunchCard card;

    PunchCardHandler(PunchCard card) {
        this.card = card;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // 布置本月日期
                try {

                    List<String> punchDays = new ArrayList<String>(
                            card.monthPunches.size());

                    for (PunchBean punch : card.monthPunches) {
                        try {
                            String[] splitDate = punch.getDate().split(
                                    "\\-");
                            // Drops the first dash-separated part and rejoins the next three with
                            // dashes, so a-b-c-d becomes b-c-d. A null date or fewer than four
                            // parts throws, and that punch is skipped.
                            punchDays.add(splitDate[1] + "-" + splitDate[2] + "-" + splitDate[3]);
                        } catch (Exception e) {

                        }
                    }
                    // All collected days are marked in one call with the value 0. Any failure
                    // here, such as a null monthPunches, is swallowed and leaves the calendar
                    // unmarked.
                    card.calendar.addMarks(punchDays, 0);
                } catch (Exception e) {

                }
                break;
            case 1:
                // 获取签到记录失败
                card.showToast("获取签到记录失败，请检查网络连接!");
                break;
            case 2:
                // 每月未找到签到记录
                card.showToast("每月找到任何签到记录!");

                break;
        }
        super.handleMessage(msg);
    }
}
