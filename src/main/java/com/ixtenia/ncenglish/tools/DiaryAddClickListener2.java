/*
 * Opens the DiaryAddNew screen from the diary list activity when clicked, then runs that
 * activity's start animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

class DiaryAddClickListener2 implements View.OnClickListener {

	final DiaryActivity activity;
	
	DiaryAddClickListener2(DiaryActivity a){
		this.activity = a;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, DiaryAddNew.class);
		activity.startActivity(intent);
		activity.onStartAnim();
	}

	
}
