/*
 * Records the wheel's current index in WordSelectDb.dialogMode; WordSelectDialogClickListener
 * reads it, minus 2, when the picker is confirmed.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.widget.WheelView;

class WordSelectWheelListener extends WheelView.OnWheelViewListener {
	
	final WordSelectDb selectDb;
	
	WordSelectWheelListener(WordSelectDb db) {
		selectDb = db;
	}
	
	@Override
	public void onSelected(int selectedIndex, String item) {
		selectDb.dialogMode = selectedIndex;
	}
}
