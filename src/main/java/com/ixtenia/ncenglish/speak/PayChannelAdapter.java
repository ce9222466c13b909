/*
 * Row clicks on SpeakInfo's list start SpeakIndex with the clicked course.
 */
package com.ixtenia.ncenglish.speak;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A course row opens its lessons (SpeakIndex, "from" 1: the course in "bean").
 */
class PayChannelAdapter implements AdapterView.OnItemClickListener {
	final SpeakInfo owner;

	PayChannelAdapter(SpeakInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions count header rows, so these are subtracted first: with one header, list
		// position 1 is course 0.
		position -= owner.listView.getHeaderViewsCount();
		// Clicks on a header row or past the last course start nothing.
		if (position >= 0 && position < owner.courses.size()) {
			owner.startActivity(new Intent(owner, SpeakIndex.class).putExtra("from", 1).putExtra("bean", owner.courses.get(position)));
			owner.onStartAnim();
		}
	}
}
