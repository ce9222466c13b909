/*
 * Opens the screen for a tapped category, passing its name as classText and its id as classID.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OralEnglishItemClickListener implements AdapterView.OnItemClickListener {
	final OralEnglish activity;

	OralEnglishItemClickListener(OralEnglish adapter) {
		this.activity = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> viewGroup, final View view, final int position, long arg3) {
		Intent intent = new Intent();
		// Category "9180" goes straight to the result screen with classID as the int 9180; every
		// other id goes to OralIndex with classID as a string, so each receiver must read the
		// extra with the matching type.
		if (activity.categoryIds[position].equals("9180")) {
			intent.setClass(activity, OralEngResult.class);
			intent.putExtra("classText", activity.categoryNames[position]);
			intent.putExtra("classID", 9180);
		} else {
			intent.setClass(activity, OralIndex.class);
			intent.putExtra("classText", activity.categoryNames[position]);
			intent.putExtra("classID", activity.categoryIds[position]);
		}
		activity.startActivity(intent);
		activity.onStartAnim();
	}
}
