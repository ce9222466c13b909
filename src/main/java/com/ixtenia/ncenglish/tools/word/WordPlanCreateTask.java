/*
 * Builds the recite table for the index range given at construction and reports the outcome
 * through the plan screen's handler as message 10 or 11.
 */
package com.ixtenia.ncenglish.tools.word;

class WordPlanCreateTask implements Runnable {
   private final int endIndex;
   final WordPlan wordPlan;
   private final int startIndex;

   WordPlanCreateTask(WordPlan plan, int start, int end) {
      this.wordPlan = plan;
      this.startIndex = start;
      this.endIndex = end;
   }

   @Override
   public void run() {
      try {
         // A false result and a thrown exception both end as 11, the failure case.
         if(this.wordPlan.wordDb.initReciteTable(this.startIndex, this.endIndex)) {
            this.wordPlan.handler.sendEmptyMessage(10);
            return;
         }

         this.wordPlan.handler.sendEmptyMessage(11);
         return;
      } catch (Exception e) {
         e.printStackTrace();
         this.wordPlan.handler.sendEmptyMessage(11);
      }
   }
}
