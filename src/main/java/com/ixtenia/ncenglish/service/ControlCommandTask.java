/*
 * Runs one start-command intent for AudioService on its command thread, choosing the work by
 * action string. A media-button intent carries a KeyEvent that is passed to handleMediaKey. The
 * CONTROL_ actions call the player directly for speed, sleep timer, seeking, pause, next and
 * previous. Actions that match nothing are ignored.
 */
package com.ixtenia.ncenglish.service;

import android.content.Intent;
import android.view.KeyEvent;

import com.simple.widget.media.AudioPlayerController;
import com.simple.widget.media.PlayState;

class ControlCommandTask implements Runnable {

	final AudioService service;
	private final Intent intent;

	ControlCommandTask(AudioService service, Intent intent) {
		this.service = service;
		this.intent = intent;
	}

	@Override
	public void run() {
		// getAction is non-null here because onStartCommand queues only intents that have an
		// action.
		final String action = this.intent.getAction();
		if (action.equals(Intent.ACTION_MEDIA_BUTTON)) {
			KeyEvent event = (KeyEvent) this.intent
					.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
			// Only the first key-down of a press is acted on. Key-up and auto-repeat events are
			// dropped, so one press toggles only once.
			if (event != null && event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				int code = event.getKeyCode();
				this.service.handleMediaKey(code);
			}

		} else if (action.equals("CONTROL_SET_PLAYBACK_SPEED")) {
			// Speed defaults to 1 when the extra is absent.
			float speed = this.intent.getFloatExtra(
					"CONTROL_SET_PLAYBACK_SPEED_EXTRA_SPEED", 1f);

			this.service.player.setPlaybackSpeed(speed);

		} else if (action.equals("CONTROL_TOGGLE_SLEEP_SAND")) {

			this.service.player.toggleSleepTimer();

		} else if (action.equals("CONTROL_CHANGE_POSITION")) {
			// The time defaults to 0 and the path is null when their extras are missing; both are
			// passed to changePosition with true as the last argument.
			int position = this.intent.getIntExtra(
					"CONTROL_CHANGE_POSITION_EXTRA_TIME", 0);
			String pathRelative = this.intent
					.getStringExtra("CONTROL_CHANGE_POSITION_EXTRA_PATH_RELATIVE");
			this.service.player.changePosition(position, pathRelative,true);

		} else if (action.equals("CONTROL_CHANGE_ONELINE")) {
			int time = this.intent.getIntExtra(
					"CONTROL_CHANGE_POSITION_EXTRA_TIME", 0);
			int timeEnd = this.intent.getIntExtra(
					"CONTROL_CHANGE_POSITION_EXTRA_TIME_END", 0);
			String pathRelative = this.intent
					.getStringExtra("CONTROL_CHANGE_POSITION_EXTRA_PATH_RELATIVE");
		} else if (action.equals("CONTROL_CHANGE_PLAYER")) {
			boolean isNew = this.intent.getBooleanExtra(
					"CONTROL_PLAYER_WHICH", false);
			String pathRelative = this.intent
					.getStringExtra("CONTROL_CHANGE_POSITION_EXTRA_PATH_RELATIVE");
			int position = this.intent.getIntExtra(
					"CONTROL_CHANGE_POSITION_EXTRA_TIME", 0);

		} else if (action.equals("CONTROL_ONLY_PAUSE")) {

			// Pause is sent only while playing, so this action never starts playback the way the
			// toggle key can.
			if (AudioPlayerController.getPlayState() == PlayState.PLAYING) {
				this.service.player.pause();
			}
		} else if (action.equals("CONTROL_NEXT")) {
			this.service.player.onSingleLoopFinished();
		} else if (action.equals("CONTROL_PREVIOUS")) {
			this.service.player.onPlaybackStart();
		}
	}

}
