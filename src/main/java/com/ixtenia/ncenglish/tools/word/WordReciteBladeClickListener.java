/*
 * Jumps the word list to the section the side index bar reports.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.BladeView;

class WordReciteBladeClickListener implements BladeView.OnBladeClickListener {
   final WordRecite wordRecite;

   WordReciteBladeClickListener(WordRecite recite) {
      this.wordRecite = recite;
   }

   @Override
   public void onBladeClick(String section) {
      try {
         // Empty sections and sections missing from sectionIndexMap are ignored; if section B maps
         // to 12, the list moves to row 12. Any exception is swallowed.
         if(CommonUtils.isNotEmpty(section) && this.wordRecite.sectionIndexMap.get(section) != null) {
            this.wordRecite.listView.setSelection(this.wordRecite.sectionIndexMap.get(section));
         }
      } catch (Exception e) {
      }
   }
}
