/*
 * Copies each date the picker reports into the plan maker's pick fields and then asks it to
 * refresh its preview from that date.
 */
package com.ixtenia.ncenglish.tools.word;

import android.widget.DatePicker;

class WordPlanMakeDateChangedListener implements DatePicker.OnDateChangedListener {
   final WordPlanMake wordPlanMake;

   WordPlanMakeDateChangedListener(WordPlanMake make) {
      this.wordPlanMake = make;
   }

   @Override
   public void onDateChanged(DatePicker picker, int year, int month, int day) {
      this.wordPlanMake.pickYear = year;
      this.wordPlanMake.pickMonth = month;
      this.wordPlanMake.pickDay = day;
      this.wordPlanMake.updatePreviewByDate();
   }
}
