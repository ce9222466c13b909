/*
 * Opens TEDSturyContent for one record of TEDBmob, passing the whole records list as a
 * serializable extra along with the position and a resType of 5. It then runs the owner's start
 * animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

class BmobStoryStarter implements Runnable {
	final TEDBmob owner;
	private final int position;

	BmobStoryStarter(TEDBmob l, int p) {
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
		bundle.putInt("resType", 5);
		intent.putExtras(bundle);
		owner.startActivity(intent);
		owner.onStartAnim();
	}
}
