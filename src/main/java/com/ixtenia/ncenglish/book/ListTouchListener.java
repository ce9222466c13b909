/*
 * Any touch on the comment list closes and resets the recording pop and hides the soft keyboard.
 */
package com.ixtenia.ncenglish.book;

import android.view.MotionEvent;
import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

class ListTouchListener implements View.OnTouchListener {

	final CommentFragment f;

	ListTouchListener(CommentFragment f) {
		this.f = f;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		f.popRecord.setVisibility(View.GONE);
		f.popRecord.stopAndReset();
		CommonUtils.toggleSoftInput(f.getActivity(), false);
		// Returning false lets the list still scroll and handle clicks.
		return false;
	}
}
