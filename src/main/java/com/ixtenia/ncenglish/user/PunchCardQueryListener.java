/*
 * Receives the punch records queried for one month and signals PunchCardHandler. It sends 1 on
 * error, 0 after storing a non-empty result, and 2 when the list is null or empty.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.PunchBean;

import java.util.List;

class PunchCardQueryListener extends FindListener<PunchBean> {
    final PunchCard card;

    PunchCardQueryListener(PunchCard card) {
        this.card = card;
    }

    @Override
    public void onError(int errorCode, String msg) {
        // 查询失败
        card.handler.sendEmptyMessage(1);
    }

    @Override
    public void onSuccess(List<PunchBean> punches) {
        // 每月签到记录
        card.allPunches = punches;
        if (card.allPunches != null && card.allPunches.size() >= 1) {
            // monthPunches is set before message 0 is sent, so the handler finds the list there.
            // allPunches only stages it and is cleared afterwards.
            card.monthPunches = card.allPunches;
            card.handler.sendEmptyMessage(0);
            card.allPunches = null;
        } else {
            // 每月未找到签到记录
            card.handler.sendEmptyMessage(2);
        }
    }
}
