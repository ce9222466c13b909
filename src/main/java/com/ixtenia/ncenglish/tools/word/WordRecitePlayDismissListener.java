/*
 * Closes the settings popup when it exists, then opens the times dialog in its place.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

class WordRecitePlayDismissListener implements View.OnClickListener {
   final WordRecitePlay wordRecitePlay;

   WordRecitePlayDismissListener(WordRecitePlay play) {
      this.wordRecitePlay = play;
   }

   @Override
   public void onClick(View view) {
      if(this.wordRecitePlay.settingsPopup != null) {
         this.wordRecitePlay.settingsPopup.dismiss();
      }

      this.wordRecitePlay.showTimesDialog();
   }
}
