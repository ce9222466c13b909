/*
 * Records the wheel's selected index as the plan maker's selection and refreshes the preview from
 * the count; the item text is ignored.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.widget.WheelView;

class WordPlanMakeWheelListener extends WheelView.OnWheelViewListener {
   final WordPlanMake wordPlanMake;

   WordPlanMakeWheelListener(WordPlanMake make) {
      super();
      this.wordPlanMake = make;
   }

   @Override
   public void onSelected(int index, String item) {
      this.wordPlanMake.selection = index;
      this.wordPlanMake.updatePreviewByCount();
   }
}
