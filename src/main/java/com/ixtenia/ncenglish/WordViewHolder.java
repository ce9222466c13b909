/*
 * Caches one word row's text views and its add and pronounce buttons so WordListAdapter can rebind
 * a recycled row without looking them up.
 */
package com.ixtenia.ncenglish;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 单词条目布局
 */
public class WordViewHolder {
    ImageButton addButton;
    final WordListAdapter adapter;
    ImageButton lookupButton;
    TextView phonetic;
    TextView word;
    TextView wordZh;

    public WordViewHolder(WordListAdapter wordListAdapter) {
        this.adapter = wordListAdapter;
    }
}
