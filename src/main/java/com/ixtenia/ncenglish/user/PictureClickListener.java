/*
 * Opens the full-size picture viewer for the clicked row's image and passes the resolved file URL
 * as the "url" extra. It then sets a zoom transition, which takes effect because it is called
 * right after startActivity.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.R;

class PictureClickListener implements View.OnClickListener {
	final CommentAdapter	owner;
	private final int		position;

	PictureClickListener(CommentAdapter commentadapter, int i) {
		owner = commentadapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		String url = owner.owner.comments.get(position)
				.getPicUrl().getFileUrl(owner.owner);
		owner.owner.startActivity((new Intent(owner.owner,
				PictureBroser.class)).putExtra("url", url));
		owner.owner.overridePendingTransition(R.anim.zoom_enter,
				R.anim.zoom_exit);
	}
}
