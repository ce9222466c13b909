/*
 * On click, opens an IOSDialog radio dialog over SchulteGrid with a fixed title and the
 * shulte_grid_help string as its text; no listener is given for the dialog.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

class SchulteGridHelpClickListener implements View.OnClickListener {
	final SchulteGrid schulteGrid;

	SchulteGridHelpClickListener(SchulteGrid schulteGrid) {
		this.schulteGrid = schulteGrid;
	}

	@Override
	public void onClick(View v) {
		IOSDialog.showRadioDialog(this.schulteGrid, "舒格尔方块介绍",
				ResourceHelper.getString(R.string.shulte_grid_help), null);
	}
}
