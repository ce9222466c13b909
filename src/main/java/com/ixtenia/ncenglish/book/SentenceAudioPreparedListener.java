/*
 * Runs when the fragment's video player has finished preparing. It starts the video with zero
 * volume and plays the matching sentence audio through the pronunciation player.
 */
package com.ixtenia.ncenglish.book;

import android.media.MediaPlayer;

import com.ixtenia.ncenglish.util.AppConfig;

class SentenceAudioPreparedListener implements MediaPlayer.OnPreparedListener {
	final ListeningFragment owner;

	SentenceAudioPreparedListener(ListeningFragment listeningfragment) {
		this.owner = listeningfragment;
	}

	public void onPrepared(MediaPlayer mediaplayer) {
		// The video runs muted; the sentence audio is played by the pronunciation player
		owner.mediaPlayer.setVolume(0.0F, 0.0F);
		owner.mediaPlayer.start();
		// The path is audioDir + "ybm" + sampleId + ".eng", for example ybm15.eng for sample id
		// 15, while the video file uses the ybvam prefix.
		String tapeAudio = (new StringBuilder(
				String.valueOf(AppConfig.audioDir)))
				.append("ybm").append(owner.sampleId)
				.append(".eng").toString();
		owner.audioPlayer.playFile(tapeAudio);
	}
}
