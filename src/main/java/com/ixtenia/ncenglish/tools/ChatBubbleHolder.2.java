package com.ixtenia.ncenglish.tools;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View references for one chat row, filled once and reused when the row is recycled.
 */
public class ChatBubbleHolder {
    ImageView avatarView;
    TextView messageView;
    TextView translationView;
    TextView timeView;
    final ProfessionAdapter adapter;

    public ChatBubbleHolder(ProfessionAdapter adapter) {
        this.adapter = adapter;
    }
}
