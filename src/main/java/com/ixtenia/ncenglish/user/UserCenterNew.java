/*
 * User home screen showing the avatar, nickname and three usage counters, with rows that open
 * other pages. onCreate prepares the image loader, reads the counters from preferences and
 * attaches click listeners. onResume reloads the saved user every time the screen returns, and
 * falls back to a default avatar and nickname when no user is saved. initViewsAndEvents posts
 * UserCenterRecordCountTask and initializes Bmob.
 */
package com.ixtenia.ncenglish.user;

import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.Bmob;

import de.hdodenhof.circleimageview.CircleImageView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.PrefsHelper;

public class UserCenterNew extends ThemedActivity {

	private FrameLayout avatarContainer;

	private CircleImageView avatarImage;
	private TextView nickText, appDaysText, wordCountText, signCountText;
	private LinearLayout profileLayout, postLayout, signLayout, feedbackLayout;
	MyUser currentUser;

	TextView tipText;

	public void initViews() {
		avatarContainer = (FrameLayout) this.findViewById(R.id.user_head_container);
		avatarImage = (CircleImageView) this.findViewById(R.id.user_home_head);
		nickText = (TextView) this.findViewById(R.id.user_nickname);

		profileLayout = (LinearLayout) this.findViewById(R.id.user_personal_info);
		postLayout = (LinearLayout) this.findViewById(R.id.user_posts);
		signLayout = (LinearLayout) this.findViewById(R.id.user_signin);
		feedbackLayout = (LinearLayout) this.findViewById(R.id.user_feedback);
		appDaysText = (TextView) this.findViewById(R.id.app_days);
		tipText = (TextView) this.findViewById(R.id.daysTip);
		wordCountText = (TextView) this.findViewById(R.id.user_word_count);
		signCountText = (TextView) this.findViewById(R.id.user_sign_count);
		// The counters come from preferences. soft_use holds the start time in milliseconds and
		// defaults to now; soft_word and soft_sign default to 1.
		long useAppTime = PrefsHelper.getLongPref("soft_use",
				System.currentTimeMillis());
		int clickCount = PrefsHelper.getIntPref("soft_word", 1);
		int signCount = PrefsHelper.getIntPref("soft_sign", 1);
		// Counts whole days since the start plus one, so the first day shows 1. For example, 36
		// hours after the start gives 36/24 = 1, plus 1 = 2. The divisor 1000*3600*24 = 86,400,000
		// fits in an int.
		long neDays = (System.currentTimeMillis() - useAppTime)
				/ (1000 * 3600 * 24) + 1;
		appDaysText.setText(neDays + "");
		signCountText.setText(signCount + "");
		wordCountText.setText(clickCount + "");
	}

	public void initListeners() {
		this.findViewById(R.id.user_users_back).setOnClickListener(
				new UserCenterBackClickListener(this));
		avatarContainer.setOnClickListener(new UserCenterInfoClickListener(
				this));
		profileLayout.setOnClickListener(new UserCenterEmptyClickListener(this));
		this.postLayout.setOnClickListener(new UserCenterPunchClickListener(
				this));

		this.signLayout
				.setOnClickListener(new UserCenterWordBookClickListener(this));

		this.feedbackLayout
				.setOnClickListener(new UserCenterRecordClickListener(this));

	}

	public void postLoadUser() {
		// A Handler created with no arguments uses the calling thread's looper. The task therefore
		// runs on a later pass of that looper, not inside this call.
		new Handler().post(new UserCenterRecordCountTask(this));
	}

	public void refreshUserInfo() {

		try {

			// A null avatar or nickname falls back to the default drawable or string. Any
			// exception is caught and ignored, leaving the views as they were.
			if (currentUser.getAvatar() != null) {
				mImageloader.displayImage(currentUser.getAvatar(), avatarImage,
						optionsH);
			} else {
				avatarImage.setImageResource(R.drawable.head_default_boy);
			}

			if (currentUser.getNick() == null) {
				nickText.setText(R.string.user_default_nickname);
			} else {
				nickText.setText(currentUser.getNick());
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_home);
		initImageLoad();
		initViews();
		initListeners();

	}

	@Override
	protected void onResume() {
		try {
			// Reloaded on every resume, so changes made on other screens are shown when the user
			// comes back.
			currentUser = ImageFileHelper.loadUserFromPrefs();
			if (currentUser != null) {
				this.refreshUserInfo();
			} else {
				avatarImage.setImageResource(R.drawable.head_default_boy);
				nickText.setText(R.string.user_default_nickname);
			}
		} catch (Exception e) {
		}
		// super.onResume runs after the refresh, and it still runs when loading the user throws,
		// because the catch is empty.
		super.onResume();
	}

	@Override
	protected void initViewsAndEvents() {
		try {
			postLoadUser();
			Bmob.initialize(this, "YOUR_BMOB_APP_ID");
		} catch (Exception e) {
		}

	}

}
