/*
 * On click, lists the entries of the memory_pic string array in an IOSDialog titled select_level;
 * the chosen entry goes to MemoryBoxLevelItemListener, which reaches MemoryBox through this
 * listener.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

class MemoryBoxLevelClickListener implements View.OnClickListener {
	final MemoryBox memoryBox;

	MemoryBoxLevelClickListener(MemoryBox memoryBox) {
		this.memoryBox = memoryBox;
	}

	@Override
	public void onClick(View v) {
		String levels[] = ResourceHelper.getStringArray(R.array.memory_pic);
		IOSDialog.showListDialog(this.memoryBox,
				ResourceHelper.getString(R.string.select_level), levels,
				new MemoryBoxLevelItemListener(this), false);
	}
}
