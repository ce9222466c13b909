/*
 * Records "C" as the user's answer for the question at position and redraws that question's four
 * option tags so only C is highlighted. Position and holder are fixed at construction, so whoever
 * binds the rows must create a new listener whenever a row shows another question.
 */
package com.ixtenia.ncenglish.tools;

import android.graphics.Color;
import android.view.View;

import com.ixtenia.ncenglish.bean.ExamAnswer;

class OptionCClickListener
    implements android.view.View.OnClickListener
{

    final ExamContent exam;
    private final int position;
    private final ExamAnswerViewHolder holder;

    OptionCClickListener(ExamContent examcontent, int i,
                      ExamAnswerViewHolder viewholder)
    {
        super();
        exam = examcontent;
        position = i;
        holder = viewholder;
    }

    public void onClick(View view)
    {
        exam.answers.get(position).setUserAnswer("C");
        // Background 0 is a fully transparent ARGB value; the chosen tag gets colour index 1 with
        // white text, and the other tags take colour index 3 for text.
        holder.optionTagA.setBackgroundColor(0);
        holder.optionTagB.setBackgroundColor(0);
        holder.optionTagC.setBackgroundColor(ExamContent.getColor(exam, 1));
        holder.optionTagD.setBackgroundColor(0);
        holder.optionTagC.setTextColor(Color.WHITE);
        holder.optionTagA.setTextColor(ExamContent.getColor(exam, 3));
        holder.optionTagB.setTextColor(ExamContent.getColor(exam, 3));
        holder.optionTagD.setTextColor(ExamContent.getColor(exam, 3));
    }
}
