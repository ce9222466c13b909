/*
 * Moves the punch card calendar back one month on each click.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

class PunchCardPrevMonthClickListener implements View.OnClickListener {
    final PunchCard card;

    PunchCardPrevMonthClickListener(PunchCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        card.calendar.lastMonth();
    }
}
