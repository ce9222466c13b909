/*
 * Callbacks for the diary list's EmptyLayout: emptyDo does nothing, while reflesh opens
 * DiaryAddNew with the start animation, as the add button does.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;

import com.ixtenia.ncenglish.widget.EmptyLayout;

class DiaryEmptyListener implements EmptyLayout.onEmptyListener {

	final DiaryActivity activity;
	
	DiaryEmptyListener(DiaryActivity a){
		this.activity = a;
	}
	
	@Override
	public void emptyDo() {
		
		
	}

	@Override
	public void reflesh() {
		Intent intent = new Intent();
		intent.setClass(activity, DiaryAddNew.class);
		activity.startActivity(intent);
		activity.onStartAnim();
	}

	
}
