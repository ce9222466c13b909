/*
 * Holds the cover and title views of one record row, so RecordListAdapter looks them up only once
 * per inflated row.
 */
package com.ixtenia.ncenglish.book;

import android.widget.ImageView;
import android.widget.TextView;

public class RecordViewHolder {

    final RecordListAdapter adapter;
    ImageView coverView;
    TextView titleZhView, titleEnView;

    public RecordViewHolder(RecordListAdapter adapter) {
        this.adapter = adapter; 
    }
}
