/*
 * Posted by WordReciteHandler for message 10; tells the adapter its data changed, skipping the
 * call when no adapter has been built yet.
 */
package com.ixtenia.ncenglish.tools.word;

class WordReciteNotifyDataRunnable implements Runnable {
   final WordReciteHandler handler;

   WordReciteNotifyDataRunnable(WordReciteHandler reciteHandler) {
      this.handler = reciteHandler;
   }

   @Override
   public void run() {
      if(this.handler.wordRecite.listAdapter != null) {
         this.handler.wordRecite.listAdapter.notifyDataSetChanged();
      }
   }
}
