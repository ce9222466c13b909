/*
 * Routes toolbar menu clicks for a DailyMeiwen screen, opening the history index or the date
 * dialog.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.MenuItem;

import com.ixtenia.ncenglish.R;

class DailyMeiwenMenuListener implements android.support.v7.widget.Toolbar.OnMenuItemClickListener {

	final DailyMeiwen meiwen;

	DailyMeiwenMenuListener(DailyMeiwen pThis) {
		meiwen = pThis;
	}

	@Override
	public boolean onMenuItemClick(MenuItem arg0) {
		switch (arg0.getItemId()) {
		case R.id.menu_history:
			meiwen.startActivity(new Intent(meiwen, DailyMeiwenIndex.class));
			meiwen.onStartAnim();
			break;
		case R.id.menu_options:
			meiwen.showDateDialog();
			break;
		default:
			break;
		}
		// False is returned even for handled items, so the click is not reported as consumed.
		return false;
	}

}
