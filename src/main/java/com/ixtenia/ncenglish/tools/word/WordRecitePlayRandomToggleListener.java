/*
 * Flips the word_random preference, off when unset, and shows the matching switch icon.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.R;
import android.view.View;
import android.widget.ImageView;

import com.ixtenia.ncenglish.util.PrefsHelper;

class WordRecitePlayRandomToggleListener implements View.OnClickListener {
   private final ImageView imageView;
   final WordRecitePlay wordRecitePlay;

   WordRecitePlayRandomToggleListener(WordRecitePlay play, ImageView view) {
      this.wordRecitePlay = play;
      this.imageView = view;
   }

   @Override
   public void onClick(View view) {
      try {
         // The false default matches the reads in WordRecitePlayHandler and
         // WordRecitePlayNextListener, so an unset preference shows off and playback steps in
         // order. Exceptions are swallowed.
         if(PrefsHelper.getBooleanPref("word_random", false)) {
            this.imageView.setImageResource(R.drawable.switch_off);
            PrefsHelper.putBooleanPref("word_random", false);
            return;
         }

         this.imageView.setImageResource(R.drawable.switch_on);
         PrefsHelper.putBooleanPref("word_random", true);
         return;
      } catch (Exception e) {
      }
   }
}
