/*
 * On click, opens an IOSDialog radio dialog over MemoryBox with a fixed title and the
 * memory_box_help string as its body, passing no item listener.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

class MemoryBoxHelpClickListener implements View.OnClickListener {
	final MemoryBox memoryBox;

	MemoryBoxHelpClickListener(MemoryBox memoryBox) {
		this.memoryBox = memoryBox;
	}

	@Override
	public void onClick(View v) {
		IOSDialog.showRadioDialog(this.memoryBox, "记忆方块游戏玩法",
				ResourceHelper.getString(R.string.memory_box_help), null);
	}
}
