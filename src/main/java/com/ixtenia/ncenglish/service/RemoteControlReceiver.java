/*
 * Forwards a media-button broadcast to AudioService by starting it with an ACTION_MEDIA_BUTTON
 * intent that carries the same key event, where ControlCommandTask handles it. Any exception is
 * swallowed.
 */
package com.ixtenia.ncenglish.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * 
 * 远程控制器事件监听
 * 
 */
public class RemoteControlReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// A missing key event is passed on as null, and ControlCommandTask then ignores it.
			KeyEvent keyEvent = (KeyEvent) intent
					.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
			Intent i = new Intent(context, AudioService.class);
			i.setAction(android.content.Intent.ACTION_MEDIA_BUTTON);
			i.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
			context.startService(i);
		} catch (Exception e) {
		}
	}

}
