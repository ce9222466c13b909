/*
 * Loads the current book's word list into the recite-play screen and reports through its handler.
 * It sends 10 when words exist, and 11 when the list is null or empty or the query throws.
 */
package com.ixtenia.ncenglish.tools.word;

class RecitePlayLoadBookTask implements Runnable {

    private final WordRecitePlay play;

    RecitePlayLoadBookTask(WordRecitePlay p) {
        play = p;
    }

    @Override
    public void run() {
        try {
            // The query key is built from the book id, so id 5 gives recite_word_5.
            play.wordList = play.studyRecorder.queryWordList("recite_word_" + play.wordBook.getBookId(),
                    1, 0, 0);
            if (play.wordList == null || play.wordList.size() < 1) {
                play.handler.sendEmptyMessage(11);
                return;
            }
            play.handler.sendEmptyMessage(10);
        } catch (Exception e) {
            e.printStackTrace();
            play.handler.sendEmptyMessage(11);
        }
    }
}
