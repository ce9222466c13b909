package com.ixtenia.ncenglish.tools.word;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * A view holder that keeps a reference to the views inside a row
 */
public class WordViewHolder {
    /**
     * The adapter that created this holder. The three view fields below are filled in after
     * construction.
     */
    final WordBookRecomAdapter adapter;
    public WordViewHolder(WordBookRecomAdapter adapter) {
        this.adapter=adapter;
    }

    TextView wordView;
    ImageButton soundButton;
    TextView translationView;
}
