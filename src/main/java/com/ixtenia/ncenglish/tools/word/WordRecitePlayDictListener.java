/*
 * Opens the word now shown in playback in the external dictionary app, or shows the play screen's
 * dialog type 2 when that app is not installed.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.more.GameCenter;

class WordRecitePlayDictListener implements View.OnClickListener {
   final WordRecitePlay wordRecitePlay;

   WordRecitePlayDictListener(WordRecitePlay play) {
      this.wordRecitePlay = play;
   }

   @Override
   public void onClick(View view) {
      try {
         String word = this.wordRecitePlay.wordList.get(this.wordRecitePlay.currentPosition).getWord();
         if(!GameCenter.isPackageInstalled(this.wordRecitePlay, "com.ixtenia.ecdict")) {
            this.wordRecitePlay.showDialog(this.wordRecitePlay, 2);
            return;
         }

         // open the word in the external dictionary app
         Intent intent = new Intent();
         intent.addCategory("android.intent.category.DEFAULT");
         intent.addFlags(268435456);
         intent.setComponent(new ComponentName("com.ixtenia.ecdict", "com.ixtenia.ecdict.WordDetail"));
         intent.putExtra("word", this.wordRecitePlay.wordList.get(this.wordRecitePlay.currentPosition).getWord());
         // The table name is dict_ plus the trimmed word's first character, so "Apple" gives
         // dict_A. An empty word or an out-of-range currentPosition throws, and the catch below
         // ends the click silently.
         intent.putExtra("dbName", "dict_" + String.valueOf(word.trim().charAt(0)));
         this.wordRecitePlay.startActivity(intent);
         return;
      } catch (Exception e) {
      }
   }
}
