/*
 * Records the tapped grid position as the selected level and makes the adapter redraw, so the
 * selection icon moves to that cell.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;
import android.widget.AdapterView;

class LevelChoiceItemClickListener implements AdapterView.OnItemClickListener {
	
	final ActivityLevelChoice activity;
	
	LevelChoiceItemClickListener(ActivityLevelChoice activity) {
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedLevel = position;
		activity.adapter.notifyDataSetChanged();
	}
	
}
