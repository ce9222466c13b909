/*
 * Uses the feedback library's conversation screen as is, adding only a
 * FeedConversationClickListener on its refresh button once super.onCreate has run.
 */
package com.ixtenia.ncenglish.more;

import android.os.Bundle;

import com.umeng.fb.ConversationActivity;
import com.ixtenia.ncenglish.R;

public class FeedConversation extends ConversationActivity
{
	// 反馈页面
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		findViewById(R.id.refresh_btn).setOnClickListener(new FeedConversationClickListener(this));
	}
}
