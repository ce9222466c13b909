/*
 * Fetches full details for the learn-list entry at currentIndex and fills in its WordEn. It caches
 * the word and sends message 1, or 2 on any failure, including an out-of-range index or a null
 * result.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.util.CommonUtils;

class WordRemSimpleLoadDetailTask implements Runnable {

    private final WordRemSimple simple;

    WordRemSimpleLoadDetailTask(WordRemSimple s) {
        simple = s;
    }

    @Override
    public void run() {
        try {
            simple.currentWord = simple.recordManager.findWord(simple.learnList.get(simple.currentIndex).getWordId(), null);
            // Uses mean_en when it is non-empty, and mean_zh otherwise.
            if (CommonUtils.isNotEmpty(simple.currentWord.getMean_en())) {
                simple.learnList.get(simple.currentIndex).setWordEn(simple.currentWord.getMean_en());
            } else {
                simple.learnList.get(simple.currentIndex).setWordEn(simple.currentWord.getMean_zh());
            }
            simple.answered = false;
            // The cache is keyed by word text, so a repeated word overwrites its earlier entry.
            simple.wordMap.put(simple.currentWord.getWord(), simple.currentWord);
            simple.handler.sendEmptyMessage(1);
        } catch (Exception e) {
            simple.handler.sendEmptyMessage(2);
        }
    }
}
