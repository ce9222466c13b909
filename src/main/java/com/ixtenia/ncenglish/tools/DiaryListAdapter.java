/*
 * Shows each entry of DiaryActivity.diaries as a row with its content, a time and a day taken from
 * the activity's dateFormat output, a weekday name, and a round CoverReplacement cover in the
 * entry's palette color. Rows are recycled through a DiaryViewHolder kept in the view tag.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.CoverReplacement;

import java.util.Calendar;
import java.util.Date;

class DiaryListAdapter extends BaseAdapter {

	final DiaryActivity activity;
	
	DiaryListAdapter(DiaryActivity a){
		this.activity = a;
	}
	
	@Override
	public int getCount() {
		// A null list, as before the first load, gives zero rows.
		if(activity.diaries!=null){
			return activity.diaries.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the diary; entries are read from activity.diaries by index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DiaryViewHolder holder = null;
		// Only a newly inflated row looks up its child views. A recycled row takes the holder from
		// its tag, so the tag must be set here.
		if(convertView==null){
			convertView = LayoutInflater.from(activity).inflate(R.layout.diary_list_item, null);
			holder = new DiaryViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.chapter_time);
			holder.dateView = (TextView) convertView.findViewById(R.id.chapter_day);
			holder.weekView = (TextView) convertView.findViewById(R.id.chapter_week);
			holder.contentView = (TextView) convertView.findViewById(R.id.chapter_text);
			holder.coverView = (CircleImageView) convertView.findViewById(R.id.chapter_icon);
			convertView.setTag(holder);
		}else{
			holder = (DiaryViewHolder) convertView.getTag();
		}
		
		holder.contentView.setText(activity.diaries.get(position).getContent());
		
		Date date = new Date(activity.diaries.get(position).getTime());
		
		//日期和时间
		  String     dateString = activity.dateFormat.format(date);
        
          Calendar instance = Calendar.getInstance();
          instance.setTime(date);
          // Calendar numbers Sunday 1 through Saturday 7, so this gives 0 for Sunday up to 6 for
          // Saturday.
          int dayofweek = instance.get(Calendar.DAY_OF_WEEK)-1;
		// The title takes the text after the first space, and the day takes the text between the
		// first and second hyphen; for A-B-C D these are D and B.
		holder.titleView.setText(dateString.split("\\ ")[1]);
		holder.weekView.setText(activity.tran2(activity.getWeekdayName(dayofweek)));
		holder.dateView.setText(dateString.split("\\-")[1]);
		holder.coverView.setImageBitmap(CommonUtils.drawableToBitmap(new CoverReplacement(dateString.split("\\-")[1], activity,CommonUtils.getPaletteColor(activity.diaries.get(position).getIndexColor())),100.0F,100.0F));
		
		return convertView;
	}

	
}
