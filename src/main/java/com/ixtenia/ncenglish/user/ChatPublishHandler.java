/*
 * Drives the voice recording and playback display of the publish screen through the activity's
 * handler, sharing state in the activity's fields. Message 2 starts the recorder and a tick loop
 * in which messages 0 and 1 schedule each other one second apart, refreshing the clock while
 * recording. Past 59 seconds they send 3, which stops the recorder and shows the play panel.
 * Playback ticks 110 and 111 alternate the same way until message 50 sets playFinished, fills the
 * bar and schedules 112 to hide it.
 */
package com.ixtenia.ncenglish.user;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * @功能：交流发表的录音计时与播放处理
 * 
 */
class ChatPublishHandler extends Handler {

	final ChatInfoPublish activity;

	ChatPublishHandler (ChatInfoPublish activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 刷新计时
			// The loop ends by itself once recordState leaves recording, because no next tick is
			// scheduled.
			if (activity.recordState == activity.stateRecording) {
				activity.recordEndTime = System.currentTimeMillis();
				// Example: a tick at 58500 ms elapsed shows the clock and schedules the next one.
				// The tick at about 59500 ms exceeds 59000 and sends 3, so a recording stops at
				// roughly one minute.
				if (activity.recordEndTime - activity.recordStartTime <= 59 * 1000) {// 不超过59秒
					String clock = CommonUtils.formatClock((int) (activity.recordEndTime - activity.recordStartTime));
					activity.timeText.setText(clock+"");
					// Posting the other code, not the same one, keeps exactly one pending tick in
					// the alternating 0/1 loop.
					activity.handler.sendEmptyMessageDelayed(1, 1000);
				} else {// 超过59秒，自动停止录音
					activity.handler.sendEmptyMessage(3);
				}
			}
			break;
		case 1:// 刷新计时
			if (activity.recordState == activity.stateRecording) {
				activity.recordEndTime = System.currentTimeMillis();
				if (activity.recordEndTime - activity.recordStartTime <= 59 * 1000) {// 不超过59秒
					String clock = CommonUtils.formatClock((int) (activity.recordEndTime - activity.recordStartTime));
					activity.timeText.setText(clock+"");
					activity.handler.sendEmptyMessageDelayed(0, 1000);
				} else {// 超过59秒，自动停止录音
					activity.handler.sendEmptyMessage(3);
				}
			}
			break;
		case 2:// 清空UI，开始录制
			activity.playProgress.setVisibility(View.GONE);
			activity.recordButton.setImageResource(R.drawable.pub_2);
			// The state is set before the first tick arrives one second later, so that tick sees
			// recording and keeps the loop going.
			activity.recordState = activity.stateRecording;
			activity.recorder.start(activity.recordFile);

			// The start time is taken after the recorder starts, and every clock value is measured
			// from it.
			activity.recordStartTime = System.currentTimeMillis();
			activity.timeText.setText("00:00");
			activity.recordPanel.setVisibility(View.VISIBLE);
			activity.recordingIndicator.setVisibility(View.VISIBLE);

			activity.handler.sendEmptyMessageDelayed(0, 1000);
			break;
		case 3:// 完成录制
			// Changing the state first makes any pending 0 or 1 tick do nothing when it arrives.
			activity.recordState = activity.stateRecorded;
			activity.recordEndTime = System.currentTimeMillis();
		
			activity.recorder.stop();
			
			activity.recordPanel.setVisibility(View.GONE);
			activity.recordingIndicator.setVisibility(View.GONE);
			activity.cancelButton.setVisibility(View.VISIBLE);
			activity.playPanel.setVisibility(View.VISIBLE);
			activity.recordButton.setImageResource(R.drawable.pub_1);
			break;
		case 50:// 播放完成回调

			activity.playFinished = true;
			// Jumps the clock and bar to the maximum so the end is shown even if the last tick
			// came early.
			activity.timeText.setText(CommonUtils.formatClock(activity.playProgress.getMax()));
			activity.playProgress.setProgress(activity.playProgress.getMax());
			activity.handler.sendEmptyMessageDelayed(112, 100);
			break;
		case 90:// 主动停止播放
			activity.cancelButton.setImageResource(R.drawable.dvoice_play_1);
			break;
		case 110:// 播放进度
			if (!activity.playFinished) {
				// Progress is the milliseconds elapsed since playStartTime, the same value shown
				// on the clock.
				int t = (int) (System.currentTimeMillis() - activity.playStartTime);
				activity.playProgress.setProgress(t);
				activity.timeText.setText(CommonUtils.formatClock(t));

				activity.handler.sendEmptyMessageDelayed(111, 1000);
			}
			break;
		case 111:// 播放进度
			if (!activity.playFinished) {
				int t = (int) (System.currentTimeMillis() - activity.playStartTime);
				activity.playProgress.setProgress(t);
				activity.timeText.setText(CommonUtils.formatClock(t));

				activity.handler.sendEmptyMessageDelayed(110, 1000);
			}
			break;
		case 112:// 播放结束，隐藏进度
			activity.playProgress.setVisibility(View.INVISIBLE);
			activity.recordButton.setImageResource(R.drawable.pub_1);
			break;
		}
	}
}
