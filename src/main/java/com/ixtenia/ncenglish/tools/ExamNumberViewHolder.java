/*
 * Holds the two text views of one sentence row, so ExamNumberAdapter can rebind the row without
 * looking the views up again.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.TextView;

public class ExamNumberViewHolder
{

    final ExamNumberAdapter adapter;
    TextView textView;
    TextView badgeView;
    public ExamNumberViewHolder(ExamNumberAdapter ExamNumberAdapter)
    {
        super();
        adapter = ExamNumberAdapter;
    }

}
