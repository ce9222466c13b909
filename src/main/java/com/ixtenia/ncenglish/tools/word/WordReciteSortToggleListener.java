/*
 * Switches the word list between sortType 0 and 1, updating the left tab label and icon and the
 * side index bar, then sends 12 so WordReciteHandler regroups and rebuilds the list.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.R;
import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

class WordReciteSortToggleListener implements View.OnClickListener {
   final WordRecite wordRecite;

   WordReciteSortToggleListener(WordRecite recite) {
      this.wordRecite = recite;
   }

   @Override
   public void onClick(View view) {
      // Special books, with a non-empty dbName, show a toast and keep their order.
      if(CommonUtils.isNotEmpty(this.wordRecite.dbName)) {
         this.wordRecite.showToast("特殊生词本无此功能");
      } else {
         if(this.wordRecite.sortType == 0) {
            this.wordRecite.sortType = 1;
            this.wordRecite.leftTab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sort_by_letter, 0, 0, 0);
            this.wordRecite.leftTab.setText(this.wordRecite.tran2("字母排序"));
            // The side index bar is visible only while sortType is 0.
            this.wordRecite.sideBar.setVisibility(View.GONE);
         } else {
            this.wordRecite.sortType = 0;
            this.wordRecite.leftTab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sort_by_date, 0, 0, 0);
            this.wordRecite.leftTab.setText(this.wordRecite.tran2("日期排序"));
            this.wordRecite.sideBar.setVisibility(View.VISIBLE);
         }

         this.wordRecite.handler10.sendEmptyMessage(12);
      }
   }
}
