/*
 * Holds the child views of one group row so that ChatGroupAdapter looks each one up only once per
 * inflated row. The adapter fills every view field when it creates the row.
 */
package com.ixtenia.ncenglish.user;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 每个的viewholder
 * 
 */
class ChatGroupViewHolder {

    TextView title;

    CircleImageView avatar;

    TextView memberCount;

    TextView label;

    LinearLayout labelLayout;

    TextView content;

    ImageView badge;

    ImageView indicator;

    ImageView topBadge;

    ChatGroupViewHolder(ChatInfoGroup group) {
        this.group = group;
    }

    final ChatInfoGroup group;
}
