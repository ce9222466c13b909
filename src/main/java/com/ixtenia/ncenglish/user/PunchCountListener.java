/*
 * Receives a punch count, keeps it in signedCount and the soft_sign preference, shows it, and then
 * loads the current month's records. A failed count is ignored, so the month is not loaded either.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.CountListener;

import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.Calendar;
import java.util.Locale;

class PunchCountListener extends CountListener {
    final PunchCard card;

    PunchCountListener(PunchCard card) {
        this.card = card;
    }

    @Override
    public void onFailure(int errorcode, String msg) {

    }

    @Override
    public void onSuccess(int count) {

        card.signedCount = count;
        PrefsHelper.putIntPref("soft_sign", count);
        card.totalDaysText.setText(card.signedCount + "");

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // 加载当前月份的记录
        card.loadMonthRecords(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1);
    }
}
