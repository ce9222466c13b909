/*
 * Updates the diary list screen from messages: 1 shows the list and queues 18, 2 shows the empty
 * view, and 18 binds or refreshes the adapter.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

class DiaryHandler extends Handler {

	final DiaryActivity activity;
	
	DiaryHandler(DiaryActivity a){
		this.activity = a;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:{
			//有数据，准备adapter
			activity.emptyLayout.showList();
			activity.handler.sendEmptyMessage(18);
		}
			break;
		case 2:
			//没有数据
			activity.emptyLayout.showEmpty();
			break;
		case 18:
			// The adapter is created only on the first 18; later ones, such as after a delete,
			// just notify it.
			if(activity.adapter==null){
				activity.adapter = new DiaryListAdapter(activity);
				activity.listView.setAdapter(activity.adapter);
			}else{
				activity.adapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

	
}
