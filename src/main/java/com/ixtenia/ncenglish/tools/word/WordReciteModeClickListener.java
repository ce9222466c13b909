/*
 * Starts word playback from the first word, position 0, when the mode button is clicked.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

class WordReciteModeClickListener implements View.OnClickListener {
   final WordRecite wordRecite;

   WordReciteModeClickListener(WordRecite recite) {
      this.wordRecite = recite;
   }

   @Override
   public void onClick(View view) {
      this.wordRecite.startPlay(0);
   }
}
