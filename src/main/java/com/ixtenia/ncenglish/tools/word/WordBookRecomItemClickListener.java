/*
 * Starts the download of the tapped recommended book. List positions are the indexes into
 * WordBookRecom's parallel arrays, matching the adapter's row order.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;
import android.widget.AdapterView;

class WordBookRecomItemClickListener implements AdapterView.OnItemClickListener {
	
	final WordBookRecom recom;
	
	WordBookRecomItemClickListener(WordBookRecom recom) {
		this.recom = recom;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		recom.downloadBook(position);
	}
}
