package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * Opens the tapped diary for editing: DiaryAddNew gets the whole list and the position.
 */
class DiaryItemClickListener implements AdapterView.OnItemClickListener {

	final DiaryActivity activity;

	DiaryItemClickListener(DiaryActivity a) {
		this.activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity, DiaryAddNew.class);
		intent.putExtra("data", (Serializable) activity.diaries);
		intent.putExtra("position", position);
		activity.startActivity(intent);
		activity.onStartAnim();
	}
}
