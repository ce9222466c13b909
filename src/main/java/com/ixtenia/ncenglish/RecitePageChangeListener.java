package com.ixtenia.ncenglish;

import android.support.v4.view.da;

class RecitePageChangeListener implements da {
	final ModelReciteRead host;

	RecitePageChangeListener(ModelReciteRead owner) {
		this.host = owner;
	}

	/**
	 * INVISIBLE keeps zhenButton2's layout space when arg0 is 0.
	 */
	public void a(int arg0) {
		if (0 == arg0) {
			this.host.zhenButton2.setVisibility(4);
		} else {
			this.host.zhenButton2.setVisibility(0);
		}
	}

	public void a(int arg0, float arg1, int arg2) {
	}

	public void b(int arg0) {
	}
}
