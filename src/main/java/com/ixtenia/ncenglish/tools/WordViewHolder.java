/*
 * Holds the number, title and divider views of one nested-list row for WordListAdapter to rebind.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.TextView;

public class WordViewHolder
{

    final WordListAdapter adapter;
    TextView indexView;
    View dividerView;
    TextView wordView;
    public WordViewHolder(WordListAdapter wordlistadapter)
    {
        super();
        adapter = wordlistadapter;
    }

}
