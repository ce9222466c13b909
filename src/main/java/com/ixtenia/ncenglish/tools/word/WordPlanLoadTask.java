/*
 * Loads the learning books on a worker thread and signals the plan screen: 1 when at least one
 * book exists, 2 when none exist or loading throws.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.data.WordDao;

class WordPlanLoadTask implements Runnable {
   final WordPlan wordPlan;

   WordPlanLoadTask(WordPlan plan) {
      this.wordPlan = plan;
   }

   @Override
   public void run() {
      try {
         // The WordDao made here is kept in wordDb, where WordPlanCreateTask later reads it.
         this.wordPlan.wordDb = new WordDao();
         this.wordPlan.bookList = this.wordPlan.wordDb.getLearningBooks();
         if(this.wordPlan.bookList != null && this.wordPlan.bookList.size() >= 1) {
            this.wordPlan.handler.sendEmptyMessage(1);
            return;
         }

         this.wordPlan.handler.sendEmptyMessage(2);
         return;
      } catch (Exception e) {
         this.wordPlan.handler.sendEmptyMessage(2);
      }
   }
}
