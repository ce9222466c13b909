/*
 * Resets wordIndex to 0 and loads the remember screen's word list. It signals handler11 with 1
 * when words exist, or 2 when the list is null or empty or loading fails.
 */
package com.ixtenia.ncenglish.tools.word;

class WordRememberLoadBookTask implements Runnable {

    private final WordRemember remember;

    WordRememberLoadBookTask(WordRemember r) {
        remember = r;
    }

    @Override
    public void run() {
        try {
            remember.wordIndex = 0;
            // A book name containing "#_%" loads by extraTitle. Any other name loads new words by
            // book id with argument 2.
            if (remember.bookBean.getBookName().contains("#_%")) {
                remember.wordList = remember.learnStore.loadBookWords(remember.extraTitle, 0);
            } else {
                remember.wordList = remember.learnStore.loadNewWords(remember.bookBean.getBookId(), 2);
            }
            if (remember.wordList == null || remember.wordList.size() < 1) {
                remember.handler11.sendEmptyMessage(2);
            } else {
                remember.handler11.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            remember.handler11.sendEmptyMessage(2);
        }
    }
}
