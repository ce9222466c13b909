/*
 * Records the user reading a target sentence, has a speech evaluator score it, plays the recording
 * back and hands the result to a listener. Taps on the operate button move a state field from idle
 * to recording to finished. The start and stop transitions run as Handler messages, so both clicks
 * and the evaluator's end-of-speech callback change state through the same queue. Messages 0 and 1
 * take turns each second to update the clock while recording, and 110 and 111 do the same during
 * playback. Hiding the view calls stopAndReset, which stops evaluation, deletes the recorded file
 * and returns to idle.
 */
package com.ixtenia.ncenglish.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.simple.widget.media.SimpleMediaPlayer;
import com.simple.widget.media.StartStopListener;
import com.ixtenia.framework.loading.VolumeView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.wxapi.EvalResult;
import com.ixtenia.ncenglish.wxapi.EvalResultParser;
import com.ixtenia.ncenglish.wxapi.EvalSentenceResult;

import java.io.File;

public class PopRecordView extends RelativeLayout implements View.OnClickListener {


	
	//语音评测功能 
	SpeechEvaluator mSpeechEvaluator;  
	/**
	 * Base name of the WAV file. It gets a new millisecond timestamp only when no evaluator exists
	 * yet, so later recordings reuse and overwrite the same file.
	 */
	String audioName;
	String testText;
	private onPoPSendListener listener;
	
	VolumeView leftVolume;
	VolumeView rightVolume;
	
	
	TextView recordTime;
	TextView recordDel;
	TextView recordSend;
	TextView recordScore;
	ImageButton recordOperate;
	DonutProgress seekProgress;
	SimpleMediaPlayer record;

	/**
	 * Compared against RECORD_NO, RECORD_ING and RECORD_END; its initial 0 equals RECORD_NO, so a
	 * new panel starts idle.
	 */
	int RECODE_STATE=0;
	private int RECORD_NO=0;//不在录音
	int RECORD_ING=1;//正在录音
	int RECORD_END=2;//完成录音
	private String audioPath;
	/**
	 * Wall-clock bounds of the last recording in ms; their difference feeds the clock, the
	 * playback ring's maximum and the duration passed to onPublish.
	 */
	long startRecord=0;
	long endRecord=0;
	long startPord=0;
	/**
	 * Once set, stops the 110/111 playback tick loop; starPlay clears it again when playback
	 * really begins.
	 */
	boolean isMediaPlayStop=false;
	int score;
	public PopRecordView(Context context) {
		super(context);
		score=0;
	}

	public PopRecordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		score=0;
		initView();
	}

	public PopRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		score=0;
		initView();
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public PopRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		score=0;
		initView();
	}

	EvaluatorListener mEvaluatorListener=new EvaluatorListener() {
		
		@Override
		public void onBeginOfSpeech() {
			showToast("");
		}

		@Override
		public void onEndOfSpeech() {
			// End of speech detected by the evaluator is handled exactly like a manual stop,
			// through message 3.
			mHandler.sendEmptyMessage(3);
		}

		@Override
		public void onError(SpeechError error) {
			int code=error.getErrorCode();

			// Only these two codes produce a toast; any other error is ignored and the state is
			// left unchanged.
			if(code==20001){
				showToast("只有连接了网络才能测评哦!");
			}else if(code==20006){
				showToast("");
			}
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
			
		}

		@Override
		public void onResult(EvaluatorResult result, boolean isLast) {
			
			try {
						// Only the final result chunk is parsed; intermediate chunks are ignored.
						if(isLast){
							EvalResult mEvalResult=new EvalResultParser().parse(result.getResultString());
							 // A total score of exactly 0 is read as a sentence-level result, so
							 // the sentence score is used instead. Either score is multiplied by
							 // 20 and truncated, e.g. 4.33 gives 86. Any parse or cast failure is
							 // swallowed and the previous score stays.
							 if (mEvalResult.totalScore==Double
									.valueOf(0)) { 
								 EvalSentenceResult mResult = (EvalSentenceResult) mEvalResult;
									score = (int) (mResult.sentenceScore*20);
								} else {  
									score  =(int) (mEvalResult.totalScore*20);
								}
							 
							 recordScore.setText(String.valueOf(score));
							 DayNightTheme.applyBackgroundColor(recordScore,com.ixtenia.ncenglish.util.CommonUtils.scoreToGrade(score));
						}
			} catch (Exception e) {
				
			}
					
		}

		@Override
		public void onVolumeChanged(int volume, byte[] data) {
				leftVolume.setVolume(volume);
				rightVolume.setVolume(volume);
		}
		
	};
	
	/**
	 * Configures the evaluator for sentence reading and has it save the audio as WAV under
	 * AppConfig.audioDir. The audioPath computed here is the file later played, published and
	 * deleted. The file name comes from the audioName field, not from the first argument.
	 */
	final void setParams(String testText,int stop) {
		mSpeechEvaluator.setParameter("language", "");
		mSpeechEvaluator.setParameter("category", "read_sentence");
		mSpeechEvaluator.setParameter("text_encoding", "utf-8");
		mSpeechEvaluator.setParameter("", "5000");
		mSpeechEvaluator.setParameter("", "1800");
		mSpeechEvaluator.setParameter("speech_timeout", String.valueOf(stop));
		mSpeechEvaluator.setParameter("result_level","complete");
		mSpeechEvaluator.setParameter("audio_format","wav");
		audioPath = AppConfig.audioDir+audioName+".wav";
		mSpeechEvaluator.setParameter("ise_audio_path", audioPath);
	}
	
	 
	
	/**
	 * Stops any evaluation in progress, then, if isNew is true, replaces the evaluator with a
	 * fresh instance. Failures in either step are swallowed, leaving the old or null evaluator in
	 * place.
	 */
	public void checkEvaluating(boolean isNew){
		try {
			if(mSpeechEvaluator!=null){
				if( mSpeechEvaluator.isEvaluating() ) {
					mSpeechEvaluator.stopEvaluating();
				}
			}
		} catch (NullPointerException e) {
		}catch (Exception e) {
		}
		if(isNew){
			try {
				mSpeechEvaluator = SpeechEvaluator.createEvaluator(getContext(), null);
			} catch (Exception e) {
			}
		}
	
	}
	
	
	@SuppressLint("HandlerLeak") Handler mHandler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			
			 switch (msg.what) {
			 		// Messages 0 and 1 mirror each other. Each updates the clock and schedules the
			 		// other a second later, so only one tick is pending at a time. Past 59000 ms,
			 		// e.g. at 59.5 s, message 3 ends the recording.
			 		case 0://开始记时
			 			if(RECODE_STATE==RECORD_ING){
			 					endRecord=System.currentTimeMillis();
							 	if((endRecord-startRecord)<=59000){
							 	String ts=CommonUtils.formatClock((int)(endRecord-startRecord));
			 					recordTime.setText(""+ts);
			 					mHandler.sendEmptyMessageDelayed(1, 1000);
							 	}else{
			 						mHandler.sendEmptyMessage(3);
			 					}
			 				}
			 			
			 			break;
			 		case 1://开始记时
			 			
			 			if(RECODE_STATE==RECORD_ING){
			 							endRecord=System.currentTimeMillis();
			 							if((endRecord-startRecord)<=59000){
								 				String ts=CommonUtils.formatClock((int)(endRecord-startRecord));
								 				recordTime.setText(""+ts);
								 				mHandler.sendEmptyMessageDelayed(0, 1000);
								 			}else{
								 				mHandler.sendEmptyMessage(3);
								 			}
			 					
			 				}
			 			
			 			break;
					// Starts a recording. A fresh evaluator is created every time, but a new file
					// name is generated only for the first one.
					case 2:
							seekProgress.setVisibility(View.GONE);
							recordOperate.setImageResource(R.drawable.btn_checkrecord);
							RECODE_STATE=RECORD_ING;
							
							
							if(mSpeechEvaluator==null){
								checkEvaluating(true);
								audioName = System.currentTimeMillis()+"";
							}else{
								checkEvaluating(true);
							}
							setParams(audioName,180000);
							
							try {
								// Any exception here, including a player that has not been created
								// before the first playback, is swallowed so that recording still
								// starts.
								record.onReady();	
							} catch (Exception e) {
							}
							//第一个参数是要评测的文本内容，第三个参数是评测监听器。
							try {
								// testText comes from setDataBean and has to be set before
								// recording starts.
								mSpeechEvaluator.startEvaluating(testText.trim(), null, mEvaluatorListener);
							} catch (Exception e) {
							}
							
							
							 startRecord=System.currentTimeMillis();
							 recordTime.setText("00:00");
							 
							 leftVolume.setVisibility(View.VISIBLE);
							 rightVolume.setVisibility(View.VISIBLE);
							 recordScore.setVisibility(View.GONE);
							 recordDel.setVisibility(View.GONE);
							 recordSend.setVisibility(View.GONE);
							 
							 // Starts the 0/1 clock chain, which stops by itself once the state
							 // leaves RECORD_ING.
							 mHandler.sendEmptyMessageDelayed(0, 1000);
							 break;
					case 3:
							RECODE_STATE=RECORD_END;
							
							try {
								mSpeechEvaluator.stopEvaluating();
								record.onReady();	
							} catch (Exception e) {
								
							}
							// The stop time fixes the recorded length used for playback and
							// publishing.
							endRecord=System.currentTimeMillis();
							
							
							leftVolume.setVisibility(View.GONE);
							rightVolume.setVisibility(View.GONE);
							
							recordDel.setVisibility(View.VISIBLE);
							recordSend.setVisibility(View.VISIBLE);
							recordScore.setVisibility(View.VISIBLE);
							
							 recordOperate.setImageResource(R.drawable.btn_checkanswer);
							 break;
					// Playback ticks: elapsed ms since starPlay drive both the ring and the clock
					// until isMediaPlayStop is set.
					case 110:
						if(!isMediaPlayStop){
							int max =(int)(System.currentTimeMillis()-startPord);
							seekProgress.setProgress(max);
							String ts=CommonUtils.formatClock(max);
							recordTime.setText(""+ts);
							mHandler.sendEmptyMessageDelayed(111, 1000);
						}
						break;
					case 111:
							if(!isMediaPlayStop){
								int max =(int)(System.currentTimeMillis()-startPord);
								seekProgress.setProgress(max);
								String ts=CommonUtils.formatClock(max);
								recordTime.setText(""+ts);
								mHandler.sendEmptyMessageDelayed(110, 1000);
							}
							break;
					case 112:
							seekProgress.setVisibility(View.INVISIBLE);
							recordOperate.setImageResource(R.drawable.btn_checkanswer);
							break;
					// Sent when playback stops. It halts the tick chain, snaps the clock and ring
					// to the full recorded length, and hides the ring 100 ms later via 112; it
					// then falls through to default.
					case 50:
							isMediaPlayStop=true;
							 String ts=CommonUtils.formatClock(seekProgress.getMax());
							 recordTime.setText(ts);
							 seekProgress.setProgress(seekProgress.getMax());
							 mHandler.sendEmptyMessageDelayed(112, 100);
							 
					default:
						break;
			}
			
	};
	};
	
	
	/**
	 * Inflates the panel layout, caches its child views, applies theme colors and makes this view
	 * the click handler for the three buttons. The constructors that take attributes call it.
	 */
	public void initView(){
		View layoutView=LayoutInflater.from(getContext()).inflate(R.layout.pop_record, null);
		leftVolume=(VolumeView) layoutView.findViewById(R.id.leftVolume);
		rightVolume=(VolumeView) layoutView.findViewById(R.id.rightVolume);
		recordTime=(TextView) layoutView.findViewById(R.id.recordTime);
		recordDel=(TextView) layoutView.findViewById(R.id.recordDel);
		recordSend=(TextView) layoutView.findViewById(R.id.recordSend);
		recordScore=(TextView) layoutView.findViewById(R.id.recordScore);
		recordOperate=(ImageButton) layoutView.findViewById(R.id.recordOperate);
		seekProgress=(DonutProgress) layoutView.findViewById(R.id.seekProgress);
		
		DayNightTheme.applyThemeBackground(recordOperate);
		DayNightTheme.applyBackgroundColor(recordDel, "");
		DayNightTheme.applyBackgroundColor(recordSend, "");
		DayNightTheme.applyBackgroundColor(recordScore, "");
		recordDel.setOnClickListener(this);
		recordSend.setOnClickListener(this);
		recordOperate.setOnClickListener(this);
		 recordTime.setText("");
		addView(layoutView);
	}
	
	
	  public interface onPoPSendListener {

		void onCancel();

		void onPublish(String audioPath, String time,int score);
	  }

	/**
	 * The operate button drives the state machine: while recording it stops (3), while idle it
	 * starts (2), and once finished it plays the recording back.
	 */
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.recordOperate:
			try {
				
				if(RECODE_STATE==RECORD_ING){
					mHandler.sendEmptyMessage(3);
				}else if(RECODE_STATE==RECORD_NO){
					mHandler.sendEmptyMessage(2);
				}else if(RECODE_STATE==RECORD_END){
					// Set before playback so that a tick loop from an earlier playback stops.
					isMediaPlayStop=true;
					seekProgress.setVisibility(View.VISIBLE);
					seekProgress.setProgress(0);
					recordOperate.setImageResource(R.drawable.btn_checkrecord);
					recordTime.setText("00:00");
					if(record==null){
						record=new SimpleMediaPlayer();
					}
					record.setListener(new StartStopListener() {
						
						@Override
						public void starPlay() {
							isMediaPlayStop=false;
							startPord=System.currentTimeMillis();
							 // The ring's maximum is the recorded length in ms, so elapsed
							 // playback in ms fills it exactly at the end.
							 seekProgress.setMax((int) (endRecord-startRecord));
							 mHandler.sendEmptyMessage(110);
						}
						
						@Override
						public void stopPlay() {
							 mHandler.sendEmptyMessage(50);
						}
					});
					record.playUri(getContext(), audioPath);
				}
			} catch (Exception e) {
				
			}
			break;
		case R.id.recordDel://删
			if(listener!=null){
				listener.onCancel();
			}
			break;
		case R.id.recordSend://发送
			if(listener!=null){
				// Sends the file path, the recorded length as a clock string and the last score.
				// The score stays 0 until a result arrives and is not cleared by stopAndReset.
				listener.onPublish(audioPath,CommonUtils.formatClock((int)(endRecord-startRecord)),score);
			}
			break;
		default:
			break;
		}
		
	};
	
	

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	/**
	 * Sets the sentence the evaluator compares the reading against.
	 */
	public void setDataBean(String text) {
		this.testText=text;
	}
	
	public void setOnPoPAdListener(onPoPSendListener adlistener) {

		this.listener = adlistener;

	  }
	  
	  /**
	   * Ignores calls that repeat the current visibility, so stopAndReset runs only on a real
	   * change to GONE or INVISIBLE.
	   */
	  @Override
	  public void setVisibility(int visibility) {
	    if(getVisibility() == visibility)
	      return;
	    super.setVisibility(visibility);
	    if(visibility == View.GONE || visibility == View.INVISIBLE) {
	    	stopAndReset();
	    }
	  }
	  
	  public void showToast(String msg) {
		  Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
		  
	  }
	  
	  /**
	   * Returns the panel to idle and stops evaluation without creating a new evaluator. All steps
	   * share one try, so an exception, such as a null audioPath before any recording, skips the
	   * file delete and the player stop.
	   */
	  public void stopAndReset(){
		  try {
		 	leftVolume.setVisibility(View.GONE);
			rightVolume.setVisibility(View.GONE);
			isMediaPlayStop=true;
			seekProgress.setVisibility(View.INVISIBLE);
			recordOperate.setImageResource(R.drawable.btn_record);
			recordTime.setText("");
			recordScore.setVisibility(View.GONE);
			
			RECODE_STATE=RECORD_NO;
			
			checkEvaluating(false);
			
			File file=new File(audioPath);
			if(file.exists()){
				file.delete();
			}
			
			
			if(record!=null){//关掉播放器
				record.stop();
			}
		  } catch (Exception e) {
		}
	  }

}
