/*
 * Starts services with control intents built from a stored Context. One intent carries a
 * media-button key event to AudioService. The other asks ClipbardService, by action name and
 * restricted to this app's package, to toggle a sleep timer.
 */
package com.ixtenia.ncenglish.service;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.simple.widget.smartext.ClipbardService;

public class MediaControlHelper {
	private final Context context;

	public MediaControlHelper(Context c) {
		this.context = c; 
	}

	/**
	 * Builds an ACTION_MEDIA_BUTTON intent aimed at AudioService whose extra is a key-down
	 * KEYCODE_MEDIA_STOP event; it is static, so callers without a helper instance can reuse it.
	 */
	public static Intent createMediaButtonIntent(Context context) {

		Intent intent = new Intent(context, AudioService.class);
		intent.setAction(Intent.ACTION_MEDIA_BUTTON);

		KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_MEDIA_STOP);

		intent.putExtra(Intent.EXTRA_KEY_EVENT, event);
		return intent;
	}

	public void sendPlayPauseKey() {
		context.startService(createMediaButtonIntent(context));
	}

	public void toggleSleepTimer() {
		Intent intent = new Intent(context, ClipbardService.class);
		intent.setAction("CONTROL_TOGGLE_SLEEP_SAND");
		intent.setPackage(context.getPackageName());
		context.startService(intent);
	}

}
