/*
 * Queries all diaries into the activity's shared list and reports to DiaryHandler: message 1 when
 * entries exist, message 2 when the result is null or empty or the query throws.
 */
package com.ixtenia.ncenglish.tools;

class DiaryLoadRunnable implements Runnable {

	final DiaryActivity activity;
	
	DiaryLoadRunnable(DiaryActivity a){
		this.activity = a;
	}
	
	@Override
	public void run() {
		try {
			activity.diaries = activity.db.queryDiaries();
			if(activity.diaries==null || activity.diaries.size()<1){
				//显示空数据View
				activity.handler.sendEmptyMessage(2);
			}else{
				//把加载到的数据显示出来
				activity.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			//显示空数据View
			activity.handler.sendEmptyMessage(2);
		}
		
	}

	
}
