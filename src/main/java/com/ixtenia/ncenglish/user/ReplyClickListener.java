/*
 * Prepares the input for a reply to the parent comment: sets its hint, opens the soft keyboard and
 * moves focus to the input.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

class ReplyClickListener implements OnClickListener {

	final ChatInfoSubComment owner;

	ReplyClickListener(ChatInfoSubComment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.inputEdit.setHint(R.string.talk_praise);
		CommonUtils.toggleSoftInput(owner, true);
		owner.inputEdit.requestFocus();
	}

}
