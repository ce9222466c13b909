/*
 * Handles a tap on the splash ad. When a loaded ad has a URL, the tap cancels the pending
 * main-screen open, starts the main activity with the ad's web page above it, and finishes the
 * splash with a zoom transition. Otherwise the tap does nothing.
 */
package com.ixtenia.ncenglish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

class OpenAdClickListener implements View.OnClickListener {

	final ActivityMain activity;
	
	OpenAdClickListener(ActivityMain activityMain) {
		activity = activityMain;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		try {
			if (activity.adBean != null
					&& CommonUtils.isNotEmpty(activity.adBean
							.getUrl())) {
				activity.handler.removeMessages(1);
				Intent intent1 = new Intent();
				intent1.setClass(activity, CommonWeb.class);
				intent1.putExtra("bean", activity.adBean);
				Intent intent2 = new Intent();
				intent2.setClass(activity,
						NCEMainActivity.class);
				// On API 11 and later both intents start in one call as a stack, with the web page
				// on top of the main activity. Older versions start them one after the other in
				// the same order.
				if (CommonUtils.isSdkAtLeast(11)) {
					Intent[] intents = { intent2,
							intent1 };
					activity.startActivities(intents);
				} else {
					activity.startActivity(intent2);
					activity.startActivity(intent1);
				}
				activity.finish();
				activity.overridePendingTransition(
						R.anim.zoom_enter,
						R.anim.zoom_exit);
			}
		} catch (Exception e) {
		}	
	}
}
