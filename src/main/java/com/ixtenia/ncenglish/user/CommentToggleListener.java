/*
 * Switches the comment bar between the emoticon panel and the soft keyboard. When the panel is
 * showing, it hides the panel and reopens the keyboard; otherwise it closes the keyboard and shows
 * the panel. Both branches keep the input visible, hide the photo icon and the bottom bar, and
 * reset the toggle button image. The emoji icon alternates between its two drawables to show the
 * current mode.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

class CommentToggleListener implements android.view.View.OnClickListener {

	final ChatInfoComment owner;

	CommentToggleListener(ChatInfoComment chatinfocomment) {
		owner = chatinfocomment;
	}

	@Override
	public void onClick(View view) {
		if (owner.emoView.getVisibility() == View.VISIBLE) {
			CommonUtils.toggleSoftInput(owner, true);

			owner.emoIconView
					.setImageResource(R.drawable.emoji_01);
			owner.inputEdit.setVisibility(View.VISIBLE);

			owner.attachPhotoIcon
					.setVisibility(View.GONE);
			owner.emoToggleButton
					.setImageResource(R.drawable.add_button);
			owner.bottomBar.setVisibility(View.GONE);
			owner.emoView.setVisibility(View.GONE);
		} else {
			CommonUtils.toggleSoftInput(owner, false);

			owner.emoView.setVisibility(View.VISIBLE);

			owner.bottomBar.setVisibility(View.GONE);

			owner.inputEdit.setVisibility(View.VISIBLE);

			owner.attachPhotoIcon
					.setVisibility(View.GONE);

			owner.emoToggleButton
					.setImageResource(R.drawable.add_button);
			owner.emoIconView
					.setImageResource(R.drawable.emoji_02);
		}

	}
}
