/*
 * On any touch, hides the soft keyboard and the emoticon panel and resets the toggle to the
 * emoticon icon. Returning false lets the view keep processing the touch.
 */
package com.ixtenia.ncenglish.user;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

class TouchHideListener implements OnTouchListener {

	final ChatInfoSubComment owner;

	TouchHideListener(ChatInfoSubComment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		CommonUtils.toggleSoftInput(owner, false);
		owner.emoToggle.setImageResource(R.drawable.ic_emoticons);
		owner.emoView.setVisibility(View.GONE);
		return false;
	}

}
