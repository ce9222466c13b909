/*
 * Opens the WordOnline screen from the recite screen and then runs the screen's start animation.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.Intent;
import android.view.View;

class WordReciteOnlineClickListener implements View.OnClickListener {
   final WordRecite wordRecite;

   WordReciteOnlineClickListener(WordRecite recite) {
      this.wordRecite = recite;
   }

   @Override
   public void onClick(View view) {
      this.wordRecite.startActivity(new Intent(this.wordRecite, WordOnline.class));
      this.wordRecite.onStartAnim();
   }
}
