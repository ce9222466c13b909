/*
 * Builds a one-item word list for the screen's target word and signals the handler. It sends 10 on
 * success, and 11 when the lookup returns null or throws.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.bean.WordMainBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;

import java.util.ArrayList;

class RecitePlayLoadSingleWordTask implements Runnable {

    private final WordRecitePlay play;

    RecitePlayLoadSingleWordTask(WordRecitePlay p) {
        play = p;
    }

    @Override
    public void run() {
        try {
            // A null bean sends 11 and leaves wordList as it was.
            WordMainBean bean = play.studyRecorder.findWord(0, play.targetWord);
            if (bean != null) {
                // wordList is replaced, not appended to, so afterwards it holds only this word.
                // The bean's text, meanings and both phonetics are copied into a fresh
                // WordUserLearn.
                play.wordList = new ArrayList<WordUserLearn>();
                WordUserLearn wl = new WordUserLearn();
                wl.setWord(bean.getWord());
                wl.setWordZh(bean.getMean_zh());
                wl.setYb(bean.getPhon_uk());
                wl.setYbEn(bean.getPhon_us());
                wl.setWordEn(bean.getMean_en());
                play.wordList.add(wl);
                play.handler.sendEmptyMessage(10);
            } else {
                play.handler.sendEmptyMessage(11);
            }
        } catch (Exception e) {
            e.printStackTrace();
            play.handler.sendEmptyMessage(11);
        }
    }
}
