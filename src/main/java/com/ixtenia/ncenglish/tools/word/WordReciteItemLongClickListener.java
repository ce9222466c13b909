/*
 * A long press on a row opens the choice dialog as type 3 for that row; returning true consumes
 * the event so no normal click follows.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;
import android.widget.AdapterView;

class WordReciteItemLongClickListener implements AdapterView.OnItemLongClickListener {
   final WordRecite wordRecite;

   WordReciteItemLongClickListener(WordRecite recite) {
      this.wordRecite = recite;
   }

   @Override
   public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
      this.wordRecite.showChoiceDialog(3, position);
      return true;
   }
}
