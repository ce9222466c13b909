/*
 * Drives the word list screen from messages: 1 builds the adapter from the grouped data and shows
 * the list, 2 shows the empty view, 10 and 11 post a data refresh or a display refresh onto the
 * list view, and 12 regroups for a new sort order and replays 1.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.R;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;

import com.ixtenia.ncenglish.adapter.WordListAdapter;

class WordReciteHandler extends Handler {
   final WordRecite wordRecite;

   WordReciteHandler(WordRecite recite) {
      super();
      this.wordRecite = recite;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 1:
         this.wordRecite.listAdapter = new WordListAdapter(WordRecite.learnList, this.wordRecite.sortKeys, this.wordRecite.sectionPositions, this.wordRecite, this.wordRecite.firstLoad, this.wordRecite.audioManager);
         this.wordRecite.listView.setAdapter(this.wordRecite.listAdapter);
         // The same adapter object also receives the list's scroll events.
         this.wordRecite.listView.setOnScrollListener(this.wordRecite.listAdapter);
         // Inflated with attachToRoot false, so it is not added to the list as a child.
         this.wordRecite.listView.setPinnedHeaderView(LayoutInflater.from(this.wordRecite).inflate(R.layout.header_item, this.wordRecite.listView, false));
         this.wordRecite.dismissDialog();
         this.wordRecite.emptyLayout.showList();
         break;
      case 2:
         this.wordRecite.emptyLayout.showEmpty();
         break;
      case 10:
         this.wordRecite.listView.post(new WordReciteNotifyDataRunnable(this));
         break;
      case 11:
         this.wordRecite.listView.post(new WordReciteRefreshRunnable(this));
         break;
      case 12:
         // sort order changed: regroup the data and rebuild the list
         if(this.wordRecite.listAdapter != null) {
            this.wordRecite.showLoadDialog();
            this.wordRecite.groupLearnData();
            this.wordRecite.handler10.sendEmptyMessage(1);
         }
         break;
      default:
         break;
      }
      super.handleMessage(msg);
   }
}
