/*
 * Keeps the title TextView of one video row, so recycled rows skip findViewById.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.TextView;

public class VideoListViewHolder {

	final VideoListAdapter adapter;
	TextView titleView;
	
	public VideoListViewHolder(VideoListAdapter a){
		this.adapter = a;
	}
}
