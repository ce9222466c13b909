/*
 * Caches one sentence row's English and Chinese views so recycled rows skip findViewById.
 */
package com.ixtenia.ncenglish;

import android.widget.TextView;

/**
 * 课文句子中英文两个句子布局
 */
public class SentenceViewHolder {
    TextView enText;
    final SentenceAdapter adapter;
    TextView zhText;

    public SentenceViewHolder(SentenceAdapter sentenceAdapter) {
        this.adapter = sentenceAdapter;
    }
}
