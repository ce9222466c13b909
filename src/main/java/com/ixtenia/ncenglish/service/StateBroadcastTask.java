/*
 * Runnable that publishes the current record's state under the given action, and does nothing
 * without a current record. Each run with a record sends a broadcast carrying name, play flag and
 * position. For the play-state action it then updates the media session's playback state, and for
 * the meta action its metadata. Metadata is pushed only when the record's path differs from
 * service.lastAction, which is then updated.
 */
package com.ixtenia.ncenglish.service;

import android.content.Intent;

import com.simple.widget.media.AudioPlayerController;
import com.simple.widget.media.PlayState;
import com.ixtenia.ncenglish.bean.RecordBean;

class StateBroadcastTask implements Runnable {

	private final String action;

	final AudioService service;

	StateBroadcastTask(AudioService s, String a) {
		service = s;
		action = a; 
	} 



	@Override
	public void run() {

		RecordBean record = service.player.getCurrentRecord();
		if (record != null) {

			PlayState playstate = AudioPlayerController.getPlayState(); 
			
			String artist = "NCE China";
			String album =  record.getName(); 
			String track = record.getName();

			int position = service.player.getCurrentPosition(); 

			Intent sticky = new Intent(action);
			sticky.putExtra("id", 1);
			if (artist != null) {
				sticky.putExtra("artist", artist);
			}
			sticky.putExtra("album", album);
			sticky.putExtra("track", track);
			sticky.putExtra("playing", playstate == PlayState.PLAYING);

			sticky.putExtra("position", position);
			 
			service.sendBroadcast(sticky);

			if (action.equals("com.ixtenia.ncenglish.playstatechanged")) {  

				// Maps the state to the platform PlaybackState codes: 3 for playing, 2 for paused,
				// and 1 for anything else.
				int playstates = 1;
				if (playstate == PlayState.PLAYING) { 
					playstates = 3;
				} else if (playstate == PlayState.PAUSED) {
					playstates = 2;
				}

				// Exceptions here are caught, so a failed session update still leaves the
				// broadcast already sent.
				try {

					service.audioFocusHelper.setState(playstates,
							position,
							service.player.getPlaybackSpeed());
					if (service.mediaSession != null) {
						service.mediaSession.setPlaybackState(service.audioFocusHelper
								.build());
					}

				} catch (IllegalStateException e) {
				} catch (Exception e) {
				}
			} else if (action.equals("com.ixtenia.ncenglish.metachanged")) {
				// lastAction must be non-null here; it is updated even without a media session, so
				// metadata is not repushed for the same path.
				if (!service.lastAction.equals(record.getPath())) {
					if (service.mediaSession != null) {
						// Track number and count come from elements 0 and 1 of
						// getPlaylistPosition, and the fixed artist string fills every artist-like
						// key.
						service.mediaButtonHelper.putLong(
								"android.media.metadata.DURATION",
								record.getDuration()).putLong(
								"android.media.metadata.TRACK_NUMBER",
								service.player.getPlaylistPosition()[0])
								.putLong("android.media.metadata.NUM_TRACKS",
										service.player.getPlaylistPosition()[1])
								.putString("android.media.metadata.TITLE", track)
								.putString("android.media.metadata.ALBUM", album)
								.putString("android.media.metadata.ALBUM_ARTIST", artist)
								.putString("android.media.metadata.ARTIST", artist)
								.putString("android.media.metadata.AUTHOR", artist)
								.putString("android.media.metadata.COMPOSER", artist)
								.putString("android.media.metadata.GENRE", "Audiobook");
						try {
							service.mediaSession
									.setMetadata(service.mediaButtonHelper.build());
						} catch (IllegalStateException e) {
						} catch (Exception e) {
						}
					}
					service.lastAction = record.getPath();

				}
			}
		}
	}

}
