/*
 * On confirming the sub-list picker, turns the wheel index in dialogMode into a sub-item index by
 * subtracting 2, so index 3 gives sub-item 1. It stores that on the current catalog and shows its
 * book list.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.DialogInterface;

class WordSelectDialogClickListener implements android.content.DialogInterface.OnClickListener {
	
	final WordSelectDb selectDb;
	
	WordSelectDialogClickListener(WordSelectDb wordSelectDb) {
		selectDb = wordSelectDb;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		selectDb.subIndex = selectDb.dialogMode - 2;
		
		selectDb.catalogs.get(selectDb.catalogIndex).setSubItem(selectDb.subIndex);
		
		selectDb.showBookList();
	}
}
