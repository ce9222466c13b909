/*
 * On click, opens the daily store screen from the pager activity and then runs that activity's
 * onStartAnim.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.view.View;

class DailyStoreOpenListener implements View.OnClickListener {

	final ActivityViewpager activity;
	
	DailyStoreOpenListener(ActivityViewpager activityViewpager) {
		activity = activityViewpager;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ActivityDailyStore.class));
		activity.onStartAnim();
	}
}
