/*
 * Binds each loaded alarm to a list row: the on/off icon, up to eight labelled slots taken from
 * the alarm's times string, the repeat description and the remark. Rows are recycled through a
 * DailyRemindViewHolder kept as the view tag. Every bind first hides all slots with clearImages
 * and then shows only the slots that have text. Each bind also attaches a
 * DailyRemindToggleListener for that row's position, which calls back into DailyRemind to change
 * the alarm.
 */
package com.ixtenia.ncenglish.reminder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

class DailyRemindAdapter  extends BaseAdapter {
	/**
	 * The owning screen; its alarms list is read directly on every call, so a change in its size
	 * has to be followed by notifyDataSetChanged.
	 */
	final DailyRemind remind;

	DailyRemindAdapter(DailyRemind remind) {
		this.remind=remind;
	}
		
	 @Override  
     public int getCount() {  
		 // A null list counts as zero rows, so the list shows nothing before the first load.
		 if(null!=remind.alarms)
             return remind.alarms.size();  
         else  
             return 0;  
     }  
   
     @Override  
     public Object getItem(int position) {  
         // Returns the position itself rather than the alarm; callers index remind.alarms
         // themselves.
         return position;  
     }  
   
     @Override  
     public long getItemId(int position) {  
         return position;  
     }  
     
     /**
      * Resets every slot label and icon and the second row, because a recycled view still shows
      * the previous alarm's slots.
      */
     private void clearImages(DailyRemindViewHolder holder){
    	holder.icon0a.setVisibility(View.INVISIBLE);
   		holder.icon0b.setVisibility(View.INVISIBLE);
    	holder.icon1.setVisibility(View.INVISIBLE);
    	holder.icon2.setVisibility(View.INVISIBLE);
    	holder.icon3.setVisibility(View.INVISIBLE);
    	holder.icon4a.setVisibility(View.INVISIBLE);
    	holder.icon4b.setVisibility(View.INVISIBLE);
    	holder.icon5.setVisibility(View.INVISIBLE);
    	holder.icon6.setVisibility(View.INVISIBLE);
    	holder.icon7.setVisibility(View.INVISIBLE);
   		
    	holder.weekLabel0.setVisibility(View.INVISIBLE);
    	holder.weekLabel1.setVisibility(View.INVISIBLE);
    	holder.weekLabel2.setVisibility(View.INVISIBLE);
    	holder.weekLabel3.setVisibility(View.INVISIBLE);
    	holder.weekLabel4.setVisibility(View.INVISIBLE);
    	holder.weekLabel5.setVisibility(View.INVISIBLE);
    	holder.weekLabel6.setVisibility(View.INVISIBLE);
    	holder.weekLabel7.setVisibility(View.INVISIBLE);
    	// GONE rather than INVISIBLE, so the second row takes no space unless slot 4 is filled.
    	holder.weekRow.setVisibility(View.GONE);
     }
     @Override  
     public View getView(final int position, View convrtView, ViewGroup parent) {  
     	DailyRemindViewHolder holder = null;
     	if(null == convrtView){ 
     		// Inflated with no parent, and only when there is no view to recycle.
     		convrtView = LayoutInflater.from(remind).inflate(R.layout.daily_remind_item, null);
     		holder = new DailyRemindViewHolder(this);
         	holder.timeText = (TextView)convrtView.findViewById(R.id.alert_time);
         	holder.remarkText = (TextView)convrtView.findViewById(R.id.remark);
         	holder.switchIcon = (ImageView)convrtView.findViewById(R.id.icon_check);
         	holder.icon0a = (ImageView)convrtView.findViewById(R.id.icon_0a);
         	holder.icon0b = (ImageView)convrtView.findViewById(R.id.icon_0b);
         	holder.icon1 = (ImageView)convrtView.findViewById(R.id.icon_1);
         	holder.icon2 = (ImageView)convrtView.findViewById(R.id.icon_2);
         	holder.icon3 = (ImageView)convrtView.findViewById(R.id.icon_3);
         	holder.icon4a = (ImageView)convrtView.findViewById(R.id.icon_4a);
         	holder.icon4b = (ImageView)convrtView.findViewById(R.id.icon_4b);
         	holder.icon5 = (ImageView)convrtView.findViewById(R.id.icon_5);
         	holder.icon6 = (ImageView)convrtView.findViewById(R.id.icon_6);
         	holder.icon7 = (ImageView)convrtView.findViewById(R.id.icon_7);
         	holder.weekRow= (LinearLayout)convrtView.findViewById(R.id.week_row);
           	
           	holder.weekLabel0 = (TextView)convrtView.findViewById(R.id.week_label_0);
           	holder.weekLabel1 = (TextView)convrtView.findViewById(R.id.week_label_1);
           	holder.weekLabel2 = (TextView)convrtView.findViewById(R.id.week_label_2);
           	holder.weekLabel3 = (TextView)convrtView.findViewById(R.id.week_label_3);
           	holder.weekLabel4 = (TextView)convrtView.findViewById(R.id.week_label_4);
           	holder.weekLabel5 = (TextView)convrtView.findViewById(R.id.week_label_5);
           	holder.weekLabel6 = (TextView)convrtView.findViewById(R.id.week_label_6);
           	holder.weekLabel7 = (TextView)convrtView.findViewById(R.id.week_label_7);
           	// The holder is stored on the view tag so that the else branch can skip the
           	// findViewById calls.
           	convrtView.setTag(holder);
         }         
         else{
        	 holder = (DailyRemindViewHolder)convrtView.getTag(); 
         }
     	 clearImages(holder);
         // The background resource follows the alarm's enabled flag on every bind.
         if(remind.alarms.get(position).enabled)holder.switchIcon.setBackgroundResource(R.drawable.op_open);
         else holder.switchIcon.setBackgroundResource(R.drawable.op_close);    
         
         // times is split on "|", and split drops trailing empty fields. A leading empty
         // field is skipped and later fields shift down one slot. So "|a|b" puts a in slot 0 and b
         // in slot 1, the same as "a|b".
         if(CommonUtils.isNotEmpty(remind.alarms.get(position).times)){
	        String[] weeks = remind.alarms.get(position).times.split("\\|");
	        boolean hasRule = CommonUtils.isNotEmpty(weeks[0]); 
	        // Empty fields after the first are skipped but still take a slot. For "a||c", a fills
	        // slot 0, c fills slot 2 and slot 1 stays hidden.
	        for(int i=hasRule ? 0 : 1;i<weeks.length;i++){
	        	if(CommonUtils.isNotEmpty(weeks[i])){
		        	int pos = hasRule ? i : (i - 1);
		        	String text = weeks[i].trim();
		        	// Slots 0 and 4 show two icons each, and slot 4 also reveals weekRow. A field
		        	// past slot 7 falls to default and is not shown.
		        	switch (pos) {
					case 0:
						holder.weekLabel0.setText(text);
						holder.weekLabel0.setVisibility(View.VISIBLE);
						holder.icon0a.setVisibility(View.VISIBLE);
						holder.icon0b.setVisibility(View.VISIBLE);
						break;
					case 1:
						holder.weekLabel1.setText(text);
						holder.weekLabel1.setVisibility(View.VISIBLE);
						holder.icon1.setVisibility(View.VISIBLE);
						break;
					case 2:
						holder.weekLabel2.setText(text);
						holder.weekLabel2.setVisibility(View.VISIBLE);
						holder.icon2.setVisibility(View.VISIBLE);
						break;
					case 3:
						holder.weekLabel3.setText(text);
						holder.weekLabel3.setVisibility(View.VISIBLE);
						holder.icon3.setVisibility(View.VISIBLE);
						break;					
					case 4:
						holder.weekRow.setVisibility(View.VISIBLE);
						holder.weekLabel4.setText(text);
						holder.weekLabel4.setVisibility(View.VISIBLE);
						holder.icon4a.setVisibility(View.VISIBLE);
						holder.icon4b.setVisibility(View.VISIBLE);
						break;
					case 5:
						holder.weekLabel5.setText(text);
						holder.weekLabel5.setVisibility(View.VISIBLE);
						holder.icon5.setVisibility(View.VISIBLE);
						break;
					case 6:
						holder.weekLabel6.setText(text);
						holder.weekLabel6.setVisibility(View.VISIBLE);
						holder.icon6.setVisibility(View.VISIBLE);
						break;
					case 7:
						holder.weekLabel7.setText(text);
						holder.weekLabel7.setVisibility(View.VISIBLE);
						holder.icon7.setVisibility(View.VISIBLE);
						break;
					default:
						break;
					}
	        	}
	        }		
         }
         holder.timeText.setText(remind.alarms.get(position).repeat.describe(remind, true));
         holder.remarkText.setText(remind.alarms.get(position).content);

         // A new listener on each bind fixes the current position, so a recycled view never
         // toggles the alarm it showed before.
         holder.switchIcon.setOnClickListener(new DailyRemindToggleListener(this,position)); 
         return convrtView;  
	}
}
