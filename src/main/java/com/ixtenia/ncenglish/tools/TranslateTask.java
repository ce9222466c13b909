/*
 * Worker that translates one text. It tries a second translation call when the first returns null
 * or empty text, then posts a non-empty result to the chat handler as code 13. If both calls fail,
 * or anything throws, nothing is posted and the message keeps no translation.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Message;

import com.ixtenia.ncenglish.bean.TranslateBean;
import com.ixtenia.ncenglish.data.TranslateService;
import com.ixtenia.ncenglish.util.CommonUtils;

class TranslateTask implements Runnable {

    final RabotsChat chat;
    private final String word;

    TranslateTask(RabotsChat chat, String word) {
        this.chat = chat;
        this.word = word;
    }

    @Override
    public void run() {
        try {
            TranslateBean baidu_result = TranslateService.translateBaidu(word, 7);

            if (baidu_result == null || !CommonUtils.isNotEmpty(baidu_result.getDesc())) {
                //请求出错,更换资源网站
                baidu_result = TranslateService.translateYoudao(word, 7);
            }

            if (baidu_result != null && CommonUtils.isNotEmpty(baidu_result.getDesc())) {
                // Obtained from the chat handler, so case 13 receives it and writes the text to
                // the message at selectedIndex.
                Message msg = chat.handler.obtainMessage();
                msg.obj = baidu_result.getDesc();
                msg.what = 13;
                chat.handler.sendMessage(msg);
            }
        } catch (Exception ignored) {
        }
    }
}
