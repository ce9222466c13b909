/*
 * UI side of loading a book in TravelOral. TravelOralLoadRunnable sets travelList and sends 1 or
 * 2, and this handler switches the empty layout between loading, list and error.
 */
package com.ixtenia.ncenglish.speak;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.bean.TravelBean;

/**
 * 66: loading; 1: the book's topics are read (grid of icon and name); 2: the book could not be read.
 */
class TravelOralHandler extends Handler {
	final TravelOral owner;

	TravelOralHandler(TravelOral owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 66:
			owner.emptyLayout.showLoading();
			break;
		case 1:
			owner.gridView.setAdapter(new ArrayAdapter<TravelBean>(owner, android.R.layout.simple_list_item_1, owner.travelList) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					TextView view = (TextView) super.getView(position, convertView, parent);
					// super.getView puts the item's toString into the row; the topic name replaces
					// it.
					view.setText(getItem(position).getName());
					// Icons repeat through iconIds by position: with 8 icons, position 8 gets the
					// first icon again.
					view.setCompoundDrawablesWithIntrinsicBounds(0, owner.iconIds[position % owner.iconIds.length], 0, 0);
					return view;
				}
			});
			owner.emptyLayout.showList();
			break;
		case 2:
			owner.emptyLayout.showError();
			break;
		}
		super.handleMessage(msg);
	}
}
