/*
 * Speaks the third option's word when tapped. It plays audioDir + word + ".eng", with hyphens
 * removed and then trimmed, if that file exists. Otherwise it asks the pronunciation player for
 * the trimmed word online. A player that the fragment nulled is fetched again first; for example,
 * "x-ray" looks for xray.eng.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.util.AppConfig;

import java.io.File;

class OptionThreePlayListener implements android.view.View.OnClickListener {

	OptionThreePlayListener(ListeningFragment listeningfragment) {
		this.owner = listeningfragment;
	}

	public void onClick(View view) {
		String audioPath = (new StringBuilder(
				String.valueOf(AppConfig.audioDir))).append(
				owner.option3View.getText().toString().replace("-", "").trim())
				.append(".eng").toString();
		if (owner.audioPlayer == null) {
			owner.audioPlayer = PronunciationPlayer.getInstance();
		}
		if ((new File(audioPath)).exists()) {
			owner.audioPlayer.playFile(audioPath);
		} else {
			owner.audioPlayer.playWordOnline(owner.option3View.getText()
					.toString().trim(), "2", true);
		}
	}

	final ListeningFragment owner;
}
