/*
 * Item 0 posts message 54 and item 1 posts 50; other items post nothing. Then, only for a non-null
 * dialog, it is dismissed and the fragment's loading flag is cleared.
 */
package com.ixtenia.ncenglish.book;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
	final BookFragment outer;

	ConfirmDialogClickListener(BookFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int item) {
		if (item == 0)
			outer.handler.sendEmptyMessage(54);
		else if (item == 1)
			outer.handler.sendEmptyMessage(50);
		if (dialogInterface != null) {
			dialogInterface.dismiss();
			outer.loading = false;
		}
	}
}
