/*
 * Handles the popup ad that MainHandler shows. A click on the ad starts the main activity with the
 * ad's web page on top and finishes the splash. The other callback just opens the main screen.
 */
package com.ixtenia.ncenglish;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.ixtenia.ncenglish.bean.WealthAdBean;
import com.ixtenia.ncenglish.widget.PopWealthChina;

//插屏广告监听接口
class WealthAdClickListener2 implements PopWealthChina.onPoPAdListener {

	final MainHandler handler;
	
	WealthAdClickListener2(MainHandler mainHandler) {
		handler = mainHandler;
	}
	@Override
	@SuppressLint("NewApi")
	public void changeclick(WealthAdBean ad) {
		try {
			Intent i1 = new Intent();
			i1.setClass(handler.activity, CommonWeb.class);
			// The web page gets the ad passed to this callback, not activity.adBean.
			i1.putExtra("bean", ad);
			Intent i2 = new Intent();
			i2.setClass(handler.activity, NCEMainActivity.class);
			Intent[] intents = {i2, i1};
			handler.activity.startActivities(intents);
			handler.activity.overridePendingTransition(R.anim.zoom_enter,
					R.anim.zoom_exit);
			handler.activity.finish();
		} catch (Exception e) {
		}
		
	}

	@Override
	public void changePerson() {
		handler.activity.openMainScreen();
	}

}
