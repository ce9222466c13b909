/*
 * Handles a tap on a row of the lyric list by seeking the article's playback to the line at that
 * row's position, passed through unchanged.
 */
package com.ixtenia.ncenglish;

import android.view.View;
import android.widget.AdapterView;

class ArticalDetailItemClickListener implements AdapterView.OnItemClickListener {

	final ArticalDetail articalDetail;

	ArticalDetailItemClickListener(ArticalDetail articalDetail) {
		this.articalDetail = articalDetail;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {// 点击，跳转到相应歌词播放
		articalDetail.seekToLine(position);
	}

}
