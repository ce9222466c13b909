/*
 * Offers three ways to sign in: user name and password matched by a MyUser query, phone and SMS
 * code through SMSSDK, and a third-party account checked by checkThirdPartyUser. Query results go
 * to LoginQueryListener or LoginQueryListener2, and registerUser saves a new MyUser through
 * LoginSaveListener. SMS events arrive through SmsEventListener, which onCreate registers and
 * onDestroy removes along with the count-down.
 */
package com.ixtenia.ncenglish.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.smssdk.SMSSDK;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.IOSDialog;

/**
 * Sign-in with name and password against the MyUser rows, or with a phone and an SMS code. With
 * the CheckPhone extra only the phone part shows, and a verified phone goes back to the profile.
 */
@SuppressLint("HandlerLeak")
public class LoginActivity extends ThemedActivity implements View.OnClickListener {

	/** 1 opens the user center after signing in. */
	int comeType = 0;
	/**
	 * True when the screen is opened only to verify a phone; the password layout is hidden and the
	 * title changes.
	 */
	boolean checkPhone = false;
	/**
	 * Set once the SMS event handler is registered.
	 */
	boolean smsReady = false;
	/**
	 * Set by checkThirdPartyUser so a second check is ignored while it stays set.
	 */
	boolean loggingIn = false;
	VerifyCodeCountDown countDown;
	EditText accountEdit;
	Button sendCodeButton;
	private EditText nameEdit, passwordEdit, codeEdit;
	Handler handler = new LoginHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_login);
		checkPhone = getIntent().getBooleanExtra("CheckPhone", false);
		comeType = getIntent().getIntExtra("comeType", 0);
		initTitleBar(checkPhone ? "绑定手机号" : "登录");
		nameEdit = (EditText) findViewById(R.id.login_username);
		passwordEdit = (EditText) findViewById(R.id.login_password);
		accountEdit = (EditText) findViewById(R.id.login_phone);
		codeEdit = (EditText) findViewById(R.id.login_code);
		sendCodeButton = (Button) findViewById(R.id.login_send_code);
		if (checkPhone)
			findViewById(R.id.login_password_layout).setVisibility(View.GONE);
		int[] ids = { R.id.login_button, R.id.login_register, R.id.login_forget,
				R.id.login_send_code, R.id.login_phone_button };
		for (int id : ids)
			findViewById(id).setOnClickListener(this);
		// 60-second count-down that ticks every second.
		countDown = new VerifyCodeCountDown(this, 60000, 1000);
		SMSSDK.registerEventHandler(new SmsEventListener(this));
		smsReady = true;
	}

	@Override
	protected void initViewsAndEvents() {
		Bmob.initialize(this, "YOUR_BMOB_APP_ID");
	}

	@Override
	public void onClick(View v) {
		// Read once up front because both SMS buttons use it.
		String phone = accountEdit.getText().toString().trim();
		switch (v.getId()) {
		case R.id.login_button:
			String name = nameEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString().trim();
			if (!CommonUtils.isNotEmpty(name) || !CommonUtils.isNotEmpty(password)) {
				showToast("请输入账号和密码!");
			} else {
				showLoadDialog();
				BmobQuery<MyUser> query = new BmobQuery<MyUser>();
				query.addWhereEqualTo("username", name);
				// Name and password must both match in the same row.
				query.addWhereEqualTo("myword", password);
				query.findObjects(this, new LoginQueryListener(this));
			}
			break;
		case R.id.login_register:
			startActivity(new Intent(this, RegisterActivity.class));
			onStartAnim();
			break;
		case R.id.login_forget:
			startActivity(new Intent(this, FindPassword.class));
			onStartAnim();
			break;
		case R.id.login_send_code:
			// Only an 11-character number passes; it is sent with country code 86.
			if (phone.length() != 11)
				showToast("请输入正确的手机号码!");
			else
				SMSSDK.getVerificationCode("86", phone);
			break;
		case R.id.login_phone_button:
			// Needs an 11-character phone and a non-empty code; the code is trimmed on submit.
			if (phone.length() != 11 || !CommonUtils.isNotEmpty(codeEdit.getText().toString()))
				showToast("请输入手机号码和验证码!");
			else
				SMSSDK.submitVerificationCode("86", phone, codeEdit.getText().toString().trim());
			break;
		}
	}

	/**
	 * The verified phone goes to the profile screen, which shows it and saves it on leaving.
	 */
	final void saveAccountAndBack() {
		// Handed over through a static field, then this screen closes.
		ActivityUserInfo.pendingResult = accountEdit.getText().toString().trim();
		finish();
		onFinishAnim();
	}

	/**
	 * Type 1 looks the account up by the third-party openId, type 2 by the verified phone; an
	 * unknown account is registered.
	 */
	final void checkThirdPartyUser(int type, String name, String address, String imgUrl, int sex,
			String account) {
		if (loggingIn)
			return;
		loggingIn = true;
		showLoadDialog();
		BmobQuery<MyUser> query = new BmobQuery<MyUser>();
		// Type 2 matches on mobilePhone, every other type on openid.
		query.addWhereEqualTo(type == 2 ? "mobilePhone" : "openid", account);
		query.findObjects(this, new LoginQueryListener2(this, name, imgUrl, address, type, account, sex));
	}

	final void registerUser(String name, String imgUrl, String address, int type, String account,
			int sex) {
		MyUser user = new MyUser();
		// Phone sign-ups use the phone as user name, others the display name; the display name is
		// always the nick.
		user.setUsername(type == 2 ? account : name);
		user.setNick(name);
		user.setAvatar(imgUrl);
		user.setPlace(address);
		user.setSex(sex);
		if (type == 2) {
			user.setMobilePhone(account);
			// The phone is marked checked because it came through SMS verification.
			user.setMobileCheck(true);
		} else {
			user.setOpenid(account);
		}
		user.save(this, new LoginSaveListener(this, user));
	}

	final void showRegisterSuccess() {
		IOSDialog.showSelectDialog(this, "注册成功,欢迎使用!", new LoginDialogClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Stops the count-down and removes all SMS handlers so no callbacks reach a destroyed
		// activity.
		countDown.cancel();
		SMSSDK.unregisterAllEventHandler();
		super.onDestroy();
	}
}
