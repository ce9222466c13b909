/*
 * Click handler for a plan dialog button that takes no action; only the plan maker reference is
 * kept.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.DialogInterface;

class WordPlanMakeDialogCancelListener implements DialogInterface.OnClickListener {
   final WordPlanMake wordPlanMake;

   WordPlanMakeDialogCancelListener(WordPlanMake make) {
      this.wordPlanMake = make;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
