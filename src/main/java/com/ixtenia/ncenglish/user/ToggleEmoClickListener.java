/*
 * A tap sends the currently typed comment through the screen's sendComment method.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;
import android.view.View.OnClickListener;

class ToggleEmoClickListener implements OnClickListener{

	final ChatInfoSubComment owner;

	ToggleEmoClickListener(ChatInfoSubComment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.sendComment();
	}

}
