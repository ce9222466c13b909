/*
 * Receives the result of a Bmob save made for DonateAdd; both the success and the failure
 * callbacks do nothing.
 */
package com.ixtenia.ncenglish.more;

import cn.bmob.v3.listener.SaveListener;

class DonateSaveListener extends SaveListener {
	final DonateAdd donateAdd;

	DonateSaveListener(DonateAdd donateAdd) {
		super();
		this.donateAdd = donateAdd;
	}

	@Override
	public void onSuccess() {

	}

	@Override
	public void onFailure(int arg0, String arg1) {

	}

}
