/*
 * Click listener for the listening screen whose onClick does nothing, so clicks on the bound view
 * have no effect.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

class EmptyClickListener implements android.view.View.OnClickListener {
	final ListeningFragment owner;

	EmptyClickListener(ListeningFragment listeningfragment) {
		this.owner = listeningfragment;
	}

	public void onClick(View view) {
	}
}
