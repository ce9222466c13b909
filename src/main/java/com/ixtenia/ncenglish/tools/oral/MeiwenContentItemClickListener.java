/*
 * Item click listener for the content screen's list; onItemClick has an empty body, so tapping a
 * row does nothing here.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.view.View;
import android.widget.AdapterView;

class MeiwenContentItemClickListener implements AdapterView.OnItemClickListener {
	final MeiwenContent content;

	MeiwenContentItemClickListener(MeiwenContent content) {
		this.content = content;
	}

	@Override
	public void onItemClick(AdapterView<?> viewGroup, final View view, final int position, long arg3) {
	}
}
