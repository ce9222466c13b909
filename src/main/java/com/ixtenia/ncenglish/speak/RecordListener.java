package com.ixtenia.ncenglish.speak;

import android.view.View;

import com.simple.widget.media.VoiceRecorder;
import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * Score of the user's sentence: kept on the sentence, shown as stars (and in PK mode on both
 * score bars, the opponent's from their score list), then the dialogue goes on.
 */
class RecordListener implements VoiceRecorder.Listener {
	final SpeakPK owner;

	RecordListener(SpeakPK owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int score) {
		owner.recordProgress.setSpinning(false);
		owner.recordProgress.setVisibility(View.INVISIBLE);
		if (owner.currentIndex >= owner.sentences.size()) {
			return;
		}
		owner.sentences.get(owner.currentIndex).setScore1(score);
		owner.starLayout.setVisibility(View.VISIBLE);
		owner.showStars(CommonUtils.starsFor(score) + 1);
		if (owner.mode == 1) {
			owner.myScoreBar.incrementProgressBy(score);
			if (owner.scoreList != null && owner.currentIndex < owner.scoreList.size()) {
				owner.opponentScoreBar.incrementProgressBy(Integer.parseInt(owner.scoreList.get(owner.currentIndex)));
			}
		}
		owner.handler.sendEmptyMessage(1);
	}

	@Override
	public void onError(String message) {
		owner.recordProgress.setSpinning(false);
		owner.showToast(message);
	}
}
