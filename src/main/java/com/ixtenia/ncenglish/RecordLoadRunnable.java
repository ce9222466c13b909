/*
 * Loads the records for the record screen and reports the result through the screen's handler.
 */
package com.ixtenia.ncenglish;

import android.util.SparseBooleanArray;

class RecordLoadRunnable implements Runnable {

	final RecordActivity activity;

	RecordLoadRunnable(RecordActivity outer) {
		this.activity = outer;
	}

	@Override
	public void run() {
		try {

			// Personal mode queries personal_all and other modes query record_all, both with the
			// screen's resType and 0.
			if(activity.isPersonal){
				 activity.records = activity.recordDao.loadRecords("personal_all",
						 activity.resType,0);
			}else{
				 activity.records = activity.recordDao.loadRecords("record_all",
						 activity.resType,0);
			}

			// checkedItems is rebuilt with one false entry per record before message 1 is sent, so
			// the new adapter starts with nothing selected. A null or empty result, or any
			// exception, sends 2.
			if (activity.records != null && activity.records.size() >= 1) {
				activity.checkedItems = new SparseBooleanArray(
						activity.records.size());
				for (int i = 0; i < activity.records.size(); i++) {
					activity.checkedItems.put(i, false);
				}
				activity.handler.sendEmptyMessage(1);
			} else {
				activity.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(2);
		}
	}

}
