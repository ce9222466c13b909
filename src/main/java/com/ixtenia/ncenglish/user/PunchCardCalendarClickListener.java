/*
 * Reacts to a day tapped on the punch card calendar. A day from an adjacent month flips the
 * calendar to that month. A day in the shown month is highlighted, and if it is today, a sign-in
 * also starts.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.widget.KCalendar.OnCalendarClickListener;

class PunchCardCalendarClickListener implements OnCalendarClickListener {
    final PunchCard card;

    PunchCardCalendarClickListener(PunchCard card) {
        this.card = card;
    }

    @Override
    public void onCalendarClick(int row, int col, String dateFormat) {
        int monthStart = dateFormat.indexOf("-");
        int monthEnd = dateFormat.lastIndexOf("-");

        // The month is the text between the first and last dash, so the string needs two dashes
        // with a number between them, or parseInt throws.
        int month_k = Integer.parseInt(dateFormat.substring(monthStart + 1,
                monthEnd));


        // A difference of 1 means the previous month, and -11 covers the year wrap: with shown
        // month 1 and tapped month 12, 1 - 12 = -11, so the calendar steps back.
        if (card.calendar.getCalendarMonth() - month_k == 1 || card.calendar.getCalendarMonth() - month_k == -11) {


            card.calendar.lastMonth();

        } else if (month_k - card.calendar.getCalendarMonth() == 1 || month_k - card.calendar.getCalendarMonth() == -11) {

            card.calendar.nextMonth();
        } else {

            // Clears every earlier highlight first so only the tapped day stays marked.
            card.calendar.removeAllBgColor();
            card.calendar.setCalendarDayBgColor(dateFormat,
                    R.drawable.punch_click_bg_gray);
            if (card.isToday(dateFormat)) {
                card.signIn(dateFormat);
            }

        }
    }
}
