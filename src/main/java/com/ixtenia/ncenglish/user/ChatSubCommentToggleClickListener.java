/*
 * Switches the sub-comment screen between the emoji panel and the soft keyboard. Hiding the panel
 * calls the soft-input toggle with true and showing it calls the toggle with false. The toggle
 * icon changes between emo_1 and emo_2 to match.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

class ChatSubCommentToggleClickListener implements View.OnClickListener {

	final ChatInfoSubComment activity;
    
	ChatSubCommentToggleClickListener(ChatInfoSubComment activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.emoView.getVisibility() == View.VISIBLE) {
			CommonUtils.toggleSoftInput(activity, true);
			activity.emoView.setVisibility(View.GONE);
			activity.emoToggle.setImageResource(R.drawable.emo_1);
		} else {
			CommonUtils.toggleSoftInput(activity, false);
			activity.emoView.setVisibility(View.VISIBLE);
			activity.emoToggle.setImageResource(R.drawable.emo_2);
		}
	}
}
