/*
 * Starts or pauses automatic playback by flipping playing and updating the prevText icon and
 * label.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.R;
import android.view.View;

class WordRecitePlayToggleListener implements View.OnClickListener {
   final WordRecitePlay wordRecitePlay;

   WordRecitePlayToggleListener(WordRecitePlay play) {
      this.wordRecitePlay = play;
   }

   @Override
   public void onClick(View view) {
      try {
         if(this.wordRecitePlay.playing) {
            // Pausing only clears the flag; any queued 1 or 2 message sees it and stops without
            // rescheduling.
            this.wordRecitePlay.playing = false;
            this.wordRecitePlay.prevText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.recite_play_start, 0, 0, 0);
            this.wordRecitePlay.prevText.setText(R.string.recite_play_pause);
            return;
         }

         this.wordRecitePlay.prevText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.recite_play_pause, 0, 0, 0);
         this.wordRecitePlay.prevText.setText(R.string.recite_play_start);
         this.wordRecitePlay.playing = true;
         // Removing pending 1 and 2 messages first keeps a quick pause and resume from running two
         // loops at once; the first step comes after one gapMillis.
         this.wordRecitePlay.handler.removeMessages(1);
         this.wordRecitePlay.handler.removeMessages(2);
         this.wordRecitePlay.handler.sendEmptyMessageDelayed(1, this.wordRecitePlay.gapMillis);
         return;
      } catch (Exception e) {
      }
   }
}
