/*
 * On click, lists the shulte_grid string array in an IOSDialog titled select_level; the picked
 * entry goes to SchulteGridLevelItemListener, which reaches the board through this listener's
 * schulteGrid field.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

class SchulteGridLevelClickListener implements View.OnClickListener {
	final SchulteGrid schulteGrid;

	SchulteGridLevelClickListener(SchulteGrid schulteGrid) {
		this.schulteGrid = schulteGrid;
	}

	@Override
	public void onClick(View v) {
		String levels[] = ResourceHelper.getStringArray(R.array.shulte_grid);
		IOSDialog.showListDialog(this.schulteGrid,
				ResourceHelper.getString(R.string.select_level), levels,
				new SchulteGridLevelItemListener(this), false);
	}
}
