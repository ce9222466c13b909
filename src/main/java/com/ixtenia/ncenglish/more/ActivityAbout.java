/*
 * Backs the About screen, where each public method taking a View matches the click-handler
 * signature and starts one action. Actions include opening URLs stored in preferences, checking
 * for updates, opening feedback, help, legal text or the store listing, and launching other
 * screens. Most launches follow startActivity with onStartAnim. Failures to find a handler for a
 * URI become a toast rather than a crash.
 */
package com.ixtenia.ncenglish.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.tools.GrammerDetail;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

public class ActivityAbout extends ThemedActivity {
	@Override
	protected void initViewsAndEvents() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		initTitleBar(R.string.about_us);
	}

	/* 访问网页 的 方法 */
	public boolean openUrl(String url) {
		// Returns false only when startActivity throws, for example when no installed app handles
		// the URI; a toast is shown in that case.
		boolean bval = true;
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.setData(Uri.parse("" + url));
		try {
			startActivity(intent);
			onStartAnim();
		} catch (Exception e) {
			showToast("未安装手Q或安装的版本不支持");
			bval = false;
		}
		return bval;
	}

	public void checkNew(View v) {
		// The update check runs through the SDK, and its result is delivered to a callback holding
		// this activity.
		im.fir.sdk.FIR.checkForUpdateInFIR("", new UpdateCheckCallback(this));
	}

	public void feedBack(View v) {
		startActivity(new Intent(this, FeedConversation.class));
		onStartAnim();
	}

	public void helpMethod(View v) {
		CommonUtils.openHelpPage(ActivityAbout.this);
		onStartAnim();
	}

	public void joinQQ(View v) {
		// The group URL comes from the qq_group_avaib preference, and openUrl's success flag is
		// ignored here.
		openUrl(PrefsHelper.getStringPref("qq_group_avaib", ""));
	}

	public void lawMessage(View v) {
		Intent intent = new Intent();
		intent.setClass(this, GrammerDetail.class);
		intent.putExtra("type", "4");
		startActivity(intent);
		onStartAnim();
	}

	public void openQQ(View v) {
		String mqqtalk = "com.tencent.mobileqq";
		// Both branches open the URI from the qq_group preference. Only the branch for when the
		// package in mqqtalk is missing sets ACTION_VIEW and plays the start animation. A failure
		// in either branch shows the same toast.
		try {
			if (GameCenter.isPackageInstalled(ActivityAbout.this, mqqtalk)) {
				Intent intent = new Intent();
				intent.setData(Uri
						.parse("" + PrefsHelper.getStringPref("qq_group", "")));
				try {
					startActivity(intent);
				} catch (Exception e) {
					showToast("未安装手Q或安装的版本不支持");
				}
			} else {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				intent.setData(Uri
						.parse("" + PrefsHelper.getStringPref("qq_group", "")));
				startActivity(intent);
				onStartAnim();
			}
		} catch (Exception e) {
			showToast("未安装手Q或安装的版本不支持");
		}
	}

	public void rateUSApp(View v) {
		// The market URI uses this app's own package name, so it opens this app's store page.
		CommonUtils.openMarket(ActivityAbout.this,
				"market://details?id=" + getPackageName());
	}

	public void shanxueMore(View v) {
		startActivity(new Intent(this, GameCenter.class));
		onStartAnim();
	}

}
