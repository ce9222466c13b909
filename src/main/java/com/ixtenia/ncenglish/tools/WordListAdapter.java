/*
 * Fills one level's nested list with its WriteBean items, numbering rows from 1, showing each
 * item's Chinese title after tran2, and hiding the divider under the last row. Rows are recycled
 * through a WordViewHolder, and each bind attaches a WordItemClickListener for that position.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.bean.WriteBean;

import java.util.List;

class WordListAdapter extends BaseAdapter
{

    final EnglishWriteMain writeMain;
    LayoutInflater inflater = null;
    String levelName;
    List<WriteBean> words;
    public WordListAdapter(EnglishWriteMain englishwritemain, List list, String s)
    {
        super();
        writeMain = englishwritemain;
        words = list;
        levelName = s;
        inflater = LayoutInflater.from(englishwritemain);
    }

    public int getCount()
    {
        // A null list yields no rows.
        return words == null ? 0 : words.size();
    }

    public Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        WordViewHolder wordViewHolder;

        if (view == null)
        {
            view = inflater.inflate(R.layout.course_list_item, viewgroup, false);
            wordViewHolder =  new WordViewHolder(this);
            wordViewHolder.indexView = (TextView)view.findViewById(R.id.list_text);
            wordViewHolder.wordView = (TextView)view.findViewById(R.id.chapter_text);
            wordViewHolder.dividerView = view.findViewById(R.id.item_div);
            view.setTag(wordViewHolder);
        }else{
            wordViewHolder = (WordViewHolder)view.getTag();
        }

        try
        {

            // Row numbers are 1-based: with 3 items the rows read 1, 2 and 3.
            wordViewHolder.indexView.setText((new StringBuilder(String.valueOf(i + 1))).toString());
            wordViewHolder.wordView.setText(writeMain.tran2(words.get(i).getTitleZh().trim()));
            // Only the last row (index 2 of 3) hides its divider, and it is INVISIBLE, so the row
            // keeps its height.
            if(i == -1 + words.size())
                wordViewHolder.dividerView.setVisibility(View.INVISIBLE);
            else
                wordViewHolder.dividerView.setVisibility(View.VISIBLE);
            // The listener is set last, so a failure earlier in the block, such as a null title,
            // leaves the recycled row's previous text and click listener in place.
            view.setOnClickListener(new WordItemClickListener(this, i));
        }
        catch(Exception exception) { }

        return view;

    }
}
