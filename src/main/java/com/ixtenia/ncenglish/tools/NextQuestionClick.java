/*
 * Moves GrammarTest's ViewPager to the next question. On the last question it submits the exam
 * when typeId contains "4", and otherwise shows a fixed toast.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class NextQuestionClick implements android.view.View.OnClickListener {

    final GrammarTest grammarTest;

    NextQuestionClick(GrammarTest grammartest)
    {
        grammarTest = grammartest;
    }

    @Override
    public void onClick(View view)
    {
        // With no questions loaded there is nothing to move to.
        if(grammarTest.questions == null || grammarTest.questions.size() < 1)
        {
            return;
        }
        // Example: with 10 questions, indices 0 to 8 advance and index 9 is the last.
        if(grammarTest.selectedIndex < grammarTest.questions.size() - 1)
        {
            GrammarTest grammartest = grammarTest;
            grammartest.selectedIndex = grammartest.selectedIndex + 1;
            // selectedIndex is bumped first; GrammarTestPageListener then sets it again to the
            // same value when the page changes.
            grammarTest.viewPager.setCurrentItem(grammarTest.selectedIndex);
            return;
        } else
        {
            if(grammarTest.typeId.contains("4"))
            {
                grammarTest.submitExam();
                return;
            } else
            {
                grammarTest.showToast("\u5DF2\u7ECF\u662F\u6700\u540E\u4E00\u9898\u4E86!");
                return;
            }
        }
    }
}
