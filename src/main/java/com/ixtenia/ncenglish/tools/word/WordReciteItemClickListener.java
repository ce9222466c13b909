/*
 * Handles a tap on a word row: special books (non-empty dbName) start playback at that row, other
 * books open the word in the external dictionary app, or call showChoiceDialog(2, 0) when that app
 * is not installed.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.more.GameCenter;
import com.ixtenia.ncenglish.util.CommonUtils;

class WordReciteItemClickListener implements AdapterView.OnItemClickListener {
   final WordRecite wordRecite;

   WordReciteItemClickListener(WordRecite recite) {
      this.wordRecite = recite;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if(CommonUtils.isNotEmpty(this.wordRecite.dbName)) {
         this.wordRecite.startPlay(position);
      } else {
         String word = WordRecite.learnList.get(position).getWord();
         if(!GameCenter.isPackageInstalled(this.wordRecite, "com.ixtenia.ecdict")) {
            this.wordRecite.showChoiceDialog(2, 0);
         } else {
            // open the word in the external dictionary app
            Intent intent = new Intent();
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(268435456);
            intent.setComponent(new ComponentName("com.ixtenia.ecdict", "com.ixtenia.ecdict.WordDetail"));
            intent.putExtra("word", WordRecite.learnList.get(position).getWord());
            // The dictionary table is picked by the trimmed word's first character: " apple" gives
            // dict_a. A blank word makes charAt throw, and nothing here catches it.
            intent.putExtra("dbName", "dict_" + String.valueOf(word.trim().charAt(0)));
            this.wordRecite.startActivity(intent);
            this.wordRecite.onStartAnim();
         }
      }
   }
}
