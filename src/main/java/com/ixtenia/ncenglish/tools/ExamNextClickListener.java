/*
 * Moves the exam screen to the next entry of indexBeans by incrementing currentIndex2, returning
 * the pager to its first page and reloading the exam; it does nothing past the last entry.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class ExamNextClickListener implements android.view.View.OnClickListener{

    final ExamContent exam;

    ExamNextClickListener(ExamContent ExamContent)
    {
        super();
        exam = ExamContent;
    }

    public void onClick(View view)
    {
        try
        {
            // With 5 entries and currentIndex2 at 4, 4 >= 4 returns; at 3 the index becomes 4. A
            // null or empty list also returns.
            if(exam.indexBeans == null || exam.indexBeans.size() < 1 || exam.currentIndex2 >= exam.indexBeans.size() - 1)
                return;

            ExamContent examcontent = exam;
            examcontent.currentIndex2 = examcontent.currentIndex2 + 1;
            // The pager is reset before loadExam, so the new exam opens on page 0.
            exam.viewPager.setCurrentItem(0);
            exam.loadExam();

            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }
}
