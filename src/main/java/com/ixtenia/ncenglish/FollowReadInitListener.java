/*
 * Receives the speech engine's init callback and takes no action on the result code.
 */
package com.ixtenia.ncenglish;

import com.iflytek.cloud.InitListener;

class FollowReadInitListener implements InitListener {
	final ModelFollowRead host;

	FollowReadInitListener(ModelFollowRead owner) {
		this.host = owner;
	}

	public void onInit(int code) {
	}
}
