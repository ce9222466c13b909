/*
 * Background loader that reads records through BookChoice's dataManager into c.records. It posts 1
 * to c.handler when at least one record came back, and 2 on a null or empty result or any
 * exception.
 */
package com.ixtenia.ncenglish;

class RecordLoadTask implements Runnable {
	final BookChoice c;

	RecordLoadTask(final BookChoice c) {
		this.c = c;
	}

	@Override
	public void run() {
		try {
			 c. records = c.dataManager.loadRecords("record_all", 1, 10);
			if ( c.records != null &&  c.records.size() >= 1) {
				c.handler.sendEmptyMessage(1);
			} else {
				c.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {

			e.printStackTrace();
			c.handler.sendEmptyMessage(2);
		}
	}

}
