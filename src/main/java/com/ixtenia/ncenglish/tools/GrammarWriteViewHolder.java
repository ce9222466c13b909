/*
 * Holds a GrammarWriteAdapter row's index and title views so recycled rows skip findViewById
 * lookups.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.TextView;

public class GrammarWriteViewHolder
{

    TextView indexText;
    TextView titleText;
    final GrammarWriteAdapter adapter;

    public GrammarWriteViewHolder(GrammarWriteAdapter grammarwriteadapter)
    {
        adapter = grammarwriteadapter;
    }
}
