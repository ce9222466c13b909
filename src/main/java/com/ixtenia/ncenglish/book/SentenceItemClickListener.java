/*
 * On a list tap, selects that row in the fragment and shows it with auto-play. It then refreshes
 * the adapter so that only the newly selected row is highlighted.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;
import android.widget.AdapterView;

class SentenceItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final ListeningFragment owner;

	SentenceItemClickListener(ListeningFragment listeningfragment) {
		this.owner = listeningfragment;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		owner.selectedIndex = position;
		owner.showItem(true);
		owner.sentenceAdapter.notifyDataSetChanged();
	}
}
