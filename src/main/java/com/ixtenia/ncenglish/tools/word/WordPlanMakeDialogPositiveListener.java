/*
 * Saves the plan when the dialog's positive button is clicked, passing 2, the value that separates
 * it from the neutral button's 1.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.DialogInterface;

class WordPlanMakeDialogPositiveListener implements DialogInterface.OnClickListener {
   final WordPlanMake wordPlanMake;

   WordPlanMakeDialogPositiveListener(WordPlanMake make) {
      this.wordPlanMake = make;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.wordPlanMake.savePlan(2);
   }
}
