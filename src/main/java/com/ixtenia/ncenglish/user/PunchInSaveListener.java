/*
 * Reports the result of saving a punch. Success raises the local count and its label, while
 * failure shows a toast chosen from the server message.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.SaveListener;

import com.ixtenia.ncenglish.util.CommonUtils;

class PunchInSaveListener extends SaveListener {
    final PunchCard card;

    PunchInSaveListener(PunchCard card) {
        this.card = card;
    }

    @Override
    public void onFailure(int errorCode, String msg) {

        if (CommonUtils.isNotEmpty(msg)) {
            // A message mentioning a unique index or a duplicate is read as an existing punch for
            // today. An empty or other message is shown as a network failure.
            if (msg.contains("unique index") || msg.contains("duplicate")) {
                card.showToast(card.tran2("今天已经签到!"));
            } else {
                card.showToast(card.tran2("签到失败,请检查网络连接!"));
            }
        } else {
            card.showToast(card.tran2("签到失败,请检查网络连接!"));
        }
    }

    @Override
    public void onSuccess() {

        // Raised by one locally without a new count query, and the soft_sign preference is not
        // updated here.
        card.signedCount = card.signedCount + 1;
        card.totalDaysText.setText(card.signedCount + "");
        card.showToast(card.tran2("签到成功!"));
    }
}
