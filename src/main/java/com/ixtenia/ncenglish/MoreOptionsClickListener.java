/*
 * Opens a list dialog of the options in R.array.more_item on the CommonWeb screen. The choice goes
 * to MoreOptionsItemListener, which acts on the item's index.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

class MoreOptionsClickListener implements View.OnClickListener {

	final CommonWeb web;

	MoreOptionsClickListener(final CommonWeb web) {
		this.web = web;
	}

	@Override
	public void onClick(final View v) {

		String[] moreitem = ResourceHelper.getStringArray(R.array.more_item);
		IOSDialog.showListDialog(web, "hehe", moreitem,
				new MoreOptionsItemListener(this), false);
	}
}
