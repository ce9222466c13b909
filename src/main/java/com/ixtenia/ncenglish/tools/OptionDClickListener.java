/*
 * Records "D" as the user's answer for the question at position and redraws that question's four
 * option tags so only D is highlighted. Position and holder are fixed at construction, so whoever
 * binds the rows must create a new listener whenever a row shows another question.
 */
package com.ixtenia.ncenglish.tools;

import android.graphics.Color;
import android.view.View;

import com.ixtenia.ncenglish.bean.ExamAnswer;

class OptionDClickListener
    implements android.view.View.OnClickListener
{

    final ExamContent exam;
    private final int position;
    private final ExamAnswerViewHolder holder;

    OptionDClickListener(ExamContent examcontent, int i,
                      ExamAnswerViewHolder viewholder)
    {
        super();
        exam = examcontent;
        position = i;
        holder = viewholder;
    }

    public void onClick(View view)
    {
        exam.answers.get(position).setUserAnswer("D");
        // Background 0 is a fully transparent ARGB value; the chosen tag gets colour index 1 with
        // white text, and the other tags take colour index 3 for text.
        holder.optionTagA.setBackgroundColor(0);
        holder.optionTagB.setBackgroundColor(0);
        holder.optionTagC.setBackgroundColor(0);
        holder.optionTagD.setBackgroundColor(ExamContent.getColor(exam, 1));
        holder.optionTagD.setTextColor(Color.WHITE);
        holder.optionTagA.setTextColor(ExamContent.getColor(exam, 3));
        holder.optionTagB.setTextColor(ExamContent.getColor(exam, 3));
        holder.optionTagC.setTextColor(ExamContent.getColor(exam, 3));
    }
}
