/*
 * Starts the download of the recommended book at a fixed position when a row's button is tapped,
 * going through the adapter's WordBookRecom.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

class WordBookRecomClickListener implements View.OnClickListener {
	
	final WordBookRecomAdapter	adapter;
	
	private final int			position;
	
	WordBookRecomClickListener(WordBookRecomAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.recom.downloadBook(position);
	}
}
