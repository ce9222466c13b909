/*
 * Feeds the sentence list from exam.lrcList, drawing each line's English text at exam.fontSize and
 * choosing the colour by comparing the row position with exam.currentIndex. Rows are recycled
 * through an ExamNumberViewHolder stored in the view's tag, so inflation and findViewById run once
 * per row view while text and colour are reapplied on every bind.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Lists the sentences, colouring the one at currentIndex.
 */
class ExamNumberAdapter extends BaseAdapter
 {

    private LayoutInflater inflater;
    final ExamContent exam;

    public ExamNumberAdapter(ExamContent ExamContent)
    {
        super();
        exam = ExamContent;
        inflater = LayoutInflater.from(ExamContent);
    }

    public int getCount()
    {
        // A null lrcList gives an empty list instead of an exception.
        return exam.lrcList != null ? exam.lrcList.size() : 0;
    }

    public Object getItem(int i)
    {
        // Returns the position as an Integer, not the sentence; callers read lrcList themselves.
        return Integer.valueOf(i);
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ExamNumberViewHolder examNumberViewHolder;

        if (view == null) {
            view = inflater.inflate(R.layout.sentence_item, parent, false);
            examNumberViewHolder = new ExamNumberViewHolder(this);
            examNumberViewHolder.textView = (TextView) view
                    .findViewById(R.id.sentence_en);
            examNumberViewHolder.badgeView = (TextView) view
                    .findViewById(R.id.sentence_cn);
            // Each bind does its own styling below; the inflation step only makes the text
            // clickable and shows it (the shared row layout hides it for other lists).
            examNumberViewHolder.textView.setClickable(true);
            examNumberViewHolder.textView.setVisibility(View.VISIBLE);
            view.setTag(examNumberViewHolder);
        }else{
            // A recycled row already carries its holder from the inflation branch, so the cast
            // never meets a missing tag for views this adapter made.
            examNumberViewHolder = (ExamNumberViewHolder) view
                    .getTag();
        }

        // The second text view is hidden on every bind, not only at inflation.
        examNumberViewHolder.badgeView.setVisibility(View.GONE);

        // If lrcList is null or shorter than position, the exception is swallowed and the row
        // keeps whatever text and colour it showed before.
        try {
            examNumberViewHolder.textView.setText(exam.lrcList
                    .get(position).getEn());
            examNumberViewHolder.textView.setTextSize(exam.fontSize);
            // Colour index 1 marks the row equal to currentIndex; every other row gets index 0, so
            // rebinding after currentIndex changes moves the highlight.
            if (exam.currentIndex == position) {
                examNumberViewHolder.textView.setTextColor(ExamContent.getColor(
                        exam, 1));
            } else {
                examNumberViewHolder.textView.setTextColor(ExamContent.getColor(
                        exam, 0));
            }
        } catch (Exception exception) {
        }

        return view;
    }


}
