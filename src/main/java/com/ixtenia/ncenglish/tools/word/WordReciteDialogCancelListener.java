/*
 * Cancel button of the word choice dialog: cancels the dialog if one exists and does nothing else.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

class WordReciteDialogCancelListener implements View.OnClickListener {
   final WordRecite wordRecite;

   WordReciteDialogCancelListener(WordRecite recite) {
      this.wordRecite = recite;
   }

   @Override
   public void onClick(View view) {
      if(this.wordRecite.dialog != null) {
         this.wordRecite.dialog.cancel();
      }
   }
}
