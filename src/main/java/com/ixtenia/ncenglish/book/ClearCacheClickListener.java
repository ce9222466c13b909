/*
 * A click deletes the fragment's cacheFile. Any exception from the delete is swallowed, so a
 * failed delete gives no feedback.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import com.ixtenia.ncenglish.util.FileUtils;

class ClearCacheClickListener implements View.OnClickListener {
	final BookFragment outer;

	ClearCacheClickListener(BookFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		try {
			FileUtils.deleteFile(outer.cacheFile);
		} catch (Exception e) {
		}
	}
}
