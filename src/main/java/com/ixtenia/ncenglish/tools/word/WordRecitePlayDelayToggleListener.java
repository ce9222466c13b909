/*
 * Flips the word_delay preference, treated as on when unset, and shows the switch icon for the new
 * value.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.R;
import android.view.View;
import android.widget.ImageView;

import com.ixtenia.ncenglish.util.PrefsHelper;

class WordRecitePlayDelayToggleListener implements View.OnClickListener {
   private final ImageView imageView;
   final WordRecitePlay wordRecitePlay;

   WordRecitePlayDelayToggleListener(WordRecitePlay play, ImageView view) {
      this.wordRecitePlay = play;
      this.imageView = view;
   }

   @Override
   public void onClick(View view) {
      try {
         // The icon is set before the preference is written; if the write throws, the catch
         // swallows it and the icon no longer matches the stored value.
         if(PrefsHelper.getBooleanPref("word_delay", true)) {
            this.imageView.setImageResource(R.drawable.switch_off);
            PrefsHelper.putBooleanPref("word_delay", false);
            return;
         }

         this.imageView.setImageResource(R.drawable.switch_on);
         PrefsHelper.putBooleanPref("word_delay", true);
         return;
      } catch (Exception e) {
      }
   }
}
