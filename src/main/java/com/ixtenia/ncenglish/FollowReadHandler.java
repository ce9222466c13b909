/*
 * Runs the follow-read screen's timers and state changes on the handler's thread, reading and
 * writing fields of ModelFollowRead throughout. Messages 2 and 3 start and stop an evaluated
 * recording, and the recording clock stops itself after 59 seconds by posting 3. Messages 110 and
 * 111 tick the playback progress bar the same way until it passes its max by 100 ms, then post 50.
 * Message 50 stops playback and, 100 ms later, posts 112 to hide the recording views.
 */
package com.ixtenia.ncenglish;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.iflytek.cloud.SpeechEvaluator;
import com.ixtenia.ncenglish.util.CommonUtils;

class FollowReadHandler extends Handler {

	final ModelFollowRead activity;

	FollowReadHandler(final ModelFollowRead activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		// 0 and 1 alternate once a second to tick the recording clock
		case 0:
			if (activity.recordState == activity.recordingState) {

				activity.endTimeMs = System.currentTimeMillis();
				// Example: with start at 0 and now at 42000 ms the hint shows formatClock(42000)
				// and the next tick is queued; at 59001 ms message 3 stops the recording.
				if (activity.endTimeMs - activity.startTimeMs <= 59 * 1000) {
					String totle = CommonUtils
							.formatClock((int) (activity.endTimeMs - activity.startTimeMs));
					activity.recordHint.setText(new StringBuilder()
							.append(totle));
					activity.handler.sendEmptyMessageDelayed(1, 1000);
				} else {
					activity.handler.sendEmptyMessage(3);
				}
			}
			break;
		case 1:
			// Same body as case 0 except that it queues 0, so a change to one case must be made in
			// the other too.
			if (activity.recordState == activity.recordingState) {
				activity.endTimeMs = System.currentTimeMillis();
				if (activity.endTimeMs - activity.startTimeMs <= 59 * 1000) {
					String totle = CommonUtils
							.formatClock((int) (activity.endTimeMs - activity.startTimeMs));
					activity.recordHint.setText(new StringBuilder()
							.append(totle));
					activity.handler.sendEmptyMessageDelayed(0, 1000);
				} else {
					activity.handler.sendEmptyMessage(3);
				}
			}
			break;
		// Starts recording. Recognition lasts the sentence span plus 2000 ms, or runs to the end
		// of the audio when loopEnd is 0. For example, start 3000 and end 7500 give 6500 ms.
		case 2:
			activity.recordButton.setImageResource(R.drawable.stop);

			activity.recordState = activity.recordingState;

			if (activity.loopEnd == 0.0f) {
				activity.configureEvaluator(activity.fileName,
						(int) (activity.duration - activity.loopStart) + 2000);
			} else {
				activity.configureEvaluator(activity.fileName,
						(int) (activity.loopEnd - activity.loopStart) + 2000);
			}
			// A running evaluation and the player are stopped before the new evaluation starts,
			// and any exception from stopping is ignored.
			try {
				if (activity.evaluator.isEvaluating()) {
					activity.evaluator.stopEvaluating();
				}
				activity.player.stop();
			} catch (Exception e) {
			}
			if (activity.evaluator == null) {
				activity.evaluator = SpeechEvaluator.createEvaluator(activity,
						activity.initListener);
			}

			// Only the first 180 characters of the trimmed sentence are sent for evaluation.
			if (activity.lrcList.get(activity.sentenceIndex).getEn().trim().length() >= 180) {
				activity.evaluator.startEvaluating(
						activity.lrcList.get(activity.sentenceIndex).getEn().trim()
								.substring(0, 180), null, activity.evaluatorListener);
			} else {
				activity.evaluator.startEvaluating(
						activity.lrcList.get(activity.sentenceIndex).getEn().trim(), null,
						activity.evaluatorListener);
			}
			// The clock starts from the moment evaluation begins, and its first tick comes 1000 ms
			// later.
			activity.startTimeMs = System.currentTimeMillis();
			activity.recordHint.setText("00:00");
			activity.recordLayout.setVisibility(View.VISIBLE);
			activity.resultLayout.setVisibility(View.VISIBLE);
			activity.handler.sendEmptyMessageDelayed(0, 1000);
			break;
		// Stops recording and shows the retry button. endTimeMs sets the length that
		// playback later uses.
		case 3:
			activity.recordState = activity.stoppedState;
			activity.recordLayout.setVisibility(View.GONE);
			activity.resultLayout.setVisibility(View.GONE);
			try {
				activity.player.stop();
				activity.evaluator.stopEvaluating();
			} catch (Exception e) {
			}
			activity.endTimeMs = System.currentTimeMillis();
			activity.retryButton.setVisibility(View.VISIBLE);
			activity.recordButton.setImageResource(R.drawable.play);
			break;
		// 990 plays the current sentence segment without touching the recording views.
		case 990:
			activity.startSegmentPlayback();
			break;
		// Resets the recording views, then plays the current sentence.
		case 100:

			activity.retryButton.performClick();
			activity.startSegmentPlayback();
			break;
		case 110:
			// stopRequested is set by message 50 and cleared by FollowReadPlayListener.starPlay,
			// so a tick still queued after a stop does nothing.
			if (!activity.stopRequested) {
				// l is milliseconds since playback began. Example: with max 4000, ticks at about 0
				// through 4000 ms update the bar, and the tick near 5000 ms exceeds 4100 and posts
				// 50.
				int l = (int) (System.currentTimeMillis() - activity.elapsedMs);
				if (l <= activity.recordProgress.getMax() + 100) {
					activity.recordProgress.setProgress(l);
					activity.recordHint.setText(activity.formatTime(l));
					activity.handler.sendEmptyMessageDelayed(111,
							1000);
				} else {
					activity.handler.sendEmptyMessage(50);
				}
			}
			break;
		case 111:
			if (!activity.stopRequested) {
				int l = (int) (System.currentTimeMillis() - activity.elapsedMs);
				if (l <= activity.recordProgress.getMax() + 100) {
					activity.recordProgress.setProgress(l);
					activity.recordHint.setText(activity.formatTime(l));
					activity.handler.sendEmptyMessageDelayed(110,
							1000);
				} else {
					activity.handler.sendEmptyMessage(50);
				}
			}
			break;
		case 50:
			activity.stopPlayback();
			activity.stopRequested = true;
			// The hint and bar are set to the full length, because the last tick usually falls
			// short of the max.
			activity.recordHint.setText(activity.formatTime(activity.recordProgress.getMax()));
			activity.recordProgress.setProgress(activity.recordProgress.getMax());
			// The full bar stays visible for 100 ms before message 112 hides it.
			activity.handler.sendEmptyMessageDelayed(112,
					100);
			break;
		case 112:
			activity.recordProgress.setVisibility(View.INVISIBLE);
			activity.recordLayout.setVisibility(View.GONE);
			// recordState 0 selects the record icon; any other state selects the play icon.
			if (activity.recordState == 0) {
				activity.recordButton
						.setImageResource(R.drawable.follow_record);
			} else {
				activity.recordButton
						.setImageResource(R.drawable.play);
			}
			break;
		// 90 only switches the play button to its selected image.
		case 90:
			activity.playButton
					.setImageResource(R.drawable.music_selected);
			break;
		default:
			break;
		}
	}

}
