/*
 * Records "A" as the user's answer for the question at position and redraws that question's four
 * option tags so only A is highlighted. Position and holder are fixed at construction, so whoever
 * binds the rows must create a new listener whenever a row shows another question.
 */
package com.ixtenia.ncenglish.tools;

import android.graphics.Color;
import android.view.View;

import com.ixtenia.ncenglish.bean.ExamAnswer;

class OptionAClickListener
    implements android.view.View.OnClickListener
{

    final ExamContent exam;
    private final int position;
    private final ExamAnswerViewHolder holder;

    OptionAClickListener(ExamContent examcontent, int i,
                      ExamAnswerViewHolder viewholder)
    {
        super();
        exam = examcontent;
        position = i;
        holder = viewholder;
    }

    public void onClick(View view)
    {
        exam.answers.get(position).setUserAnswer("A");

        // The chosen tag gets colour index 1 with white text; background 0 is a fully transparent
        // ARGB value, and the other tags take colour index 3 for text.
        holder.optionTagA.setBackgroundColor(ExamContent.getColor(exam, 1));
        holder.optionTagB.setBackgroundColor(0);
        holder.optionTagC.setBackgroundColor(0);
        holder.optionTagD.setBackgroundColor(0);
        holder.optionTagA.setTextColor(Color.WHITE);
        holder.optionTagB.setTextColor(ExamContent.getColor(exam, 3));
        holder.optionTagC.setTextColor(ExamContent.getColor(exam, 3));
        holder.optionTagD.setTextColor(ExamContent.getColor(exam, 3));
    }
}
