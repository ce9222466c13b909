/*
 * Toggles the publish screen's emoji panel: a visible panel is hidden, and a hidden one is shown
 * after the soft-input toggle is called with false. The extra panel is hidden in both cases, so
 * the two panels never show together.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

class ChatEmoToggleClickListener  implements View.OnClickListener {

	final ChatInfoPublish activity;
	
	ChatEmoToggleClickListener(ChatInfoPublish activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.emoView.getVisibility() == View.VISIBLE) {
			activity.emoView.setVisibility(View.GONE);
			activity.extraPanel.setVisibility(View.GONE);
		} else {
			CommonUtils.toggleSoftInput(activity, false);
			activity.emoView.setVisibility(View.VISIBLE);
			activity.extraPanel.setVisibility(View.GONE);
		}
	}
}
