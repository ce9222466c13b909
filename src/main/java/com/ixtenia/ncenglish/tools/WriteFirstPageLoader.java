/*
 * Background task that raises pageIndex to at least 1 and loads writings through
 * loadingDialog.loadWrites into loadedBeans. It posts message 0 on success, or message 3 when
 * nothing came back or loading threw.
 */
package com.ixtenia.ncenglish.tools;

class WriteFirstPageLoader implements Runnable {
	WriteFirstPageLoader(EnglishWrite write) {
		this.write = write;
	}

	final EnglishWrite write;

	public void run() {
		try {
			if (this.write.pageIndex <= 1) {
				this.write.pageIndex = 1;
			}
			this.write.loadedBeans = this.write.loadingDialog.loadWrites();

			if ((this.write.loadedBeans == null)
					|| (this.write.loadedBeans.size() < 1)) {
				this.write.handler.sendEmptyMessage(3);
			} else
				this.write.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
			this.write.handler.sendEmptyMessage(3);
		}
	}
}
