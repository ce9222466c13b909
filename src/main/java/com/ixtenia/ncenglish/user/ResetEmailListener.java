/*
 * Handles the result of sending a password-reset email. Success disables the submit button,
 * relabels it and shows a hint that names the address the email went to. Failure only shows a
 * toast, so the user can try again.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import cn.bmob.v3.listener.ResetPasswordByEmailListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.ResourceHelper;

class ResetEmailListener extends ResetPasswordByEmailListener {

	final FindPassword owner;
	private final String email;

	ResetEmailListener(FindPassword owner, String email) {
		this.owner = owner;
		this.email = email;
	}

	@Override
	public void onFailure(int arg0, String arg1) {
		owner.showToast("邮件发送失败,请重试!");
	}

	@Override
	public void onSuccess() {
		owner.submitButton.setClickable(false);
		owner.submitButton.setText(R.string.has_sendemail);
		owner.hintView.setVisibility(View.VISIBLE);
		// has_send_alert must contain one string placeholder, which is filled with the email.
		owner.hintView.setText(String.format(
				ResourceHelper.getString(R.string.has_send_alert), email));
		owner.showToast(R.string.email_send_success);
	}

}
