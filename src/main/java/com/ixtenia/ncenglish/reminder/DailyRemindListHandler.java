/*
 * Refreshes the reminder list when the loader posts message 1. It switches between the empty view
 * and the list, creates and attaches the adapter on the first load, and only notifies it on later
 * loads.
 */
package com.ixtenia.ncenglish.reminder;

import android.os.Handler;
import android.os.Message;

class DailyRemindListHandler extends Handler {
	final DailyRemind remind;
	
	DailyRemindListHandler(DailyRemind remind) {
		this.remind=remind;
	}
	
	 @Override
     public void handleMessage(Message msg) {
             switch (msg.what) {
             case 1:
	                  // One or more alarms shows the list; a null or empty list shows the empty
	                  // layout.
	                  if(remind.alarms!=null&&remind.alarms.size()>=1)remind.emptyLayout.showList();
	                  else remind.emptyLayout.showEmpty();
	                  if(remind.adapter!=null){
	                	  remind.adapter.notifyDataSetChanged();
	                  }
	                  else{
	                	  remind.adapter=new DailyRemindAdapter(remind);
   	                  remind.listView.setAdapter(remind.adapter);   	                          
	                  }
	                  break;            
             }
             // Messages other than 1 only reach the base handler.
             super.handleMessage(msg);
     }
}
