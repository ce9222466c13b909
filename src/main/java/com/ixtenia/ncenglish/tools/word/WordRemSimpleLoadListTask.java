/*
 * Picks and loads the next group of words for the simple-memorise screen, moving between learning
 * and recite mode. The mode flag and groupCount are shared with the screen, and saveProgress runs
 * before each switch. It then resets the index and the word cache and sends message 3, or 4 if
 * anything throws.
 */
package com.ixtenia.ncenglish.tools.word;

class WordRemSimpleLoadListTask implements Runnable {

    private final WordRemSimple simple;

    WordRemSimpleLoadListTask(WordRemSimple s) {
        simple = s;
    }

    @Override
    public void run() {
        try {
            simple.answered = false;
            if (!simple.reciteMode) {
                // When todayCount reaches dayMax, it enters recite mode from group 0 and queries
                // with 11 and 8.
                if (simple.todayCount >= simple.dayMax) {
                    simple.groupCount = 0;
                    simple.saveProgress();
                    simple.reciteMode = true;
                    simple.learnList = simple.recordManager.queryWordList(simple.reciteKey, 11, 8, simple.groupCount);
                } else {
                    simple.saveProgress();
                    simple.reciteMode = false;
                    // The upper bound is learnEnd minus one, so learnEnd 10 queries with 9.
                    int upper = simple.learnEnd - 1;
                    simple.learnList = simple.recordManager.queryWordList(simple.reciteKey, 0, upper, simple.groupCount);
                }
            } else {
                // When already in recite mode, it queries with 4 and 8 instead of the 11 and 8
                // used on first entering it.
                simple.learnList = simple.recordManager.queryWordList(simple.reciteKey, 4, 8, simple.groupCount);
            }
            // An empty recite result falls back to learning mode from group 0. An empty learning
            // result is only logged, and the flow continues with that list.
            if (simple.learnList == null || simple.learnList.size() < 1) {
                if (simple.reciteMode) {
                    simple.groupCount = 0;
                    simple.saveProgress();
                    simple.reciteMode = false;
                    int upper = simple.learnEnd - 1;
                    simple.learnList = simple.recordManager.queryWordList(simple.reciteKey, 0, upper, simple.groupCount);
                } else {
                    if (simple.learnEnd > 2) {
                        System.out.println("maybe finish!");
                    } else {
                        System.out.println("error");
                    }
                }
            }
            // Starting at -1 makes the handler's increment on message 3 land on index 0.
            simple.currentIndex = -1;
            simple.wordMap.clear();
            simple.handler.sendEmptyMessage(3);
        } catch (Exception e) {
            simple.handler.sendEmptyMessage(4);
        }
    }
}
