package com.ixtenia.ncenglish.speak;

import android.view.View;

/**
 * Start now instead of waiting for the countdown.
 */
class StartClickListener implements View.OnClickListener {
	final SpeakPK owner;

	StartClickListener(SpeakPK owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.countDownTimer.cancel();
		owner.countDownTimer.onFinish();
	}
}
