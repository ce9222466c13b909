/*
 * Runnable that prepares the oral index data, then queries records and posts 18 if the data is
 * ready, otherwise posts 3. Empty results and any exception also post 18.
 */
package com.ixtenia.ncenglish.tools.oral;

class OralIndexLoader implements Runnable {
	final OralIndex index;

	OralIndexLoader(OralIndex index) {
		this.index = index;
	}

	@Override
	public void run() {
		try {
			index.prepareData();
			if (index.isDataReady()) {
				index.records = index.queryRecords();
				if (index.records != null && index.records.size() >= 1) {
					index.handler8.sendEmptyMessage(18);
				} else {
					index.handler8.sendEmptyMessage(18);
				}
			} else {
				index.handler8.sendEmptyMessage(3);
			}
		} catch (Exception e) {
			index.handler8.sendEmptyMessage(18);
		}
	}
}
