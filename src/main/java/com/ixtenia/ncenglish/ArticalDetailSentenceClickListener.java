/*
 * Seeks the article's playback to the line at the tapped row's position. Its code matches
 * ArticalDetailItemClickListener, and only the list it is attached to may differ.
 */
package com.ixtenia.ncenglish;

import android.view.View;
import android.widget.AdapterView;

class ArticalDetailSentenceClickListener implements AdapterView.OnItemClickListener {

	final ArticalDetail articalDetail;

	ArticalDetailSentenceClickListener(ArticalDetail articalDetail) {
		this.articalDetail = articalDetail;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		articalDetail.seekToLine(position);
	}

}
