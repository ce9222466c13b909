/*
 * Records microphone audio as AMR narrowband into a given file. start() always stops any earlier
 * recording first, and a failed setup releases the recorder and leaves it null.
 */
package com.ixtenia.ncenglish.user;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records the microphone into one file for ChatPublishHandler.
 */
class VoiceRecorder {

	private MediaRecorder mediaRecorder;

	void start(File file) {
		stop();
		try {
			// Creates any missing parent folders so that the output path can be opened.
			file.getParentFile().mkdirs();
			mediaRecorder = new MediaRecorder();
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mediaRecorder.setOutputFile(file.getAbsolutePath());
			mediaRecorder.prepare();
			mediaRecorder.start();
		} catch (Exception e) {
			stop();
		}
	}

	void stop() {
		if (mediaRecorder != null) {
			try {
				// MediaRecorder.stop() throws in a wrong state or when no data was recorded yet;
				// the catch lets release() still run.
				mediaRecorder.stop();
			} catch (Exception e) {
			}
			mediaRecorder.release();
			mediaRecorder = null;
		}
	}
}
