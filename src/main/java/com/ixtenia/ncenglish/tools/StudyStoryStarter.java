/*
 * Opens TEDSturyContent for one record of TEDStudy, passing the full records list as a
 * serializable extra along with the position and the owner's resType. It then plays the start
 * animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

class StudyStoryStarter implements Runnable {
	final TEDStudy owner;
	private final int position;

	StudyStoryStarter(TEDStudy l, int p) {
		owner = l;
		position = p;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
		intent.setClass(owner, TEDSturyContent.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", (Serializable) owner.records);
		bundle.putInt("position", position);
		bundle.putInt("resType", owner.resType);
		intent.putExtras(bundle);
		owner.startActivity(intent);
		owner.onStartAnim();
	}
}
