/*
 * Handles a tap on a video row: it shows the loading dialog and asks VideoPlayCenter to play that
 * entry's ykUrl, titled with a fixed series prefix plus the entry's book.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.AdapterView;

class VideoItemClickListener implements AdapterView.OnItemClickListener{

	final VideoPlayCenter center;
	
	VideoItemClickListener(VideoPlayCenter c){
		this.center = c;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long arg3) {
		//点击播放
		center.showLoadDialog();
		center.playVideo(center.videoList.get(position).getYkUrl(), "谢孟媛英文发音(完美版)-"+center.videoList.get(position).getBook());
		
	}

}
