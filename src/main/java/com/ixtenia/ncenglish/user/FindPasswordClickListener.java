/*
 * Checks the account field on a submit tap. A non-empty value starts the account lookup in the
 * password-recovery screen; an empty one only shows a toast.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

class FindPasswordClickListener implements OnClickListener {

	final FindPassword owner;

	FindPasswordClickListener(FindPassword owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (CommonUtils.isNotEmpty(owner.accountEdit.getText().toString())) {
			owner.searchAccount(owner.accountEdit.getText().toString());
		} else {
			owner.showToast(R.string.phone_null2);
		}
	}
}
