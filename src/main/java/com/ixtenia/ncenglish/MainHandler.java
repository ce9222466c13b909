/*
 * Runs ActivityMain's startup and ad flow by message code: 0 parses ad data, 3 prepares the ad
 * page, 8 shows the popup ad, 1 opens the main screen, 2 shows the exit prompt and 9188 runs
 * initApp. WealthAdFindListener sends 3 when an ad is found and 0 when the query fails. Case 3 can
 * drop a pending 1 and post 8 instead, and the popup's listener later opens the main screen
 * itself.
 */
package com.ixtenia.ncenglish;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixtenia.ncenglish.base.MessageDialog;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.PopWealthChina;

class MainHandler extends Handler {

	final ActivityMain activity;
	
	MainHandler(ActivityMain activityMain) {
		activity = activityMain;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:			//进入主界面
			activity.openMainScreen();
			break;
		case 0:			//判断广告
			activity.parseAdData(activity.deviceState);
			break;
		case 2:			//提示退出
			try {
				if (!activity.isFinishing()) {
					// The cancel button is hidden, and both the cancel and the dismiss listener
					// finish the activity, so closing this prompt in any way ends the screen.
					MessageDialog dialog = new MessageDialog(activity,
							ResourceHelper.getString(R.string.toast_no_wifi),
							ResourceHelper.getString(R.string.toast_conceptual),
							ResourceHelper.getString(R.string.toast_conceptual),
							ResourceHelper.getString(R.string.btn_retry));
					dialog.show();
					dialog.getCancelButton().setVisibility(View.GONE);
					dialog.setOnCancelListener(new ExitCancelListener(this));
					dialog.setOnDismissListener(new ExitDismissListener(this));
					dialog.getConfirmButton().setOnClickListener(new NewConceptClickListener(this));
				} else {
					// This return, like the other early returns, skips super.handleMessage.
					return;
				}
			} catch (WindowManager.BadTokenException e) {
				
			} catch (Exception e) {
			}
			break;
		case 8:			//弹出广告框
			try {
				if (activity.adImage == null || activity.isFinishing()) {
					return;
				}
				PopWealthChina popWealthChina = new PopWealthChina(activity, true, activity.adBean);
				popWealthChina.showAtLocation(activity.adImage, Gravity.CENTER, 0, 0);
				popWealthChina.setOnPoPAdListener(new WealthAdClickListener2(this));
			} catch (WindowManager.BadTokenException e) {
			} catch (Exception e) {
			}
			break;
		case 3:			//初始化广告页
			try {
				if (!activity.isFinishing()) {
					if (activity.adBean != null && CommonUtils.isNotEmpty(activity.adBean.getImagePath())) {
						// Once the entry count reaches the total, for example 5 of 5, the ad is
						// flagged with onshow 1.
						if (activity.adBean.getEnterNum() >= activity.adBean.getEnterTotal()) {
							activity.adBean.setOnshow(1);
						}
						if (activity.isReady) {
							ActivityMain.sharedAd = activity.adBean;
							activity.skipButton.setVisibility(View.VISIBLE);
						}
						// The pop_full_show preference decides whether the full-screen popup runs.
						// For ad id 7, an empty value does not end with 1, so it becomes "7pop1"
						// and the popup shows. Next time "7pop1" ends with 1, so it becomes
						// "7pop2" and the popup shows again. After that the value equals "7pop2",
						// this branch is skipped and the image is displayed instead.
						if (activity.adBean.getNeedFull() == 1 && !PrefsHelper.getStringPref("pop_full_show", "").equals(new StringBuilder().append(activity.adBean.getId()).append("pop2").toString())) {
							if (PrefsHelper.getStringPref("pop_full_show", "").endsWith("1")) {
								PrefsHelper.putStringPref("pop_full_show", new StringBuilder().append(activity.adBean.getId()).append("pop2").toString());
							} else {
								PrefsHelper.putStringPref("pop_full_show", new StringBuilder().append(activity.adBean.getId()).append("pop1").toString());
							}
							// The pending main-screen open is dropped so the popup (message 8, 188
							// ms later) comes first, and the break skips loading the ad image.
							activity.handler.removeMessages(1);
							activity.handler.sendEmptyMessageDelayed(8, 188);		//稍后弹框
							break;
						}
						activity.imageLoader.displayImage(activity.adBean.getImagePath(), activity.adImage, activity.options, activity.listener);
					}
				} else {
					return;
				}
			} catch (WindowManager.BadTokenException e) {
			} catch (Exception e) {
			}
			break;
		case 9188:
			activity.initApp();
			break;
		}
		super.handleMessage(msg);
	}

	
}
