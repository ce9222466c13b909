/*
 * Caches the four views of one inflated row so ProfessionAdapter.getView can reuse them through
 * the row's tag.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.ImageView;
import android.widget.TextView;

public class ChatBubbleHolder
{

    TextView messageView;
    TextView translationView;
    TextView timeView;
    ImageView avatarView;
    final ProfessionAdapter adapter;

    public ChatBubbleHolder(ProfessionAdapter professionadapter)
    {
        adapter = professionadapter;
    }
}
