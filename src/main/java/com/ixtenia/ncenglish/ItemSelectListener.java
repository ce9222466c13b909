/*
 * Seeks playback to the tapped lyric line, passing the list position straight to seekToSentence as
 * a sentence index.
 */
package com.ixtenia.ncenglish;

import android.view.View;
import android.widget.AdapterView;

class ItemSelectListener implements AdapterView.OnItemClickListener {

	final NewsContent content;

	ItemSelectListener(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		content.seekToSentence(position);
	}
}
