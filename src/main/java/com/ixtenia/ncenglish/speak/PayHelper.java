package com.ixtenia.ncenglish.speak;

import android.content.Intent;
import android.view.View;

/**
 * SpeakInfo's title action opens the oral topics list.
 */
class PayHelper implements View.OnClickListener {
	final SpeakInfo owner;

	PayHelper(SpeakInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.startActivity(new Intent(owner, TopicInfo.class));
		owner.onStartAnim();
	}
}
