/*
 * Opens the full-screen picture viewer for one index row's picture, passing the resolved file URL
 * as the "url" extra and sliding the viewer in. The adapter makes the picture view visible only
 * when the post has a picture file, which getPicUrl here depends on.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.R;

/**
 * 图片查看
 * 
 */
class ChatPictureClickListener implements View.OnClickListener{

	private final int position;
	final ChatIndexAdapter adapter;

	ChatPictureClickListener(ChatIndexAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String url = adapter.chatInfo.chatList.get(position).getPicUrl()
				.getFileUrl(adapter.chatInfo);
		adapter.chatInfo.startActivity(
				new Intent(adapter.chatInfo, PictureBroser.class).putExtra("url", url));
		adapter.chatInfo.overridePendingTransition(R.anim.slide_right_in,
				R.anim.fade_out);
	}
}
