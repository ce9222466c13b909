/*
 * Moves the punch card calendar forward one month on each click.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

class PunchCardNextMonthClickListener implements View.OnClickListener {
    final PunchCard card;

    PunchCardNextMonthClickListener(PunchCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        card.calendar.nextMonth();
    }
}
