/*
 * Holds the views of one outgoing (right-side) chat row, with a round avatar, for reuse across
 * binds.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class ChatRightHolder
{
	TextView timeText;
	TextView messageText;
	CircleImageView avatar;
	final ChatMessageAdapter adapter;

	ChatRightHolder(ChatMessageAdapter adapter)
	{

		this.adapter = adapter;
	}
}
