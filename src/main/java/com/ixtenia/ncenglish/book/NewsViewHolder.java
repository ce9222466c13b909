/*
 * Caches one row's title, subtitle and thumbnail views so NewsListAdapter skips findViewById on
 * recycled rows.
 */
package com.ixtenia.ncenglish.book;

import android.widget.ImageView;
import android.widget.TextView;

public class NewsViewHolder {
    final NewsListAdapter adapter;
    TextView titleView;
    TextView subtitleView;
    ImageView thumbView;

    public NewsViewHolder(NewsListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
