/*
 * Shows a two-item dialog for one WordRecordBean2, offering save to phone or cancel, with both
 * labels passed through tran2. The choice goes to DailySaveImageDialogListener together with this
 * listener and the item.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.data.WordRecordBean2;

class SaveOptionClickListener implements View.OnClickListener {
	final StorePagerAdapter owner;

	private final WordRecordBean2 item;

	SaveOptionClickListener(final StorePagerAdapter store2,
			final WordRecordBean2 item) {
		this.owner = store2;
		this.item = item;
	}

	@Override
	public void onClick(final View v) {
		String[] items3 = { 
				owner.store.tran2("保存到手机"),
				owner.store.tran2("取消") };
		new android.support.v7.app.AlertDialog.Builder(owner.store)
				.setItems(items3, new DailySaveImageDialogListener(this, item))
				.create().show();
	}
}
