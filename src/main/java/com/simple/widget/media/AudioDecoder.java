/*
 * Holds the playback state that MediaEngine's decoder path needs. prepare picks the first audio
 * track, creates a matching decoder and AudioTrack, and marks the state PREPARED. start either
 * launches a DecodeRunnable thread on this object or wakes a thread already running through
 * stateLock. stop clears running and waits for decoding to drop. The volatile flags and stateLock
 * are shared with that thread.
 */
package com.simple.widget.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * MediaEngine's decoder path: MediaExtractor and MediaCodec decode on a DecodeRunnable thread, the
 * PCM goes through SpeedJNI (speed without pitch change) into an AudioTrack.
 */
class AudioDecoder {
	/**
	 * decoding is set true when a decode thread is launched, and stop waits for it to turn false.
	 */
	volatile boolean decoding;
	volatile boolean running;
	volatile PlaybackState state = PlaybackState.IDLE;
	final Object stateLock = new Object();
	final ReentrantLock lock = new ReentrantLock();
	MediaExtractor extractor;
	MediaCodec codec;
	MediaFormat format;
	AudioTrack audioTrack;
	SpeedJNI callback;
	PlaybackEndListener playbackCallback;
	float volume = 1f;
	int audioConfig;
	float speed = 1f;
	int duration;

	void setDataSource(String path) throws IOException {
		extractor = new MediaExtractor();
		extractor.setDataSource(path);
	}

	void prepare() throws IOException {
		for (int i = 0; i < extractor.getTrackCount(); i++) {
			MediaFormat f = extractor.getTrackFormat(i);
			String mime = f.getString(MediaFormat.KEY_MIME);
			// Only the first track whose MIME type starts with audio/ is used.
			if (mime.startsWith("audio/")) {
				extractor.selectTrack(i);
				format = f;
				codec = MediaCodec.createDecoderByType(mime);
				// Duration arrives in microseconds and is kept in milliseconds: 185,000,000
				// becomes 185,000.
				duration = (int) (f.getLong(MediaFormat.KEY_DURATION) / 1000);
				configureAudioTrack(this, f.getInteger(MediaFormat.KEY_SAMPLE_RATE),
						f.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
				state = PlaybackState.PREPARED;
				return;
			}
		}
		throw new IOException("no audio track");
	}

	/**
	 * A new track and stretcher for this format. The current speed carries over.
	 */
	static void configureAudioTrack(AudioDecoder owner, int sampleRate, int channels) {
		// Any channel count other than 1 is played as stereo.
		int channelConfig = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
		int size = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
		owner.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
				AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
		owner.callback = new SpeedJNI(sampleRate, channels);
		owner.callback.setSpeed(owner.speed);
	}

	/**
	 * After the end of the stream: back to the start, so that start plays again. release also
	 * frees the decoder.
	 */
	static void onDecodeFinished(AudioDecoder owner, boolean release) {
		owner.extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
		if (release) {
			owner.reset();
		}
	}

	void start() {
		state = PlaybackState.STARTED;
		audioTrack.play();
		// When a decode thread already exists, start only resumes the track and wakes the waiters
		// on stateLock; otherwise the codec is configured and a new thread is launched.
		if (decoding) {
			synchronized (stateLock) {
				stateLock.notifyAll();
			}
		} else {
			codec.configure(format, null, null, 0);
			running = true;
			// The flags are set before the thread starts, so the thread sees running as true, and
			// a second start does not configure the codec again.
			decoding = true;
			new Thread(new DecodeRunnable(this)).start();
		}
	}

	void pause() {
		state = PlaybackState.PAUSED;
		audioTrack.pause();
	}

	/**
	 * Ends the decode thread and waits for it; a later start plays from the beginning.
	 */
	void stop() {
		running = false;
		synchronized (stateLock) {
			stateLock.notifyAll();
			// Waits in 100 ms slices until decoding is false; an interrupt ends the wait early.
			while (decoding) {
				try {
					stateLock.wait(100);
				} catch (InterruptedException e) {
					break;
				}
			}
		}
		if (extractor != null) {
			extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
		}
		state = PlaybackState.PREPARED;
	}

	void reset() {
		if (extractor != null) {
			// stop comes first, waiting for decoding to end before the extractor is released.
			stop();
			extractor.release();
		}
		if (codec != null) {
			codec.release();
		}
		if (audioTrack != null) {
			audioTrack.release();
		}
		// The fields are nulled so that a later setDataSource and prepare start fresh, and
		// getCurrentPosition reports 0 in the meantime.
		extractor = null;
		codec = null;
		audioTrack = null;
		state = PlaybackState.IDLE;
	}

	void seekTo(int msec) {
		// The long multiply avoids int overflow: 3,000,000 ms would give 3,000,000,000 µs, which
		// is past the int range.
		extractor.seekTo(msec * 1000L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
	}

	int getCurrentPosition() {
		long time = extractor == null ? 0 : extractor.getSampleTime();
		// getSampleTime returns -1 after the last sample, and that is reported as the full
		// duration.
		return time < 0 ? duration : (int) (time / 1000);
	}

	void setSpeed(float speed) {
		// Stored so that configureAudioTrack applies it to the next stretcher it creates.
		this.speed = speed;
		if (callback != null) {
			callback.setSpeed(speed);
		}
	}
}
