package com.simple.widget.media;

/**
 * Bridge to the native library "speed": a PCM time-stretcher (speed without pitch change) that
 * AudioDecoder feeds. The library is not shipped, so loaded stays false and MediaEngine keeps the
 * platform player.
 * Stand-in: getChinaKey was a native call of that library. The key it hides is not made here, so
 * this plain Java method yields none ("") and KeyedTextDecoder returns text as stored.
 */
public class SpeedJNI {
	static boolean loaded;

	static {
		try {
			System.loadLibrary("speed");
			loaded = true;
		} catch (Throwable e) {
		}
	}

	SpeedJNI(int sampleRate, int channels) {
		init(sampleRate, channels);
	}

	public static String getChinaKey() {
		return "";
	}

	native void init(int sampleRate, int channels);

	native void setSpeed(float speed);

	native void setRate(float rate);

	native void setVolume(float volume);

	native void setConfig(int config);

	native void setEnabled(boolean enabled);

	native void putBytes(byte[] buffer, int length);

	native int receiveBytes(byte[] buffer, int length);

	native int availableBytes();

	native void flush();
}
