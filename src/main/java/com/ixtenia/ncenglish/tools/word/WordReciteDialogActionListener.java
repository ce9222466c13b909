/*
 * Handles the word choice dialog's buttons: types 1 and 2 open the Chinese or English dictionary
 * page through launchGame, type 3 deletes the word at wordIndex, and every click then cancels the
 * dialog whatever its type.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.R;
import android.view.View;

import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;

class WordReciteDialogActionListener implements View.OnClickListener {
   private final int actionType;
   private final int wordIndex;
   final WordRecite wordRecite;

   WordReciteDialogActionListener(WordRecite recite, int type, int index) {
      this.wordRecite = recite;
      this.actionType = type;
      this.wordIndex = index;
   }

   @Override
   public void onClick(View view) {
      if(this.actionType == 1) {
         CommonUtils.launchGame(this.wordRecite, AppConfig.chinaDictUrl, "现代汉语词典", "china_dict", false);
      } else if(this.actionType == 2) {
         CommonUtils.launchGame(this.wordRecite, AppConfig.englishDictUrl, "英汉字典", "english_dict", false);
      } else if(this.actionType == 3) {
         // remove the word from the word book
         try {
            // The DAO is created on first use if the screen has none yet.
            if(this.wordRecite.learnDao == null) {
               this.wordRecite.learnDao = new LocalDbDao();
            }

            // Deleting from the database before the in-memory list means a failed delete leaves
            // the list untouched and only shows the failure toast.
            this.wordRecite.learnDao.deleteNewWord(WordRecite.learnList.get(this.wordIndex).getId());
            WordRecite.learnList.remove(this.wordIndex);
            // Message 10 makes WordReciteHandler post a notifyDataSetChanged so the list drops the
            // removed row.
            this.wordRecite.handler10.sendEmptyMessage(10);
            this.wordRecite.showToast(R.string.word_removed);
         } catch (Exception e) {
            this.wordRecite.showToast(R.string.word_remove_failed);
         }
      }

      if(this.wordRecite.dialog != null) {
         this.wordRecite.dialog.cancel();
      }
   }
}
