/*
 * Keeps the punch card header in step with the calendar page: each month change rewrites the title
 * through tran2 and, for past months, loads that month's records.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.ncenglish.widget.KCalendar.OnCalendarDateChangedListener;

class PunchCardDateChangedListener implements OnCalendarDateChangedListener {
    final PunchCard card;

    PunchCardDateChangedListener(PunchCard card) {
        this.card = card;
    }

    @Override
    public void onCalendarDateChanged(int year, int month) {
        card.monthTitle.setText(card.tran2(year + "年" + month + "月"));

        // 如果是过去的月份,我们可以获取签到记录
        if (card.isPastMonth(year, month)) {

            card.loadMonthRecords(year, month);
        }
    }
}
