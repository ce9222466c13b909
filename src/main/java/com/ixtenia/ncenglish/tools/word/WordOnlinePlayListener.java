/*
 * On click, plays the pronunciation of the current word, creating and initialising the shared
 * player on first use. Any failure, such as having no current word yet, is swallowed and nothing
 * is shown.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

import com.simple.widget.media.PronunciationPlayer;

class WordOnlinePlayListener implements View.OnClickListener {
	final WordOnline wordOnline;

	WordOnlinePlayListener(WordOnline wordonline) {
		this.wordOnline = wordonline;

	}

	@Override
	public void onClick(View v) {
		try {
			if (this.wordOnline.mediaPlayer == null) {
				this.wordOnline.mediaPlayer = PronunciationPlayer.getInstance();
				this.wordOnline.mediaPlayer.initTts(this.wordOnline, "");
			}
			this.wordOnline.mediaPlayer.playWordOnline(this.wordOnline.currentLearn.getWord(), "2", true);
		} catch (Exception e) {
		}
	}
}
