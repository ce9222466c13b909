/*
 * When a person link of type 2 is tapped in a row's rich text, opens the public profile of the
 * sub-comment author at the stored position; other link types are ignored.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;

import com.ixtenia.ncenglish.bean.ChatCommentSubBean;
import com.ixtenia.ncenglish.widget.WealthTextView.onPPListener;

class PersonClickListener implements onPPListener {

	private final int position;
	final SubCommentAdapter owner;

	PersonClickListener(SubCommentAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void changePerson(int type, int index) {
		if (type == 2) {
			owner.owner.startActivity(new Intent(owner.owner, UserPubInfo.class)
					.putExtra("bean",
							owner.owner.comments
									.get(position).getUserInfo()));
			owner.owner.onStartAnim();
		}

	}
}
