/*
 * Records the user reading a sentence and has it scored by a SpeechEvaluator, reporting the result
 * to a Listener. startRecord sets the evaluator's parameters, saves the audio path and starts
 * evaluating with this object as the callback. stop either cancels or ends the evaluation. The
 * evaluator's final callback is parsed into a score and passed on, and errors go to onError.
 * setListener must be called before results arrive, because results that come while no listener is
 * set are dropped.
 */
package com.simple.widget.media;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.ixtenia.ncenglish.wxapi.EvalResult;
import com.ixtenia.ncenglish.wxapi.EvalResultParser;
import com.ixtenia.ncenglish.wxapi.EvalSentenceResult;

/**
 * Records the user reading a sentence, keeps the recording (wav) at the given path and has it
 * scored by the speech evaluator; the listener gets the score (0 to 100) or the error.
 */
public class VoiceRecorder implements EvaluatorListener {

	public interface Listener {
		void onResult(int score);

		void onError(String message);
	}

	private final SpeechEvaluator evaluator;
	/**
	 * Stays empty until startRecord is called, and then holds the path that was last passed in.
	 */
	private String filePath = "";
	private Listener listener;

	public VoiceRecorder(Context context) {
		evaluator = SpeechEvaluator.createEvaluator(context, null);
	}

	public String getFilePath() {
		return filePath;
	}

	public boolean isRecording() {
		return evaluator.isEvaluating();
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void startRecord(String text, String path) {
		filePath = path;
		evaluator.setParameter("language", "en_us");
		evaluator.setParameter("category", "read_sentence");
		evaluator.setParameter("text_encoding", "utf-8");
		evaluator.setParameter("result_level", "complete");
		evaluator.setParameter("audio_format", "wav");
		evaluator.setParameter("ise_audio_path", path);
		// The text is trimmed before evaluation, and this object receives the result and error
		// callbacks.
		evaluator.startEvaluating(text.trim(), null, this);
	}

	/**
	 * Mode 2 drops the recording (leaving the screen); any other mode ends it and has it scored.
	 */
	public void stop(int mode, boolean notify) {
		// Stopping when nothing is being evaluated does nothing, so repeated calls do no harm.
		if (!evaluator.isEvaluating()) {
			return;
		}
		if (mode == 2) {
			evaluator.cancel();
		} else {
			evaluator.stopEvaluating();
		}
	}

	@Override
	public void onResult(EvaluatorResult result, boolean isLast) {
		// Only the last result chunk is parsed; partial results are ignored.
		if (!isLast || listener == null) {
			return;
		}
		try {
			EvalResult evalResult = new EvalResultParser().parse(result.getResultString());
			// A totalScore of zero falls back to sentenceScore, which needs the parsed result to
			// be an EvalSentenceResult. Any exception from parsing or the cast is reported to
			// onError with its message.
			float score = evalResult.totalScore == 0.0D ? ((EvalSentenceResult) evalResult).sentenceScore : evalResult.totalScore;
			// The score is multiplied by 20, truncated to an int and capped at 100. For example,
			// 4.23 gives 84, and 5.5 gives 110, which is capped to 100.
			listener.onResult(Math.min(100, (int) (score * 20.0F)));
		} catch (Exception e) {
			listener.onError(e.getMessage());
		}
	}

	@Override
	public void onError(SpeechError error) {
		if (listener != null) {
			listener.onError(error.getPlainDescription(true));
		}
	}

	/**
	 * These callbacks have empty bodies and are kept only to complete the EvaluatorListener
	 * interface.
	 */
	@Override
	public void onBeginOfSpeech() {
	}

	@Override
	public void onEndOfSpeech() {
	}

	@Override
	public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
	}

	@Override
	public void onVolumeChanged(int volume, byte[] data) {
	}
}
