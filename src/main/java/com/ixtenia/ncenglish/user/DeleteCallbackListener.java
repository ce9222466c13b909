/*
 * Reports the result of deleting the whole parent comment, reached through the confirm and click
 * listeners. On success it closes the comment screen; on failure it only shows a toast.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.DeleteListener;

import com.ixtenia.ncenglish.R;

class DeleteCallbackListener extends DeleteListener {

	final DeleteConfirmListener2 owner;

	DeleteCallbackListener(DeleteConfirmListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int arg0, String arg1) {
		owner.owner.owner.showToast(R.string.delete_failure);
	}

	@Override
	public void onSuccess() {
		owner.owner.owner.showToast(R.string.delete_success);
		owner.owner.owner.finish();
	}

}
