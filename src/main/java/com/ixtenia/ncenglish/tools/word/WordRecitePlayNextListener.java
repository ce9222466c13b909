/*
 * Moves playback on by one word, or to a random word when word_random is on, and shows it; a null
 * or empty list makes the click do nothing.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

import com.ixtenia.ncenglish.util.PrefsHelper;

class WordRecitePlayNextListener implements View.OnClickListener {
   final WordRecitePlay wordRecitePlay;

   WordRecitePlayNextListener(WordRecitePlay play) {
      this.wordRecitePlay = play;
   }

   @Override
   public void onClick(View view) {
      try {
         if(this.wordRecitePlay.wordList != null && this.wordRecitePlay.wordList.size() >= 1) {
            if(PrefsHelper.getBooleanPref("word_random", false)) {
               if(this.wordRecitePlay.wordList != null && this.wordRecitePlay.wordList.size() >= 1) {
                  // A random pick may land on the current word again.
                  this.wordRecitePlay.currentPosition = this.wordRecitePlay.random.nextInt(this.wordRecitePlay.wordList.size());
               }

               this.wordRecitePlay.showCurrentWord();
               return;
            }

            if(this.wordRecitePlay.currentPosition < this.wordRecitePlay.wordList.size() - 1) {
               ++this.wordRecitePlay.currentPosition;
               this.wordRecitePlay.showCurrentWord();
               return;
            }

            // at the last word: wrap around if looping is enabled, else stop
            if(PrefsHelper.getBooleanPref("word_circle", true)) {
               this.wordRecitePlay.currentPosition = 0;
               this.wordRecitePlay.showCurrentWord();
               return;
            }

            this.wordRecitePlay.playing = false;
            this.wordRecitePlay.showToast("这已经是最后一个!");
            return;
         }
      } catch (Exception e) {
      }
   }
}
