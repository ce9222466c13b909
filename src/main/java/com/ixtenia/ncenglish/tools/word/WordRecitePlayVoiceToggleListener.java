package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.R;
import android.view.View;
import android.widget.ImageView;

import com.ixtenia.ncenglish.util.PrefsHelper;

class WordRecitePlayVoiceToggleListener implements View.OnClickListener {
   private final ImageView imageView;
   final WordRecitePlay wordRecitePlay;

   WordRecitePlayVoiceToggleListener(WordRecitePlay play, ImageView view) {
      this.wordRecitePlay = play;
      this.imageView = view;
   }

   /**
    * Flips word_voice, which defaults to on, and shows the icon for the new value. The same two
    * icons serve every toggle here.
    */
   @Override
   public void onClick(View view) {
      try {
         if(PrefsHelper.getBooleanPref("word_voice", true)) {
            this.imageView.setImageResource(R.drawable.switch_off);
            PrefsHelper.putBooleanPref("word_voice", false);
            return;
         }

         this.imageView.setImageResource(R.drawable.switch_on);
         PrefsHelper.putBooleanPref("word_voice", true);
         return;
      } catch (Exception e) {
      }
   }
}
