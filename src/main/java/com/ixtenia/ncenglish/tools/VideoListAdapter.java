/*
 * Lists VideoPlayCenter.videoList with one title row per video, showing each entry's book passed
 * through tran2. Rows are recycled through a VideoListViewHolder kept in the view tag.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class VideoListAdapter extends BaseAdapter {

	final VideoPlayCenter center;
	
	VideoListAdapter(VideoPlayCenter c){
		this.center = c;
	}
	
	@Override
	public int getCount() {
		// A null videoList, as before a query succeeds, gives zero rows.
		if(center.videoList!=null){
			return center.videoList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Both getItem and getItemId return the position. Callers such as VideoItemClickListener
		// index videoList directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoListViewHolder holder = null;
		if(convertView==null){
			convertView = LayoutInflater.from(center).inflate(R.layout.activity_video_intr_item, null);
			holder = new VideoListViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_play);
			convertView.setTag(holder);
		}else{
			holder = (VideoListViewHolder) convertView.getTag();
		}
		
		holder.titleView.setText(center.tran2(center.videoList.get(position).getBook()));
		return convertView;
	}

	
}
