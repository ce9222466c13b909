/*
 * Forwards grid clicks to onCellClicked only while canPick is true; GameWordLineHandler sets it to
 * true again after settling a pair, so clicks made before that are dropped.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.AdapterView;

class GameWordLineItemClickListener implements AdapterView.OnItemClickListener {

	final GameWordLine line;

	GameWordLineItemClickListener(GameWordLine pThis) {
		line = pThis;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		if(line.canPick){
			line.onCellClicked(arg2);
		}
	}
}
