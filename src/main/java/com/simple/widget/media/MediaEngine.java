/*
 * Each player call goes to AudioDecoder when initialize has created one, and to the inherited
 * MediaPlayer otherwise. The choice then holds for the rest of the player's life. initialize must
 * run before setDataSource, because calls made earlier take the platform path.
 */
package com.simple.widget.media;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;

import java.io.IOException;

/**
 * MediaPlayer with a playback speed. The platform player takes the speed through PlaybackParams
 * (API 23 and up). Built with useDecoder, initialize switches to AudioDecoder, whose time-stretch
 * needs the native SpeedJNI library; without it the platform player stays in use.
 */
public class MediaEngine extends MediaPlayer {
	private final boolean useDecoder;
	private AudioDecoder decoder;
	private float speed = 1f;

	public MediaEngine(boolean useDecoder) {
		this.useDecoder = useDecoder;
	}

	public void initialize() {
		// The decoder is used only when it was asked for and the native library has loaded.
		if (useDecoder && SpeedJNI.loaded) {
			decoder = new AudioDecoder();
		}
	}

	public boolean isSpeedSupported() {
		return decoder != null || Build.VERSION.SDK_INT >= 23;
	}

	/**
	 * Kept for the next start. While playing it applies at once.
	 */
	public void setSpeed(float speed) {
		this.speed = speed;
		if (decoder != null) {
			decoder.setSpeed(speed);
		} else if (isPlaying()) {
			applySpeed();
		}
	}

	public float getSpeed() {
		return speed;
	}

	private void applySpeed() {
		// Below API 23 the speed is stored but never reaches the platform player.
		if (Build.VERSION.SDK_INT >= 23) {
			setPlaybackParams(new PlaybackParams().setSpeed(speed));
		}
	}

	public void setPlaybackCallback(PlaybackCallback callback) {
		if (decoder != null) {
			// The end listener goes to whichever path plays, so this call must follow initialize.
			decoder.playbackCallback = new ForwardingEndListener(this, callback);
		} else {
			setOnCompletionListener(new CompletionListener(this, callback));
		}
	}

	@Override
	public void setDataSource(String path) throws IOException {
		if (decoder != null) {
			decoder.setDataSource(path);
		} else {
			super.setDataSource(path);
		}
	}

	@Override
	public void prepare() throws IOException {
		if (decoder != null) {
			decoder.prepare();
		} else {
			super.prepare();
		}
	}

	@Override
	public void start() {
		if (decoder != null) {
			decoder.start();
		} else {
			super.start();
			// Normal speed needs no call, so start skips setPlaybackParams in that case.
			if (speed != 1f) {
				applySpeed();
			}
		}
	}

	@Override
	public void pause() {
		if (decoder != null) {
			decoder.pause();
		} else {
			super.pause();
		}
	}

	@Override
	public void stop() {
		if (decoder != null) {
			decoder.stop();
		} else {
			super.stop();
		}
	}

	@Override
	public void reset() {
		if (decoder != null) {
			decoder.reset();
		} else {
			super.reset();
		}
	}

	@Override
	public void release() {
		if (decoder != null) {
			// The decoder's resources are freed first, and the inherited player is released in
			// either case.
			decoder.reset();
		}
		super.release();
	}

	@Override
	public void seekTo(int msec) {
		if (decoder != null) {
			decoder.seekTo(msec);
		} else {
			super.seekTo(msec);
		}
	}

	@Override
	public boolean isPlaying() {
		// On the decoder path, playing means the state is STARTED.
		return decoder != null ? decoder.state == PlaybackState.STARTED : super.isPlaying();
	}

	@Override
	public int getCurrentPosition() {
		return decoder != null ? decoder.getCurrentPosition() : super.getCurrentPosition();
	}

	@Override
	public int getDuration() {
		return decoder != null ? decoder.duration : super.getDuration();
	}
}
