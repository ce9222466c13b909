/*
 * Grades the exam by counting answers whose correct answer equals the user's answer and shows one
 * of three dialogs based on the fraction correct.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.bean.ExamAnswer;
import com.ixtenia.ncenglish.widget.IOSDialog;

class ExamScoreClickListener implements android.view.View.OnClickListener{

    final ExamContent exam;

    ExamScoreClickListener(ExamContent paramAnonymous) {
        super();
        exam = paramAnonymous;
    }

    public void onClick(View view)
    {
        int j = exam.answers.size();
        int i = 0;

        int k = 0;
        while (k < exam.answers.size())
        {
            // An unanswered question has a null user answer, and String.equals(null) is false, so
            // it counts as wrong.
            if (exam.answers.get(k).getAnswer().equals(exam.answers.get(k).getUserAnswer()))
                i++;
            k++;
        }

        // With 7 of 10 correct the score is 0.7 and the middle dialog shows; with 5 of 10 it is
        // 0.5 and the last dialog reports 5. An empty list gives 0f/0 = NaN, which fails both
        // comparisons and reaches the last dialog with 0.
        float score = (float) i / j;

        if (score >= 1.0f)
            IOSDialog.showRadioDialog(exam,"Success", "wow全部答对了\nyou are the best!", null);
        else if (score >= 0.6)
            IOSDialog.showRadioDialog(exam,"Success","答对了多数题目\n再接再厉哦！", null);
        else
            IOSDialog.showRadioDialog(exam, "Sorry", "答对了"+i+"题.\n继续加油哦！", null);

    }
}
