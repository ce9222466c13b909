package com.ixtenia.ncenglish.tools;

import android.support.v4.view.ViewPager;

/**
 * Keeps GrammarTest's selected index, counter and title text in step with the index passed to
 * onPageSelected.
 */
class GrammarTestPageListener implements ViewPager.OnPageChangeListener {

    final GrammarTest grammarTest;

    GrammarTestPageListener(GrammarTest grammartest)
    {
        grammarTest = grammartest;
    }

    // A question page was selected: update the counter and the hint text
    @Override
    public void onPageSelected(int i)
    {
        // The index is stored even when there are no questions; the texts change only when the
        // list is non-empty.
        grammarTest.selectedIndex = i;
        if(grammarTest.questions == null || grammarTest.questions.size() < 1)
        {
            return;
        } else
        {
            // The counter is 1-based: index 0 of 12 questions shows "1/12".
            grammarTest.submitButton.setText((new StringBuilder(String.valueOf(i + 1))).append("/").append(grammarTest.questions.size()).toString());
            grammarTest.titleView.setText((new StringBuilder(String.valueOf(grammarTest.tran2("\u62D6\u52A8\u8DF3\u8F6C\u9898\u53F7,\u5F53\u524D\u9898\u53F7:")))).append(i + 1).toString());
            return;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }
}
