/*
 * Loads the meiwen list from the index's db into meiwenList, then posts 1 to handler2 when it has
 * rows, or 2 when it is null, empty or loading throws.
 */
package com.ixtenia.ncenglish.tools;

class DailyMeiwenLoadRunnable implements Runnable {
    final DailyMeiwenIndex index;

    DailyMeiwenLoadRunnable(DailyMeiwenIndex index) {
        this.index = index;
    }

    @Override
    public void run() {
        try {
            this.index.meiwenList = this.index.db.loadMeiwens();
            if (this.index.meiwenList == null || this.index.meiwenList.size() < 1) {
                this.index.handler2.sendEmptyMessage(2);
            } else {
                this.index.handler2.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            this.index.handler2.sendEmptyMessage(2);
        }
    }
}
