/*
 * Posted by WordReciteHandler for message 11; passes the current sortType and the meaning flag
 * firstLoad to the adapter, if one has been built.
 */
package com.ixtenia.ncenglish.tools.word;

class WordReciteRefreshRunnable implements Runnable {
   final WordReciteHandler handler;

   WordReciteRefreshRunnable(WordReciteHandler reciteHandler) {
      this.handler = reciteHandler;
   }

   @Override
   public void run() {
      if(this.handler.wordRecite.listAdapter != null) {
         this.handler.wordRecite.listAdapter.setShowChinese(this.handler.wordRecite.sortType, this.handler.wordRecite.firstLoad);
      }
   }
}
