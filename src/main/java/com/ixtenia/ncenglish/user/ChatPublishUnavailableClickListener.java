/*
 * Any tap only shows a toast saying the user has no access yet; nothing else happens.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

class ChatPublishUnavailableClickListener implements View.OnClickListener {

	final ChatInfoPublish activity;

	ChatPublishUnavailableClickListener(ChatInfoPublish activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showToast("已经开发完毕,您目前没有得到内测资格!");
	}
}
