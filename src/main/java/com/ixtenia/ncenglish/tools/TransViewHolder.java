/*
 * Cache of one chat row's child views, filled once by TransHistoryAdapter.getView and stored as
 * the row's tag, so a recycled row skips findViewById.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TransViewHolder
{

    ImageView speakIcon ;

    ImageView shareIcon ;

    TextView timeText ;

    TextView srcText ;

    ImageView copyIcon ;

    TextView toggleZhButton ;

    ImageView deleteIcon ;

    TextView contentText ;

    LinearLayout resultPanel ;

    RelativeLayout inputBubble ;

    ProgressBar loadingBar ;

    final TransHistoryAdapter adapter;

    public TransViewHolder(TransHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
