/*
 * Holds the child views of one full chat index row. They are found once when the row is inflated
 * and reused each time ChatIndexAdapter recycles that row.
 */
package com.ixtenia.ncenglish.user;

import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.ixtenia.ncenglish.widget.VoicePlayButton;

public class ChatIndexHolder {

	public ChatIndexHolder(ChatIndexAdapter adapter){
		this.adapter = adapter;
	}
	
	final ChatIndexAdapter adapter;
	TextView titleView;
	TextView contentView;
	TextView commentCountView;
	TextView loveCountView;
	TextView nickView;
	TextView timeView;
	CircleImageView avatarView;
	ImageView picView;
	VoicePlayButton voiceButton;

}
