/*
 * Moves GrammarTest's ViewPager back one question, or shows a fixed toast when it is already at
 * the first one.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class PreviousQuestionClick implements android.view.View.OnClickListener {

    final GrammarTest grammarTest;

    PreviousQuestionClick(GrammarTest grammartest)
    {
        grammarTest = grammartest;
    }

    @Override
    public void onClick(View view)
    {
        // Does nothing before questions are loaded.
        if(grammarTest.questions == null || grammarTest.questions.size() < 1)
        {
            return;
        }
        // Index 0 is the first question; from index 1 upward it steps back, e.g. 3 becomes 2 and
        // the pager follows.
        if(grammarTest.selectedIndex >= 1)
        {
            GrammarTest grammartest = grammarTest;
            grammartest.selectedIndex = grammartest.selectedIndex - 1;
            grammarTest.viewPager.setCurrentItem(grammarTest.selectedIndex);
            return;
        } else
        {
            grammarTest.showToast("\u5DF2\u7ECF\u662F\u7B2C\u4E00\u9898\u4E86!");
            return;
        }
    }
}
