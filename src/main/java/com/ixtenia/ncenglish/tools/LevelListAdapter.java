/*
 * Builds the writing home list, where each row shows a level's label and a nested EXListView of
 * that level's items backed by a WordListAdapter. Rows are recycled through a LevelViewHolder, and
 * the nested list's tag records which position it was last filled for, so the inner adapter is
 * only rebuilt when needed. writeMain.needRefresh forces rebuilds until the last row has been
 * rebuilt.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.bean.WriteMainBean;
import com.ixtenia.ncenglish.widget.EXListView;

class LevelListAdapter extends BaseAdapter{

    LayoutInflater inflater = null;
    final EnglishWriteMain writeMain;

    public LevelListAdapter(EnglishWriteMain englishwritemain)
    {
        super();
        writeMain = englishwritemain;
        inflater = LayoutInflater.from(englishwritemain);
    }

    public int getCount()
    {
        // A null writeMainList yields zero rows.
        return writeMain.writeMainList == null ? 0 : writeMain.writeMainList.size();
    }

    public Object getItem(int i)
    {
        // Returns the position, not the level bean.
        return Integer.valueOf(i);
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        LevelViewHolder levelViewHolder;

        if (view == null)
        {
            view = inflater.inflate(R.layout.activity_more_write_main_item, viewgroup, false);
            levelViewHolder =  new LevelViewHolder(this);
            levelViewHolder.subtitleView = (TextView)view.findViewById(R.id.item_title);
            levelViewHolder.titleView = (TextView)view.findViewById(R.id.item_more);
            levelViewHolder.wordList = (EXListView)view.findViewById(R.id.item_list);
            levelViewHolder.rowLayout = (RelativeLayout)view.findViewById(R.id.item_container);
            // Both text views get colour index 1 once, at inflation; rebinding does not change
            // their colour.
            levelViewHolder.titleView.setTextColor(EnglishWriteMain.getColor(writeMain, 1));
            levelViewHolder.subtitleView.setTextColor(EnglishWriteMain.getColor(writeMain, 1));
            view.setTag(levelViewHolder);
        }else{
            levelViewHolder = (LevelViewHolder)view.getTag();
        }

        // The nested adapter is rebuilt when the inner list is empty, a refresh was requested,
        // or the row was last bound to a different position.
        if(levelViewHolder.wordList.getChildCount() <= 0 || writeMain.needRefresh
                || !Integer.valueOf(i).equals(levelViewHolder.wordList.getTag()))
        {
            // Old child views are dropped before the new adapter is set so the inner list lays out
            // only the new level's items.
            levelViewHolder.wordList.removeAllViewsInLayout();
            levelViewHolder.wordList.setAdapter(new WordListAdapter(writeMain, writeMain.writeMainList.get(i).getmList(),  writeMain.writeMainList.get(i).getLevel()));
            // Tagging with the position lets a later bind see whether the recycled row still
            // belongs to this level; for example a row filled for 0 and rebound at 3 has tag 0 and
            // is rebuilt.
            levelViewHolder.wordList.setTag(Integer.valueOf(i));
            // With 4 levels, needRefresh is cleared only when position 3 is rebuilt, so rows 0 to
            // 2 bound earlier in the same pass are rebuilt too.
            if(i == -1 + writeMain.writeMainList.size())
                writeMain.needRefresh = false;
        }
        levelViewHolder.subtitleView.setText(writeMain.tran2(writeMain.parseTypeLabel(writeMain.writeMainList.get(i).getLevel())));
        // A new click listener is attached each bind so it carries the current position.
        levelViewHolder.rowLayout.setOnClickListener(new LevelItemClickListener(this, i));
        return view;
    }
}
