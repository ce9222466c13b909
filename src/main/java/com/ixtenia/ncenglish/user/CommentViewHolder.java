/*
 * Holds the views of one comment row, so the adapter looks them up once per inflated row and
 * reuses them when the row is recycled. The adapter fills every view field right after creating
 * the holder.
 */
package com.ixtenia.ncenglish.user;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * viewholder
 */
public class CommentViewHolder {
    TextView nameText;
    TextView timeText;
    TextView contentText;
    TextView replyText;
    TextView deleteText;
    TextView floorText;
    ImageView picImage;
    CircleImageView avatarImage;
    RelativeLayout normalFloorLayout;
    LinearLayout ownerFloorLayout;
    LinearLayout loveLayout;
    LinearLayout replyLayout;
    TextView commentCountText;
    TextView loveCountText;
    final CommentAdapter owner;

    public CommentViewHolder(CommentAdapter commentadapter) {
        owner = commentadapter;
    }
}
