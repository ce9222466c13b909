/*
 * Handles taps on the daily reading list. In edit mode a tap toggles the row's checkbox and
 * records the choice in selectedMap by position. Otherwise it opens DailyMeiwen with the tapped
 * position and its bean, then runs the transition animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.ixtenia.ncenglish.R;

import java.io.Serializable;

class MeiwenItemClickListener implements AdapterView.OnItemClickListener
{

	final DailyMeiwenIndex meiwenIndex;

	MeiwenItemClickListener(DailyMeiwenIndex meiwenIndex)
	{
		this.meiwenIndex = meiwenIndex;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (meiwenIndex.editMode)
		{
			// The checkbox and the map are changed together, so the map keyed by row position
			// always matches what the box shows.
			CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox1);
			if (cb.isChecked())
			{
				cb.setChecked(false);
				meiwenIndex.selectedMap.put(position, false);
			} else
			{
				cb.setChecked(true);
				meiwenIndex.selectedMap.put(position, true);
			}
		} else
		{
			Intent intent = new Intent();
			intent.setClass(meiwenIndex, DailyMeiwen.class);
			Bundle bundle = new Bundle();
			bundle.putInt("position", position);
			// The list item is cast to Serializable so it can go in the bundle; an item that does
			// not implement it throws here.
			bundle.putSerializable("bean", (Serializable) meiwenIndex.meiwenList.get(position));
			intent.putExtras(bundle);
			meiwenIndex.startActivity(intent);
			// The animation is started right after startActivity so it goes with the screen
			// change.
			meiwenIndex.onStartAnim();
		}
	}

}
