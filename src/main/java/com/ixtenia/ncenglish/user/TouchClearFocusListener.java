/*
 * Hides the soft keyboard on any touch, and returns false so the touched view still handles the
 * event, such as scrolling or clicks.
 */
package com.ixtenia.ncenglish.user;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ixtenia.ncenglish.util.CommonUtils;

class TouchClearFocusListener implements OnTouchListener {

	final ChatInfoSubComment owner;

	TouchClearFocusListener(ChatInfoSubComment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		CommonUtils.toggleSoftInput(owner, false);
		return false;
	}

}
