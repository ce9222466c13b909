/*
 * Background loader that runs prepareData, then queries the book's records into cachedRecords, and
 * reports through the handler: 1 on success, 2 on any exception.
 */
package com.ixtenia.ncenglish;

class LoadCourseListTask implements Runnable {
	final CourseIndex index;

	LoadCourseListTask(final CourseIndex index) {
		this.index = index;
	}

	@Override
	public void run() {
		try {
			index.prepareData();
			index.cachedRecords = index.queryNceContent(index.bookId + "", true);
			index.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			index.handler.sendEmptyMessage(2);
		}
	}
}
