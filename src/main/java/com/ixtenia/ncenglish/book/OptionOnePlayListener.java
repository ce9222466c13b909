/*
 * Speaks the first option's word when tapped. It plays audioDir + word + ".eng" when that file
 * exists, otherwise it plays the word online. The text is trimmed before hyphens are removed, so
 * "a -b" looks for "a b.eng". A nulled player is fetched again first.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.util.AppConfig;

import java.io.File;

class OptionOnePlayListener implements android.view.View.OnClickListener {
	final ListeningFragment owner;

	OptionOnePlayListener(ListeningFragment listeningfragment) {
		this.owner = listeningfragment;
	}

	public void onClick(View view) {
		String audioPath = (new StringBuilder(
				String.valueOf(AppConfig.audioDir))).append(
				owner.option1View.getText().toString().trim()
						.replace("-", "")).append(".eng").toString();
		if (owner.audioPlayer == null) {
			owner.audioPlayer = PronunciationPlayer.getInstance();
		}
		if ((new File(audioPath)).exists()) {
			owner.audioPlayer.playFile(audioPath);
		} else {
			// The online word keeps its hyphens.
			owner.audioPlayer.playWordOnline(owner.option1View.getText()
					.toString().trim(), "2", true);
		}
	}
}
