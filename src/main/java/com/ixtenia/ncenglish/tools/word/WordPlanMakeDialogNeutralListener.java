/*
 * Saves the plan when the dialog's neutral button is clicked, passing 1 so savePlan can tell this
 * button from the positive one.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.DialogInterface;

class WordPlanMakeDialogNeutralListener implements DialogInterface.OnClickListener {
   final WordPlanMake wordPlanMake;

   WordPlanMakeDialogNeutralListener(WordPlanMake make) {
      this.wordPlanMake = make;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.wordPlanMake.savePlan(1);
   }
}
