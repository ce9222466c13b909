/*
 * Caches a MoreLearnAdapter row's cover, badge, rating and two text views. They are set once at
 * inflation and read back from the view tag on reuse.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class MoreLearnViewHolder
{

    TextView zhText;
    TextView enText;
    ImageView leftBadge;
    ImageView coverImage;
    ImageView rightBadge;
    RatingBar ratingBar;
    final MoreLearnAdapter adapter;

    public MoreLearnViewHolder(MoreLearnAdapter morelearnadapter)
    {
        adapter = morelearnadapter;
    }
}
