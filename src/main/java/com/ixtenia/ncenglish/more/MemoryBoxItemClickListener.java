/*
 * Forwards each tapped grid position straight to MemoryBox.onCardClicked; the position is the
 * index into the board arrays.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;
import android.widget.AdapterView;

class MemoryBoxItemClickListener implements AdapterView.OnItemClickListener {
	final MemoryBox memoryBox;

	MemoryBoxItemClickListener(MemoryBox memoryBox) {
		this.memoryBox = memoryBox;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		this.memoryBox.onCardClicked(arg2);
	}

}
