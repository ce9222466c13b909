/*
 * Plan dialog button handler with an empty body, so the click changes nothing in the plan maker.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.DialogInterface;

class WordPlanMakeDialogDismissListener implements DialogInterface.OnClickListener {
   final WordPlanMake wordPlanMake;

   WordPlanMakeDialogDismissListener(WordPlanMake make) {
      this.wordPlanMake = make;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
