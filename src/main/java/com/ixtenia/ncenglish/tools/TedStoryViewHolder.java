/*
 * Caches one subtitle row's English text, Chinese text and icon views, so TedStoryAdapter can
 * rebind a recycled row without finding the views again.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.ImageView;
import android.widget.TextView;

public class TedStoryViewHolder {
    final TedStoryAdapter adapter;
    TextView enText;
    ImageView icon;
    TextView zhText;

    public TedStoryViewHolder(TedStoryAdapter tedStoryAdapter) {
        this.adapter = tedStoryAdapter;
    }
}
