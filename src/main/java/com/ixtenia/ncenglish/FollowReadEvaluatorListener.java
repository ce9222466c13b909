/*
 * Receives speech-evaluation callbacks for the follow-read screen. It toasts when recording starts
 * and on errors. When the final result arrives, it parses the result, turns it into a score for
 * showScore, and keeps the raw result string on the host for the grammar screen.
 */
package com.ixtenia.ncenglish;

import android.view.View;
import android.os.Bundle;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.ixtenia.ncenglish.wxapi.EvalResult;
import com.ixtenia.ncenglish.wxapi.EvalResultParser;
import com.ixtenia.ncenglish.wxapi.EvalSentenceResult;
import com.ixtenia.ncenglish.wxapi.EvalWord;
import com.ixtenia.ncenglish.wxapi.EvalWordUtils;

import java.util.ArrayList;

class FollowReadEvaluatorListener implements EvaluatorListener {
	final ModelFollowRead host;

	FollowReadEvaluatorListener(ModelFollowRead owner) {
		this.host = owner;
	}

	public void onBeginOfSpeech() {
		this.host.showToast(this.host.tran2("开始录音"));
	}

	public void onEndOfSpeech() {
		// The end of speech only posts message 3 to the host's handler; this listener changes no
		// views for it.
		this.host.handler.sendEmptyMessage(3);
	}

	public void onError(SpeechError ee) {
		int error = ee.getErrorCode();
		// Only code 20001 gets its own network message; 20006 and every other code show the same
		// recording-failed toast.
		if (error == 20001)
			this.host.showToast("只有连接了网络才能测评哦!");
		else if (error == 20006)
			this.host.showToast("启动录音失败,请重试!");
		else
			this.host.showToast("启动录音失败,请重试!");
	}

	public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
	}

	public void onResult(EvaluatorResult result, boolean isLast) {
		try {
			// Partial results are skipped; only the last one is parsed and scored.
			if (!(isLast))
				return;
			EvalResultParser rp = new EvalResultParser();
			EvalResult evalResult = rp.parse(result.getResultString());
			int score = 0;
			ArrayList<EvalWord> words = EvalWordUtils.getWords(evalResult.sentences);
			// no total score: fall back to the sentence result's own score
			if (evalResult.totalScore == 0.0D) {
				// This branch assumes the parsed result is an EvalSentenceResult. If it is not,
				// the cast throws and the catch below drops the whole result, so no score appears.
				EvalSentenceResult ssr = (EvalSentenceResult) evalResult;
				this.host.scoreText.setVisibility(View.VISIBLE);
				// The score is scaled by 20 and then truncated; for example, 4.5 becomes 90 and
				// 3.27 becomes 65.
				int temp = (int) (ssr.sentenceScore * 20.0F);
				score = temp;
				this.host.showScore(score, words);

			} else {
				this.host.scoreText.setVisibility(View.VISIBLE);
				int temp = (int) (evalResult.totalScore * 20.0F);
				score = temp;
				this.host.showScore(score, words);
			}

			// The raw string is stored only after a score has been shown.
			// FollowReadGrammarClickListener sends it onward as "lasttext".
			this.host.pendingText = result.getResultString();
		} catch (Exception localException) {
		}
	}

	public void onVolumeChanged(int volume, byte[] data) {
	}
}
