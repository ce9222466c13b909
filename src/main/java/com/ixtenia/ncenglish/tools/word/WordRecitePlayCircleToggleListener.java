/*
 * Flips the word_circle preference and sets the switch icon to match the new value.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.R;
import android.view.View;
import android.widget.ImageView;

import com.ixtenia.ncenglish.util.PrefsHelper;

class WordRecitePlayCircleToggleListener implements View.OnClickListener {
   private final ImageView imageView;
   final WordRecitePlay wordRecitePlay;

   WordRecitePlayCircleToggleListener(WordRecitePlay play, ImageView view) {
      this.wordRecitePlay = play;
      this.imageView = view;
   }

   @Override
   public void onClick(View view) {
      try {
         // The true default matches the one WordRecitePlayNextListener reads, so an unset
         // preference shows as on and the list wraps at its end. Errors are swallowed, which can
         // leave the icon changed without the preference.
         if(PrefsHelper.getBooleanPref("word_circle", true)) {
            this.imageView.setImageResource(R.drawable.switch_off);
            PrefsHelper.putBooleanPref("word_circle", false);
            return;
         }

         this.imageView.setImageResource(R.drawable.switch_on);
         PrefsHelper.putBooleanPref("word_circle", true);
         return;
      } catch (Exception e) {
      }
   }
}
