/*
 * On click, refreshes the adapter and jumps the list to the first row. It does nothing until both
 * exist.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class StudyScrollTopListener implements View.OnClickListener {
	final TEDStudy owner;

	StudyScrollTopListener(TEDStudy l) {
		owner = l;
	}

	@Override
	public void onClick(View v) {
		if (owner.presenter != null && owner.listView != null) {
			owner.presenter.notifyDataSetChanged();
			owner.listView.setSelection(0);
		}
	}
}
