/*
 * Opens the public profile of one list entry's author, passing the author object as the "bean"
 * extra. It then plays the host screen's start animation.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.view.View;

class ChatAuthorClickListener  implements
		View.OnClickListener {

	final ChatIndexAdapter adapter;
	/**
	 * Fixed when the row is bound; the adapter replaces this listener on every bind, so the
	 * position always matches the row shown.
	 */
	private final int position;

	ChatAuthorClickListener(ChatIndexAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.chatInfo.startActivity(new Intent(adapter.chatInfo, UserPubInfo.class)
				.putExtra("bean", adapter.chatInfo.chatList.get(position)
						.getAuthor()));
		adapter.chatInfo.onStartAnim();
	}
}
