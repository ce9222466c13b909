/*
 * Applies a chosen level: its list position becomes MemoryBox.gameMode, the running timer is
 * stopped, and the reset button is shown so the player starts the new mode by pressing it.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

import com.ixtenia.ncenglish.widget.IOSDialog;

class MemoryBoxLevelItemListener implements IOSDialog.DialogItemClickListener {
	final MemoryBoxLevelClickListener clickListener;

	MemoryBoxLevelItemListener(MemoryBoxLevelClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void confirm(String str, int postion) {
		this.clickListener.memoryBox.gameMode = postion;
		this.clickListener.memoryBox.stopTimer();
		this.clickListener.memoryBox.resetButton.setVisibility(View.VISIBLE);
	}

}
