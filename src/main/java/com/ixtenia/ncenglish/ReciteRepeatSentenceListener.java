/*
 * Toggles repeating of a single sentence, but only while the host is playing; taps at other times
 * do nothing. Turning repeat on pins startIndex to currentIndex and shows a sentence counter, and
 * turning it off hides the switch button.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class ReciteRepeatSentenceListener implements View.OnClickListener {
	final ModelReciteRead host;

	ReciteRepeatSentenceListener(ModelReciteRead owner) {
		this.host = owner;
	}

	public void onClick(View v) {
		if (this.host.isPlaying()) {
			if (this.host.repeatSentence) {
				this.host.repeatSentence = false;
				this.host.replayButton.setText(this.host.tran2("点击复读当前句子"));
				this.host.switchButton.setVisibility(View.GONE);
			} else {
				this.host.replayButton.setText(this.host.tran2("点击取消复读当前句子"));
				// Message 990 makes ReciteHandler call startRecite, so reciting restarts in repeat
				// mode.
				this.host.handler.sendEmptyMessage(990);
				this.host.startIndex = this.host.currentIndex;
				this.host.repeatSentence = true;
				this.host.switchButton.setVisibility(View.VISIBLE);
				// The counter is 1-based, so currentIndex 0 shows sentence 1.
				this.host.switchButton.setText(this.host.tran2("正在复读第" + (this.host.currentIndex + 1) + "句..."));
			}
		}
	}
}
