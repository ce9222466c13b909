/*
 * Feeds GrammarWrite's items list to a list view, one course_list_item row per entry. Each row
 * shows a one-based index and the entry's trimmed name passed through tran2. Rows are recycled,
 * and their child views are cached in a GrammarWriteViewHolder stored as the view tag.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.bean.GrmmarBean;

class GrammarWriteAdapter extends BaseAdapter {

    final GrammarWrite grammarWrite;

    GrammarWriteAdapter(GrammarWrite grammarwrite)
    {
        grammarWrite = grammarwrite;
    }

    @Override
    public int getCount()
    {
        // A null items list, as before loading finishes, gives an empty list instead of a crash.
        if(grammarWrite.items != null)
        {
            return grammarWrite.items.size();
        } else
        {
            return 0;
        }
    }

    @Override
    public Object getItem(int i)
    {
        // Returns the position itself, not the bean; GrammarWriteItemClick reads items by position
        // directly.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        GrammarWriteViewHolder holder;
        if(view == null)
        {
            // Inflated with a null parent, so the row layout's own XML layout params are not
            // applied against the list.
            view = LayoutInflater.from(grammarWrite).inflate(R.layout.course_list_item, null);
            holder = new GrammarWriteViewHolder(this);
            holder.indexText = (TextView)view.findViewById(R.id.list_text);
            holder.titleText = (TextView)view.findViewById(R.id.chapter_text);
            view.setTag(holder);
        } else
        {
            holder = (GrammarWriteViewHolder)view.getTag();
        }
        // Position 0 is shown as 1.
        holder.indexText.setText((new StringBuilder(String.valueOf(i + 1))).toString());
        holder.titleText.setText(grammarWrite.tran2(grammarWrite.items.get(i).getName().trim()));
        return view;
    }
}
