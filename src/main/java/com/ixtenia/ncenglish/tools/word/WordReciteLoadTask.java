/*
 * Loads the current book's words into the shared static learnList on a worker thread, groups them,
 * and signals the list screen with 1 on data or 2 on an empty result or any exception.
 */
package com.ixtenia.ncenglish.tools.word;

class WordReciteLoadTask implements Runnable {
   final WordRecite wordRecite;

   WordReciteLoadTask(WordRecite recite) {
      this.wordRecite = recite;
   }

   @Override
   public void run() {
      try {
         // special word books are read from their own dictionary table
         if(this.wordRecite.bookBean.getBookName().contains("#_%")) {
            WordRecite.learnList = this.wordRecite.learnDao.loadBookWords(this.wordRecite.dbName, 0);
         } else {
            WordRecite.learnList = this.wordRecite.learnDao.loadNewWords(this.wordRecite.bookBean.getBookId(), 2);
         }

         if(WordRecite.learnList != null && WordRecite.learnList.size() >= 1) {
            this.wordRecite.groupLearnData();
            this.wordRecite.handler10.sendEmptyMessage(1);
            return;
         }

         this.wordRecite.handler10.sendEmptyMessage(2);
         return;
      } catch (Exception e) {
         this.wordRecite.handler10.sendEmptyMessage(2);
      }
   }
}
