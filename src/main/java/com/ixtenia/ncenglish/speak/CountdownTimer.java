package com.ixtenia.ncenglish.speak;

import android.os.CountDownTimer;
import android.view.View;

/**
 * SpeakPK's countdown before a pass: the seconds left show in the title. At the end the lesson
 * voice (first pass) or the user (second pass) starts; in PK mode it first waits for the
 * opponent's recording. A countdown replaced by a newer one ends without effect.
 */
class CountdownTimer extends CountDownTimer {
	final SpeakPK owner;

	CountdownTimer(SpeakPK owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		owner.titleText.setText(String.valueOf(millisUntilFinished / 1000));
	}

	@Override
	public void onFinish() {
		if (owner.countDownTimer != this || owner.interrupted) {
			return;
		}
		owner.titleText.setText("");
		if (owner.mode == 1 && !owner.audioReady) {
			owner.showResultStage();
			return;
		}
		owner.startLayout.setVisibility(View.GONE);
		owner.showSentence(owner.firstTurn ? 3 : 1, false);
	}
}
