/*
 * On click, opens RecordActivity with the owner's resType as the resType extra, then plays the
 * owner's start animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.RecordActivity;

class StudyRecordClickListener implements View.OnClickListener {
	final TEDStudy owner;

	StudyRecordClickListener(TEDStudy l) {
		owner = l;
	}

	@Override
	public void onClick(View v) {
		owner.startActivity(new Intent(owner, RecordActivity.class).putExtra(
				"resType", owner.resType));
		owner.onStartAnim();
	}
}
