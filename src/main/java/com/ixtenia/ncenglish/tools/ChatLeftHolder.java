/*
 * Holds the views of one incoming (left-side) chat row so a recycled row can be refilled without
 * new view lookups.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.ImageView;
import android.widget.TextView;

class ChatLeftHolder
{
	TextView timeText;
	TextView messageText;
	ImageView avatar;
	TextView translateText;
	final ChatMessageAdapter adapter;

	ChatLeftHolder(ChatMessageAdapter adapter)
	{

		this.adapter = adapter;
	}
}
