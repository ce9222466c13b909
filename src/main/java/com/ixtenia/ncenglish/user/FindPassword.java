/*
 * Looks up a MyUser whose phone, email or user name equals the trimmed input in one OR query and
 * hands the result to UserQueryListener. resetPassword asks Bmob to mail a reset link to the given
 * address and passes that address to ResetEmailListener. The loading dialog that searchAccount
 * shows is dismissed in resetPassword.
 */
package com.ixtenia.ncenglish.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.MyUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the account by phone, email or name and sends a password reset mail to its email.
 */
public class FindPassword extends ThemedActivity {

	EditText accountEdit;
	Button submitButton;
	TextView hintView;

	final void searchAccount(String account) {
		showLoadDialog();
		List<BmobQuery<MyUser>> queries = new ArrayList<BmobQuery<MyUser>>();
		// Three alternatives are joined with or, so a match on any one field is enough.
		for (String key : new String[] { "mobilePhone", "email", "username" }) {
			BmobQuery<MyUser> query = new BmobQuery<MyUser>();
			query.addWhereEqualTo(key, account.trim());
			queries.add(query);
		}
		BmobQuery<MyUser> mainQuery = new BmobQuery<MyUser>();
		mainQuery.or(queries);
		mainQuery.findObjects(this, new UserQueryListener(this));
	}

	final void resetPassword(String email) {
		// The loading dialog closes before the mail request is sent.
		dismissDialog();
		BmobUser.resetPasswordByEmail(this, email, new ResetEmailListener(this, email));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_findpass);
		initTitleBar("找回密码");
		accountEdit = (EditText) findViewById(R.id.find_account);
		submitButton = (Button) findViewById(R.id.find_submit);
		hintView = (TextView) findViewById(R.id.find_hint);
		submitButton.setOnClickListener(new FindPasswordClickListener(this));
	}

	@Override
	protected void initViewsAndEvents() {
		Bmob.initialize(this, "YOUR_BMOB_APP_ID");
	}
}
