/*
 * Holds the views of one level row plus the nested list, so LevelListAdapter can rebind and
 * compare the inner list's tag without new lookups.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.widget.EXListView;

public class LevelViewHolder
{

    final LevelListAdapter adapter;
    TextView subtitleView;
    TextView titleView;
    public LevelViewHolder(LevelListAdapter levellistadapter)
    {
        super();
        adapter = levellistadapter;
    }
    EXListView wordList;
    RelativeLayout rowLayout;
}
