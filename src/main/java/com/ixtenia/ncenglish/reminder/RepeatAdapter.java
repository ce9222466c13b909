/*
 * Shows one row per weekNames entry, with a check mark visible on each checked position. Each bind
 * attaches a RepeatItemClickListener for that position, which edits the activity's checked map and
 * refreshes this list.
 */
package com.ixtenia.ncenglish.reminder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

class RepeatAdapter  extends BaseAdapter {
	final DailyRemindAddRepeat activity;
	
	RepeatAdapter(DailyRemindAddRepeat activity) {
		this.activity=activity;
	}
	
	 @Override  
     public int getCount() {  
		 if(null!=activity.weekNames)
             return activity.weekNames.length;  
         else  
             return 0;  
     }  
   
     @Override  
     public Object getItem(int position) {  
         // Returns the position rather than the name; callers read weekNames themselves.
         return position;  
     }  
   
     @Override  
     public long getItemId(int position) {  
         return position;  
     }  
     
     @Override  
     public View getView(int position,  View convertView, ViewGroup parent) {  
     	RepeatViewHolder holder = null;      	 
         if(null == convertView){ 
         	 convertView = LayoutInflater.from(activity).inflate(R.layout.daily_remind_repeat_item, null);
         	 holder = new RepeatViewHolder(this);
         	 holder.label = (TextView)convertView.findViewById(R.id.label);
         	 holder.checkIcon = (ImageView)convertView.findViewById(R.id.icon_check);
        	 convertView.setTag(holder);
         }         
         else{
        	 holder = (RepeatViewHolder)convertView.getTag(); 
         }
         holder.label.setText(activity.weekNames[position]);
         // The image is reset on every bind, and visibility alone shows or hides the mark.
         holder.checkIcon.setImageResource(R.drawable.select_check);
         if(activity.checked.get(position))holder.checkIcon.setVisibility(View.VISIBLE);
         else holder.checkIcon.setVisibility(View.INVISIBLE);
         convertView.setOnClickListener(new RepeatItemClickListener(this,position));  
         return convertView;  
	}
}
