/*
 * Replays the selected item's sentence audio when tapped. It builds audioDir + "ybvam" + sampleId
 * + ".env", for example ybvam5.env for sample id 5, and passes it to playFile.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import com.ixtenia.ncenglish.util.AppConfig;

class ReplayClickListener implements android.view.View.OnClickListener {
	final ListeningFragment owner;

	ReplayClickListener(ListeningFragment listeningfragment) {
		this.owner = listeningfragment;
	}

	public void onClick(View view) {
		String exoFile = (new StringBuilder(
				String.valueOf(AppConfig.audioDir))).append(
				"ybvam").append(owner.sampleId).append(".env")
				.toString();
		owner.playFile(exoFile);
	}
}
