/*
 * Sign-up screen that builds a MyUser from its form fields. onCreate pre-fills the username and
 * keeps an avatar URL, both taken from the "uname" and "upic" intent extras, and attaches
 * RegisterClickListener. checkAccountExists looks for an existing account by email or phone and
 * reports to RegisterEmailCheckListener. register saves the new user and reports to
 * RegisterSaveListener. onDestroy unregisters all SMSSDK event handlers.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.smssdk.SMSSDK;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends ThemedActivity {

	EditText usernameInput, passwordInput, emailInput, phoneInput;
	private Button registerButton;

	private String avatarUrl;

	public void register() {
		try {
			MyUser bmobUser = new MyUser();
			// All fields are trimmed, and the username also becomes the nickname.
			bmobUser.setUsername(usernameInput.getText().toString().trim());
			bmobUser.setMyword(passwordInput.getText().toString().trim());
			bmobUser.setEmail(emailInput.getText().toString().trim());
			bmobUser.setNick(usernameInput.getText().toString().trim());
			bmobUser.setMobilePhone(phoneInput.getText().toString().trim());
			// The avatar is set only when a non-empty URL was passed in the intent.
			if (CommonUtils.isNotEmpty(avatarUrl)) {
				bmobUser.setAvatar(avatarUrl);
			}
			// The user object is handed to the listener along with the activity, so the save
			// callback can use the submitted values. Exceptions thrown while building the user are
			// caught and ignored.
			bmobUser.save(this, new RegisterSaveListener(this, bmobUser));

		} catch (Exception e) {
		}
	}

	public void checkAccountExists(String emailStr, String phoneStr) {
		// Initializes the Bmob SDK before any query is built.
		Bmob.initialize(this, "YOUR_BMOB_APP_ID");
		BmobQuery<MyUser> emailBQ = new BmobQuery<MyUser>();
		emailBQ.addWhereEqualTo("email", emailStr);
		BmobQuery<MyUser> phoneBQ = new BmobQuery<MyUser>();
		phoneBQ.addWhereEqualTo("mobilePhone", phoneStr);
		List<BmobQuery<MyUser>> queryList = new ArrayList<BmobQuery<MyUser>>();
		// The email condition joins the OR query only when CommonUtils.matchesPattern accepts it,
		// while the phone condition is always added. An email that fails the pattern therefore
		// gives a phone-only lookup.
		if (CommonUtils.matchesPattern(emailStr))
			queryList.add(emailBQ);
		queryList.add(phoneBQ);
		BmobQuery<MyUser> mainQuery = new BmobQuery<MyUser>();
		mainQuery.or(queryList);
		mainQuery.findObjects(this, new RegisterEmailCheckListener(this));
	}

	@Override
	protected void initViewsAndEvents() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_signup);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		initTitleBar(R.string.s_user_register);

		usernameInput = (EditText) findViewById(R.id.rs_username);
		passwordInput = (EditText) findViewById(R.id.rs_password);
		phoneInput = (EditText) findViewById(R.id.rs_telephone);
		emailInput = (EditText) findViewById(R.id.rs_email);
		registerButton = (Button) findViewById(R.id.rs_act_register);
		DayNightTheme.applyBackgroundStyle6(registerButton);
		Intent intent = getIntent();
		usernameInput.setText(intent.getStringExtra("uname"));
		avatarUrl = intent.getStringExtra("upic");
		registerButton.setOnClickListener(new RegisterClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SMSSDK.unregisterAllEventHandler();
	}
}
