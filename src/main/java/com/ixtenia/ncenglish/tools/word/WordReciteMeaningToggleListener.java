/*
 * Toggles whether word meanings show in the list, keeping the state in firstLoad and refreshing
 * the list through message 11.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.R;
import android.view.View;

class WordReciteMeaningToggleListener implements View.OnClickListener {
   final WordRecite wordRecite;

   WordReciteMeaningToggleListener(WordRecite recite) {
      this.wordRecite = recite;
   }

   @Override
   public void onClick(View view) {
      // The label names the action a tap will take next: once firstLoad is false it reads show
      // meanings, and once true, hide meanings.
      if(this.wordRecite.firstLoad) {
         this.wordRecite.rightTab.setText(this.wordRecite.tran2("显示释义"));
         this.wordRecite.rightTab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.meaning_show, 0, 0, 0);
         this.wordRecite.firstLoad = false;
      } else {
         this.wordRecite.rightTab.setText(this.wordRecite.tran2("隐藏释义"));
         this.wordRecite.rightTab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.meaning_hide, 0, 0, 0);
         this.wordRecite.firstLoad = true;
      }

      this.wordRecite.handler10.sendEmptyMessage(11);
   }
}
