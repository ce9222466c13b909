/*
 * When its view is clicked, opens the help page through CommonUtils.openHelpPage, using the
 * FeedConversation activity as the context.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

class FeedConversationClickListener implements View.OnClickListener{
	final FeedConversation conversation;

	FeedConversationClickListener(FeedConversation conversation){
		this.conversation = conversation;
	}

	@Override
	public void onClick(View arg0) {
		CommonUtils.openHelpPage(conversation);
	}
}
