/*
 * Runs automatic playback and related display updates for the recite play screen. Messages 1 and 2
 * form a timed loop: each, while playing is true, moves to a random or the next word, shows it and
 * schedules the other after gapMillis. Message 3 reveals the translation with either the sentence
 * list or the hint, 10 redraws the current word, and 11 shows a toast for missing data.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;
import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.util.PrefsHelper;

class WordRecitePlayHandler extends Handler {
   final WordRecitePlay wordRecitePlay;

   WordRecitePlayHandler(WordRecitePlay play) {
      super();
      this.wordRecitePlay = play;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 1:
         // messages 1 and 2 alternate to step through the words automatically
         if(this.wordRecitePlay.playing) {
            if(PrefsHelper.getBooleanPref("word_random", false)) {
               if(this.wordRecitePlay.wordList != null && this.wordRecitePlay.wordList.size() >= 1) {
                  this.wordRecitePlay.currentPosition = this.wordRecitePlay.random.nextInt(this.wordRecitePlay.wordList.size());
               }
            } else {
               // Simulates a tap on nextText, so sequential stepping, wrap-around and the
               // end-of-list stop follow whatever that view's click listener does.
               this.wordRecitePlay.nextText.performClick();
            }

            this.wordRecitePlay.showCurrentWord();
            this.wordRecitePlay.handler.sendEmptyMessageDelayed(2, this.wordRecitePlay.gapMillis);
         }
         break;
      case 2:
         if(this.wordRecitePlay.playing) {
            if(PrefsHelper.getBooleanPref("word_random", false)) {
               if(this.wordRecitePlay.wordList != null && this.wordRecitePlay.wordList.size() >= 1) {
                  this.wordRecitePlay.currentPosition = this.wordRecitePlay.random.nextInt(this.wordRecitePlay.wordList.size());
               }
            } else {
               this.wordRecitePlay.nextText.performClick();
            }

            this.wordRecitePlay.showCurrentWord();
            this.wordRecitePlay.handler.sendEmptyMessageDelayed(1, this.wordRecitePlay.gapMillis);
         }
         break;
      case 3:
         this.wordRecitePlay.delayIcon.setVisibility(View.GONE);
         this.wordRecitePlay.translationView.setVisibility(View.VISIBLE);
         if(this.wordRecitePlay.noSentences) {
            this.wordRecitePlay.sentenceList.setVisibility(View.GONE);
            this.wordRecitePlay.hintText.setVisibility(View.VISIBLE);
            break;
         }

         this.wordRecitePlay.hintText.setVisibility(View.GONE);
         this.wordRecitePlay.sentenceList.setVisibility(View.VISIBLE);
         break;
      case 10:
         this.wordRecitePlay.showCurrentWord();
         break;
      case 11:
         // The toast text depends on whether a word book was loaded.
         if(this.wordRecitePlay.wordBook != null) {
            this.wordRecitePlay.showToastLong("没有需要复习的单词,快去学习吧！");
            break;
         }

         this.wordRecitePlay.showToast("获取数据失败或者没有要背单词!");
         break;
      default:
         break;
      }
      super.handleMessage(msg);
   }
}
