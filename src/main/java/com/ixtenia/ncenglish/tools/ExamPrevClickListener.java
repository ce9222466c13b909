/*
 * Moves the exam screen to the previous entry of indexBeans by decrementing currentIndex2,
 * returning the pager to its first page and reloading the exam; it does nothing at the first
 * entry.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class ExamPrevClickListener implements android.view.View.OnClickListener{

    final ExamContent exam;

    ExamPrevClickListener(ExamContent examcontent) {
        super();
        exam = examcontent;
    }

    public void onClick(View view) {
        try {
            // At currentIndex2 0 the click returns; at 2 it becomes 1. A null or empty list also
            // returns.
            if (exam.indexBeans == null || exam.indexBeans.size() < 1 || exam.currentIndex2 < 1)
                return;

            ExamContent examcontent = exam;
            examcontent.currentIndex2 = examcontent.currentIndex2 - 1;
            exam.viewPager.setCurrentItem(0);
            exam.loadExam();
        } catch (Exception exception) {
            return;
        }
    }
}
