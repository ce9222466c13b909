/*
 * On click, opens owner.showChoiceDialog with the selected question's index and id. The
 * upper-bound check keeps the index within questions, and any exception, such as one from a null
 * list, is ignored.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.bean.GrmmarExBean;

class GrammarTestRetryListener implements View.OnClickListener
{
  final GrammarTest owner;

  GrammarTestRetryListener(GrammarTest test)
  {
    this.owner = test;
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      if (this.owner.selectedIndex <= -1 + this.owner.questions.size())
        this.owner.showChoiceDialog(this.owner.selectedIndex, this.owner.questions.get(this.owner.selectedIndex).getId());
    }
    catch (Exception e)
    {
    }
  }
}
