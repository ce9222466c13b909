/*
 * Handles a choice from the read-loop list dialog: sets the loop button label, saves the matching
 * read_loop code, resets the list icon and dismisses the dialog.
 */
package com.ixtenia.ncenglish.base;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.PrefsHelper;

class ReadLoopListener implements DialogInterface.OnClickListener {
	final LrcPlayerActivity owner;
	
	ReadLoopListener(LrcPlayerActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Positions do not map to equal codes: 0 saves 0, 1 saves 3, 2 saves 1, 3 saves 4 and 4
		// saves 5; any other position changes only the icon and closes the dialog.
		switch (which) {
			case 0:
				owner.loopButton.setText(R.string.list_none);
				PrefsHelper.putIntPref("read_loop", 0);
				break;
			case 1:
				owner.loopButton.setText(R.string.list_little);
				PrefsHelper.putIntPref("read_loop", 3);
				break;
			case 2:
				owner.loopButton.setText(R.string.list_single);
				PrefsHelper.putIntPref("read_loop", 1);
				break;
			case 3:
				owner.loopButton.setText(R.string.list_listrandom);
				PrefsHelper.putIntPref("read_loop", 4);
				break;
			case 4:
				owner.loopButton.setText(R.string.list_singrandom);
				PrefsHelper.putIntPref("read_loop", 5);
				break;
		}
		owner.listButton.setImageResource(R.drawable.mi_list);
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
