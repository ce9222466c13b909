/*
 * Opens the content screen for a tapped index row, passing the chosen bean as the serializable
 * extra "bean".
 */
package com.ixtenia.ncenglish.tools.oral;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class MeiwenIndexItemClickListener implements AdapterView.OnItemClickListener {
	final MeiwenIndex index;

	MeiwenIndexItemClickListener(MeiwenIndex adapter) {
		this.index = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> viewGroup, final View view, final int position, long arg3) {
		// Header rows shift positions, so subtracting the header count maps the tapped row to its
		// indexList entry; with one header, position 3 becomes entry 2.
		final int p = position - index.listView.getHeaderViewsCount();
		Intent intent = new Intent();
		intent.setClass(index, MeiwenContent.class);
		intent.putExtra("bean", (Serializable) index.indexList.get(p));
		index.startActivity(intent);
		index.onStartAnim();
	}
}
