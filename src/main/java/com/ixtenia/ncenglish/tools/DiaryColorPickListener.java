/*
 * Applies a color tapped in the diary editor's grid: the container takes that color, colorIndex
 * keeps the position, and the grid adapter is told to redraw.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.AdapterView;

class DiaryColorPickListener implements AdapterView.OnItemClickListener{

	final DiaryAddNew activity;
	
	DiaryColorPickListener(DiaryAddNew a){
		this.activity = a;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.container.setBackgroundColor(activity.colorAdapter.getColor(position));
		activity.colorIndex = position;
		activity.colorAdapter.notifyDataSetChanged();
		
	}

}
