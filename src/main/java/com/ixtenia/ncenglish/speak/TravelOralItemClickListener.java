/*
 * Opens TravelOralContent for the tapped topic. The position indexes travelList directly, so the
 * grid's adapter must be built over that same list.
 */
package com.ixtenia.ncenglish.speak;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A topic opens its scenes (TravelOralContent: "data" the topic, "bean" the book).
 */
class TravelOralItemClickListener implements AdapterView.OnItemClickListener {
	final TravelOral owner;

	TravelOralItemClickListener(TravelOral owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.startActivity(new Intent(owner, TravelOralContent.class).putExtra("data", owner.travelList.get(position))
				.putExtra("bean", owner.travelBean));
		owner.onStartAnim();
	}
}
