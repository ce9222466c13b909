/*
 * Its onClick has an empty body, so clicks on a view using it have no effect.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

class PunchCardEmptyClickListener implements View.OnClickListener {
    final PunchCard card;

    PunchCardEmptyClickListener(PunchCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
    }
}
