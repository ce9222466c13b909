/*
 * Password change screen. onCreate reads the stored user's current password and finishes when no
 * user is saved. The submit listener calls validateAndSubmit, which checks the three fields in
 * order and passes the confirmed new password to updatePassword. updatePassword sends the change
 * to the server, and ModifierUpdateListener receives the result.
 */
package com.ixtenia.ncenglish.user;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NoticeToastHelper;

public class ModifierPass extends ThemedActivity {

	private EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
	private Button submitButton;

	private String currentPassword;

	/**
	 * Set once an update starts, so repeated taps do not send a second request.
	 */
	boolean isSubmitting = false;

	private void updatePassword(String newPassword) {
		if (isSubmitting)
			return;
		isSubmitting = true;
		showLoadDialog();
		// The user is reloaded from preferences, not taken from onCreate. Only its password field
		// is changed before the update.
		MyUser user = ImageFileHelper.loadUserFromPrefs();
		if (user != null) {
			user.setMyword(newPassword);
			user.update(this,
					new ModifierUpdateListener(this, newPassword));
		}
	}

	public void validateAndSubmit() {
		// The old password is compared untrimmed, so it must match the stored one exactly, spaces
		// included. Only its length check uses the trimmed value.
		String oldPwd = oldPasswordInput.getText().toString();
		String newPwd = newPasswordInput.getText().toString().trim();
		String confimPwd = confirmPasswordInput.getText().toString().trim();

		// Checks stop at the first failure: the old password must have at least 6 characters, then
		// match the stored one; the new password must have at least 6, and the confirmation must
		// equal it. For example, "abc" as the old password fails the first check.
		if (oldPwd == null || oldPwd.trim().length() < 6) {
			NoticeToastHelper.showNotice(this, R.string.TIP_old_mypwd_error);
			return;
		}

		if (!oldPwd.equals(currentPassword)) {
			NoticeToastHelper.showNotice(this, R.string.TIP_old_mypwd_error2);
			return;
		}

		if (newPwd == null || newPwd.trim().length() < 6) {
			NoticeToastHelper.showNotice(this, R.string.TIP_new_mypwd_error);
			return;
		}

		if (confimPwd != null && confimPwd.trim().equals(newPwd)) {
			showLoadDialog();
			updatePassword(confimPwd);
		} else {
			NoticeToastHelper.showNotice(this, R.string.TIP_colonum_mypwd_error);
		}
	}

	@Override
	protected void initViewsAndEvents() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_modify_pass);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		initTitleBar(R.string.s_user_modify_pwd);

		oldPasswordInput = (EditText) findViewById(R.id.cpw_oldpass);
		newPasswordInput = (EditText) findViewById(R.id.cpw_newpass);
		confirmPasswordInput = (EditText) findViewById(R.id.cpw_repeatpass);
		submitButton = (Button) findViewById(R.id.cpw_submit);
		submitButton.setOnClickListener(new ModifierSubmitClickListener(this));
		DayNightTheme.applyBackgroundStyle6(submitButton);
		MyUser user = ImageFileHelper.loadUserFromPrefs();
		if (user != null) {
			currentPassword = user.getMyword();
		} else
			finish();

	}

}
