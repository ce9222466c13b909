/*
 * Handles write-screen messages on the handler's thread. Messages 100 and 990 both replay the
 * current sentence. Message 89 resets the word colors, sets each widget's visibility according to
 * writeMode, and restores the play icon.
 */
package com.ixtenia.ncenglish;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WriteHandler extends Handler {
	final ModelWriteRead host;

	WriteHandler(ModelWriteRead owner) {
		this.host = owner;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			this.host.playCurrentSentence();
			return;
		case 990:
			this.host.playCurrentSentence();
			return;
		case 89:
			this.host.resetWordColors();
			// With writeMode 2, replayText and tipText are shown, while modeButton2 and optionFlow
			// are hidden. With mode 1, tipText and modeButton2 are shown and replayText is left
			// unchanged. Any other mode hides tipText and replayText and shows modeButton2 and
			// optionFlow.
			if (this.host.writeMode == 2) {
				this.host.replayText.setVisibility(View.VISIBLE);
				this.host.modeButton2.setVisibility(View.INVISIBLE);
				this.host.tipText.setVisibility(View.VISIBLE);
				this.host.optionFlow.setVisibility(View.GONE);
			} else if (this.host.writeMode == 1) {
				this.host.tipText.setVisibility(View.VISIBLE);
				this.host.modeButton2.setVisibility(View.VISIBLE);
				this.host.optionFlow.setVisibility(View.GONE);
			} else {
				this.host.tipText.setVisibility(View.GONE);
				this.host.replayText.setVisibility(View.INVISIBLE);
				this.host.modeButton2.setVisibility(View.VISIBLE);
				this.host.optionFlow.setVisibility(View.VISIBLE);
			}

			this.host.playButton.setImageResource(R.drawable.play);

			return;
		}
	}
}
