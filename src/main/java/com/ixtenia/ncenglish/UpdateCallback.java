/*
 * Update listener whose success and failure callbacks both do nothing, so the outcome of the
 * update is ignored.
 */
package com.ixtenia.ncenglish;

import cn.bmob.v3.listener.UpdateListener;

class UpdateCallback extends UpdateListener {
	final CommonWeb web;

	UpdateCallback(final CommonWeb web) {
		this.web = web;
	}

	@Override
	public void onFailure(final int arg0, final String arg1) {

	}

	@Override
	public void onSuccess() {

	}

}
