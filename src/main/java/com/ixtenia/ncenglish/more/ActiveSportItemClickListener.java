package com.ixtenia.ncenglish.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.CommonWeb;

/**
 * Opens the tapped event page in CommonWeb, which reads the ad under the "bean" extra.
 */
class ActiveSportItemClickListener implements AdapterView.OnItemClickListener {

	final ActiveSport activity;

	ActiveSportItemClickListener(ActiveSport activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity, CommonWeb.class).putExtra("bean",
				activity.adBeans.get(position)));
		activity.onStartAnim();
	}
}
