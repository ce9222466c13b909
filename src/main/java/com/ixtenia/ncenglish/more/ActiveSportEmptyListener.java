/*
 * Empty-layout callback for ActiveSport: the empty action does nothing, while a refresh
 * re-initializes Bmob with the activity as context and then re-runs the activity's data query.
 */
package com.ixtenia.ncenglish.more;

import cn.bmob.v3.Bmob;

import com.ixtenia.ncenglish.widget.EmptyLayout;

class ActiveSportEmptyListener implements EmptyLayout.onEmptyListener {
	final ActiveSport activeSport;

	ActiveSportEmptyListener(ActiveSport activeSport) {
		this.activeSport = activeSport;
	}

	@Override
	public void emptyDo() {
	}

	@Override
	public void reflesh() {
		Bmob.initialize(this.activeSport, "YOUR_BMOB_APP_ID");
		  activeSport.queryData();
	}

}
