/*
 * Runs a dictation exercise over a lesson's lyric lines, one sentence at a time. For each line it
 * splits the English text into slots and replays that line's slice of the audio a set number of
 * times. The learner then fills the blanks either by tapping shuffled word chips (dopMode 0) or by
 * typing (dopMode 1). loadSentence rebuilds both flow layouts for sentenceIndex and schedules
 * playback through messageHandler. playCurrentSentence computes loopStart and loopEnd and starts
 * the shared AudioPlayerManager, whose onProgress callback counts down passes and then posts
 * messages that reveal the chips and navigation. Each blank carries its expected word as its
 * EditText hint, which the chip tap, the check button and the text watcher all compare against.
 */
package com.ixtenia.ncenglish;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simple.widget.media.AudioPlayerManager;
import com.simple.widget.media.ProgressListener;
import com.ixtenia.framework.widget.FlowLayout;
import com.ixtenia.ncenglish.base.LrcPlayerActivity;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ModelWriteRead extends LrcPlayerActivity implements
		View.OnClickListener, ProgressListener {
	/**
	 * Passes still left for the current sentence slice; playCurrentSentence reloads it from
	 * follow_times and onProgress decrements it each time playback leaves the slice.
	 */
	private int remainingTimes = 2;
	FlowLayout sentenceFlow;
	TextView replayText;
	private TextView prevText;
	TextView checkText;
	TextView tipText;
	TextView chineseText;

	/**
	 * Zero-based index into lrcList; navigation may push it out of range, and loadSentence clamps
	 * it back.
	 */
	int sentenceIndex = 0;
	/**
	 * wrongCount and rightCount tally chip taps for the current sentence. writeState 1 makes a tap
	 * on the tip replay audio, while 2 makes the next tap reveal the translation and switch back
	 * to 1.
	 */
	int wrongCount = 0, rightCount = 0, writeState = 1;
	/**
	 * Builds a chip for choose mode. A tap looks only at the first slot that has a hint and is
	 * still empty, so words must be picked in sentence order. Both the chip text and the hint are
	 * the raw word, so duplicate words in a sentence can fill either matching blank.
	 */
	public View createWordView(String text) {
		final TextView wordView = new TextView(this);
		wordView.setBackgroundResource(R.drawable.bkg_write_answer);
		wordView.setTextColor(getResources().getColor(R.color.base_text_dark));
		wordView.setTextSize(19.8f);
		wordView.setMinWidth(CommonUtils.dpToPx(this, 28.0f));
		wordView.setPadding(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
		wordView.setGravity(Gravity.CENTER);
		wordView.setText((stripPunctuation(text)));
		wordView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 选中的单词填入第一个尚未填写的空格
				for (int i = 0; i < sentenceFlow.getChildCount(); i++) {
					EditText et = (EditText) sentenceFlow.getChildAt(i);
					CharSequence answer = et.getHint();
					// Pre-shown words have no hint, and a blank's initial single space trims to
					// empty, so only unfilled blanks pass this check.
					if (answer == null || et.getText().toString().trim().length() > 0) {
						continue;
					}
					if (text.equals(answer.toString())) {
						et.setText(stripPunctuation(text));
						optionFlow.removeView(v);
						wrongCount = 0;
						rightCount++;
						resetWordColors();
					} else {
						wrongCount++;
						wordView.setTextColor(Color.RED);
					}
					// Returns after the first eligible blank whether the tap matched or not, so a
					// wrong chip never tries a later blank.
					return;
				}
			}
		});
		return wordView;
	}

	/**
	 * Creates one slot of the sentence line. A pre-shown word is simply displayed. A blank gets a
	 * single space as text and the full word as a transparent hint, so the answer travels with the
	 * view without being visible. In typing mode every slot gets an AnswerInputWatcher.
	 */
	public View createInputView(String text, boolean preShow) {
		EditText et = new EditText(this);
		et.setMinWidth(CommonUtils.dpToPx(this, 25.0f));
		et.setTextColor(Color.BLACK);
		et.setTextSize(21);
		et.setHintTextColor(Color.TRANSPARENT);
		et.setGravity(Gravity.CENTER);
		if (preShow) {
			et.setText(stripPunctuation(text));
			et.setBackgroundResource(R.drawable.bkg_write_answer_line);
			et.setPadding(0, 0, 0,2);
		} else {
			et.setPadding(0, 0, 0, 0);
			et.setBackgroundResource(R.drawable.bkg_write_answer_line_op);
			et.setText(" ");
			et.setHint(text);
		}
		if(dopMode == 1){
			et.addTextChangedListener(new AnswerInputWatcher());
		}
		return et;
	}

	/**
	 * Looks up the views and wires their listeners; it must run after setContentView and after
	 * modes is loaded, since it indexes modes by dopMode.
	 */
	public void bindViews() {
		replayText = (TextView) findViewById(R.id.model_tv_mode);
		modeText = (TextView) findViewById(R.id.model_titlebar_mode);
		firstButton =  (ImageButton) findViewById(R.id.model_ib_first);
		nextButton = (ImageButton) findViewById(R.id.model_ib_next);
		chineseText = (TextView) findViewById(R.id.tv_origin);
		tipText = (TextView) findViewById(R.id.tv_tip);
		progressText = (TextView) findViewById(R.id.model_progress);
		sentenceFlow = (FlowLayout) findViewById(R.id.model_fl_answer);
		optionFlow = (FlowLayout) findViewById(R.id.model_fl_option);
		playButton =  (ImageButton) findViewById(R.id.model_ib_play);
		checkText = (TextView) findViewById(R.id.model_tv_check);
		prevText = (TextView) findViewById(R.id.model_tv_prev);
		chooseMode = (ImageButton) findViewById(R.id.model_ib_mode);

		modeText.setText(modes[dopMode]);

		DayNightTheme.applyBackgroundStyle6(firstButton);
		DayNightTheme.applyBackgroundStyle6(nextButton);
		chooseMode.setVisibility(View.GONE);
		chooseMode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showModeDialog();
			}
		});
		prevText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sentenceIndex > 0) {
					sentenceIndex--;
					loadSentence();
				}
			}
		});
		// Checks each blank against its hint with punctuation stripped, case-sensitively, turning
		// it black or red. Slots without a hint count as correct. When every slot counts, the
		// screen advances to the next sentence.
		checkText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int count = 0;
				for (int i = 0; i < sentenceFlow.getChildCount(); i++) {
					EditText et = (EditText) sentenceFlow.getChildAt(i);
					CharSequence hint = et.getHint();
					if (hint == null) {
						count++;
						continue;
					}
					String answer = stripPunctuation(hint.toString());
					String input = et.getText().toString();
					if (input != null && input.length() > 0) {
						input = input.trim();
						if (answer.equals(input)) {
							et.setTextColor(Color.BLACK);
							count++;
							continue;
						}
					}
					et.setTextColor(Color.RED);
				}
				if (count == sentenceFlow.getChildCount()) {
					sentenceIndex++;
					loadSentence();
				}
			}
		});
		playButton.setImageResource(R.drawable.unplay);
		// Acts as a toggle: it releases the player while audio is playing, and otherwise replays
		// the current slice.
		playButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if ((playerController != null && playerController.isPlaying())) {
					playerController.release();
				} else
					playCurrentSentence();
			}
		});
		firstButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sentenceIndex > 0) {
					sentenceIndex--;
					loadSentence();
				}
			}
		});
		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Can step past the last sentence; loadSentence then clamps the index back and
				// returns without rebuilding, so the last sentence stays on screen.
				sentenceIndex++;
				loadSentence();
			}
		});
		tipText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(writeState == 1){
					playCurrentSentence();
				}else{
				chineseText.setVisibility(View.VISIBLE);
				writeState = 1;
				}
			}
		});
		replayText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				playCurrentSentence();
			}
		});
		modeText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showModeDialog();
			}
		});
	}
	@Override
	public void onProgress(int cur, int total) {
		try {
			if (playerController != null && playerController.mediaPlayer != null
					&& playerController.mediaPlayer.isPlaying()) {
				currentPosition = playerController.mediaPlayer.getCurrentPosition();
				duration = playerController.mediaPlayer.getDuration();
				if (updateLrcIndex() >= 0) {
					if (isOutOfLoopRange()) {
						currentPosition = (int) lrcList.get(previousIndex).getTime();
						remainingTimes--;
						// 跟读次数用完后暂停，否则回到句首重播
						if (remainingTimes <= 0) {
							playerController.pause();
							messageHandler
									.sendEmptyMessage(89);
						} else {
							playerController.mediaPlayer
									.seekTo((int) loopStart);
						}
					}
				}
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public void onLoopChanged(boolean isPlay) {
		if (isPlay) {
			try {
				loopStart = lrcList.get(lrcList.size() - 1).getTime();
				playerController = AudioPlayerManager.getInstance();
				playerController.setListener(this);
				playerController.playFromPosition(currentTitle, loopStart);
			} catch (Exception ex) {
			}
		} else {
			try {
				currentPosition = 0;
				if (playerController != null) {
					playerController.release();
					playerController = null;
				}
			} catch (Exception ex) {
			}
		}
	}

	@Override
	public void onSpeedIndexChanged(int index) {

	}

	@Override
	public void onPositionChanged(int position) {
		
	}

	FlowLayout optionFlow;
	ImageButton playButton;
	ImageButton firstButton, nextButton;
	/**
	 * typedWords and wordIndexes are rebuilt by loadSentence with each blank's word and its
	 * position in the split sentence.
	 */
	List<String> typedWords;
	List<Integer> wordIndexes;
	private int horizontalSpacing, verticalSpacing;
	TextView modeText;
	
	int[] uloop = { 1, 2, 3, 4, 5 };
	/**
	 * Labels for the follow-times choices, loaded in onCreate. They are indexed by follow_times
	 * minus one.
	 */
	String[] loopText;
	/**
	 * Mode labels indexed by dopMode: 0 builds tappable word chips, and 1 attaches typing
	 * watchers.
	 */
	String[] modes = null;
	int dopMode = 0;

	ImageButton chooseMode;
	
	/**
	 * Removes ; , " ! : ? # and . anywhere in the word, keeping letters, apostrophes and hyphens.
	 * Example: "Hello," becomes "Hello". Text that CommonUtils.isNotEmpty rejects becomes "".
	 */
	public String stripPunctuation(String text){
		if (CommonUtils.isNotEmpty(text)) {
			try {
				text = text.replace(";", "").replace(",", "").replace("\"", "").replace("!", "").replace(":", "").replace("?", "").replace("#", "").replace(".", "");
			} catch (Exception e) {
			}
		}else{
			text = "";
		}
		return text;
	}

	/**
	 * Preselects the stored model_write choice. Choosing a different mode saves it and rebuilds
	 * the current sentence, so chips or watchers match the new mode; choosing the same mode only
	 * closes the dialog.
	 */
	public void showModeDialog() {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(ModelWriteRead.this);
		builder.setTitle(R.string.base_common_choose_mode)
				.setSingleChoiceItems(modes,
						PrefsHelper.getIntPref("model_write", dopMode),
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								
								if (dopMode != which) {
									dopMode = which;
									PrefsHelper.putIntPref("model_write",dopMode);
									modeText.setText(modes[dopMode]);
									loadSentence();
								}
								dialog.dismiss();

							}
						}).create().show();
	}
	
	@Override
	protected void initViewsAndEvents() {
		// Spacing must be set before loadSentence, because createWordView uses it as chip padding.
		horizontalSpacing = CommonUtils.dpToPx(this, 10.0f);
		verticalSpacing = CommonUtils.dpToPx(this, 3.0f);
		loadSentence();
    }

	// ------------------------------------菜单弹窗-------------------------------
	PopupWindow kwp;
	private TextView progressText;
	/**
	 * Builds the settings popup on first use and keeps it in kwp; later calls only refresh the
	 * speed label and show it again. The voice row toggles write_voice and the repeat row opens
	 * showFollowTimesDialog. Touching the confirm row dismisses the popup and nulls kwp, so the
	 * next call rebuilds it.
	 */
	final void showMenuPopup() {
		if (kwp == null) {
			operateXY();
			View menuPopupView = getLayoutInflater().inflate(
					R.layout.pop_menu_write, null);
			RelativeLayout yesbtn = (RelativeLayout) menuPopupView
					.findViewById(R.id.pop_menu_btnYes);
			RelativeLayout layoutVoice = (RelativeLayout) menuPopupView
					.findViewById(R.id.model_setting_fll_layout_voice);
			RelativeLayout nobtn = (RelativeLayout) menuPopupView
					.findViewById(R.id.pop_menu_btnNo);
			RelativeLayout layoutWrite = (RelativeLayout) menuPopupView
					.findViewById(R.id.model_setting_fll_layout_write);
			
			final ImageView voiceIcon = (ImageView) menuPopupView
					.findViewById(R.id.model_setting_fl_voice);
			if (Build.VERSION.SDK_INT >= 16) {
				layoutWrite.setVisibility(View.VISIBLE);
			}else{
				layoutWrite.setVisibility(View.GONE);
			}

			writeText = (TextView) menuPopupView
					.findViewById(R.id.model_setting_fl_write_sum);
			speedText = (TextView) menuPopupView
					.findViewById(R.id.model_setting_fl_speed);
			// follow_times is stored counting from 1, so subtracting one gives the label index;
			// the default 1 selects the first label.
			writeText.setText(loopText[PrefsHelper
					.getIntPref("follow_times", 1) - 1]);
			speedText.setText(PrefsHelper.getFloatPref("play_speed", 1.0f)+"X");
			if (PrefsHelper.getBooleanPref("write_voice",
					true)) {
				voiceIcon.setImageResource(R.drawable.ic_voice_open);
			} else {
				voiceIcon.setImageResource(R.drawable.ic_voice_close);
			}
			layoutVoice.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (PrefsHelper.getBooleanPref("write_voice",
							true)) {
						voiceIcon.setImageResource(R.drawable.ic_voice_close);
						PrefsHelper.putBooleanPref("write_voice", false);
					} else {
						voiceIcon.setImageResource(R.drawable.ic_voice_open);
						PrefsHelper.putBooleanPref("write_voice", true);
					}
				}
			});
			layoutWrite.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					kwp.dismiss();
				}
			});
			nobtn.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					showFollowTimesDialog();
					kwp.dismiss();
				}
			});
			
			yesbtn.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (kwp != null && kwp.isShowing()) {
						kwp.dismiss();
						kwp = null;
					}
					return false;
				}
			});

			kwp = new PopupWindow(menuPopupView,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, false);
			kwp.setBackgroundDrawable(new BitmapDrawable(getResources()));

			kwp.setFocusable(true);
			kwp.setOutsideTouchable(true);
		}
		if(speedText!= null){
		speedText.setText(PrefsHelper.getFloatPref("play_speed", 1.0f)+"X");
		}
		kwp.showAtLocation((RelativeLayout) findViewById(R.id.model_rl_main), Gravity.TOP
				| Gravity.RIGHT, yOffset, xOffset);
	}
	TextView writeText;
	private TextView speedText;
	/**
	 * Saves the picked position plus one as follow_times. playCurrentSentence reads that value as
	 * the number of passes.
	 */
	public void showFollowTimesDialog() {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
		builder.setTitle(R.string.model_write_loop_title).setItems(loopText,	new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								writeText.setText(loopText[which]);
								PrefsHelper.putIntPref("follow_times", which+1);

								dialog.dismiss();
							}
						}).create().show();
	}
	@Override
	protected void onCreate(Bundle extras) {
		super.onCreate(extras);
		try {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}
		setContentView(R.layout.ac_model_write);
		initTitleBar(R.string.model_dopwwww);
		Bundle bundle = getIntent().getExtras();
		lrcList = (List) bundle.getSerializable("list");
		bundle.getString("title");
		currentTitle = bundle.getString("mp3path");
	
		if (lrcList == null || lrcList.size() <= 1 || !CommonUtils.isNotEmpty(currentTitle)) {
			showToast("此文章无法进行临摹!");
			finish();
		} else {
			loopText = ResourceHelper.getStringArray(R.array.read_write_choose_sum);
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showMenuPopup();
				}

			});
			// read_loop is forced to 2 while this screen is open; restoreSettings writes
			// ArticalDetail.playSpeed2 back here on destroy when that is non-zero.
			PrefsHelper.putIntPref("read_loop", 2);
			dopMode = PrefsHelper.getIntPref("model_write", 0);
			modes = getResources().getStringArray(R.array.model_write_choose);
			bindViews();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		restoreSettings();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is sent to onBackClick and consumed, so the default back handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackClick();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	
	// 生命周期方法
	@Override
	protected void onStop() {
		super.onStop();
		// Turns off progress callbacks and releases the player, so the slice does not keep playing
		// after the screen is hidden.
		stopPlayback3();
	}
	/**
	 * Rebuilds the screen for sentenceIndex. An out-of-range index is clamped and nothing else
	 * changes, which is how next and previous stop at the ends. Pending 100 and 990 messages are
	 * cancelled first, so a delayed play or button reveal from the previous sentence cannot fire
	 * on this one.
	 */
	public void loadSentence() {
		try {
			if (sentenceIndex >= lrcList.size() ||sentenceIndex < 0) {
				sentenceIndex = Math.max(0, Math.min(sentenceIndex, lrcList.size() - 1));
				return;
			}
			messageHandler.removeMessages(100);
			messageHandler.removeMessages(990);
			replayText.setVisibility(View.INVISIBLE);
			firstButton.setVisibility(View.INVISIBLE);
			nextButton.setVisibility(View.INVISIBLE);
			progressText.setText((sentenceIndex+1)+"/"+lrcList.size());
			rightCount = 0;
			wrongCount = 0;
			sentenceFlow.removeAllViews();
			optionFlow.removeAllViews();
			chineseText.setVisibility(View.GONE);
			optionFlow.setVisibility(View.INVISIBLE);
			tipText.setVisibility(View.GONE);
			chineseText.setText(lrcList.get(sentenceIndex).getZh().trim());
			// Splits on single spaces; empty tokens left by repeated spaces are skipped below.
			String[] words = lrcList.get(sentenceIndex).getEn().trim().split("\\ ");
			typedWords = new ArrayList<String>(words.length);
			List<String> wordCopy = new ArrayList<String>(words.length);
			wordIndexes = new ArrayList<Integer>(words.length);
			// 第一个单词总要填写，其余单词约有六分之一直接显示
			for (int i = 0, prevIndex = 0; i < words.length; prevIndex = i, i++) {
				if (CommonUtils.isNotEmpty(words[i])) {
					// i == prevIndex holds only at i = 0, because the update sets prevIndex to the
					// old i before incrementing.
					if (i == prevIndex || new Random().nextInt(6) != 5) {
						wordIndexes.add(i);
						typedWords.add(words[i]);
						wordCopy.add(words[i]);
						sentenceFlow.addView(createInputView(words[i], false));
					} else {
						sentenceFlow.addView(createInputView(words[i], true));
					}
				}
			}
		
			// Only choose mode gets chips. The shuffled copy holds exactly the blank words, so
			// each blank has one chip.
			if (dopMode == 0) {
				Collections.shuffle(wordCopy);
				for (int i = 0; i < wordCopy.size(); i++) {
					optionFlow.addView(createWordView((wordCopy.get(i))));
				}
			}
			boolean voice =  PrefsHelper.getBooleanPref("write_voice",true);
			tipText.setVisibility(View.VISIBLE);
			// With voice on, message 100 starts playback after 1.5 seconds. With voice off,
			// writeState 2 makes the first tap on the tip show the translation, and the next tap
			// plays.
			if (voice) {
				String tip ="\n建议多听几遍\n听懂句子后再开始临摹效果更佳";
				tipText.setText(tran2(tip));
				optionFlow.setVisibility(View.GONE);
				messageHandler.sendEmptyMessageDelayed(100, 1500L);
				
			} else {
				tipText.setText(tran2("点击屏幕开始听写\n\n建议多听几遍\n听懂句子后再开始临摹效果更佳"));
				writeState = 2;
				optionFlow.setVisibility(View.GONE);
			}
		} catch (Exception ex) {
		}
	}
	/**
	 * Stops playback and copies ArticalDetail.playSpeed2 (when non-zero) back to read_loop and
	 * ArticalDetail.readSpeed to play_speed, resetting both statics. It then cancels pending
	 * messages and clears keep-screen-on.
	 */
	public void restoreSettings(){
		stopPlayback3();
		try {
			if (ArticalDetail.playSpeed2 != 0) {
				PrefsHelper.putIntPref("read_loop", ArticalDetail.playSpeed2);
				ArticalDetail.playSpeed2 = 0;
			}
			PrefsHelper.putFloatPref("play_speed", ArticalDetail.readSpeed);
			ArticalDetail.readSpeed = 1.0f;
			messageHandler.removeMessages(100);
			messageHandler.removeMessages(990);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}
	}
	/**
	 * Called after a correct tap so that chips turned red by earlier wrong taps return to their
	 * normal look.
	 */
	public void resetWordColors() {
		try {
			for (int i = 0; i < optionFlow.getChildCount(); i++) {
				TextView option = (TextView) optionFlow.getChildAt(i);
				option.setBackgroundResource(R.drawable.bkg_write_answer);
				option.setTextColor(getResources().getColor(R.color.base_text_dark));
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * The static handler holds the activity weakly, so queued delayed messages do not keep a
	 * destroyed screen reachable; messages arriving after it is collected are dropped.
	 */
	Handler messageHandler = new WriteHandler(this);
	static class WriteHandler extends Handler {
		private final WeakReference<ModelWriteRead> mActivityRef;

		public WriteHandler(ModelWriteRead activity) {
			mActivityRef = new WeakReference<ModelWriteRead>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			ModelWriteRead activity = mActivityRef.get();
			if (activity != null)
				switch (msg.what) {
				case  100:
					activity.playCurrentSentence();
					break;
				// Sent after the final pass: it resets the play icon, hides the tip and shows the
				// chips in choose mode, then posts 990 to reveal the buttons.
				case 89:
					activity.playButton.setImageResource(R.drawable.unplay);
					activity.tipText.setVisibility(View.GONE);
					if (activity.dopMode == 0) {
						activity.optionFlow.setVisibility(View.VISIBLE);
					}
					activity.messageHandler.sendEmptyMessage(990);
					break;
				case 990:
					activity.replayText.setVisibility(View.VISIBLE);
					activity.firstButton.setVisibility(View.VISIBLE);
					activity.nextButton.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
		}
	}
	
	/**
	 * Typing mode: after any edit, every hinted slot is compared case-insensitively with its
	 * stripped hint. Only when all of them match does it post 990 to reveal replay and navigation.
	 */
	class AnswerInputWatcher implements
			TextWatcher {
		AnswerInputWatcher(){}
		@Override
		public void afterTextChanged(Editable editable) {
			// 所有空格都填写正确后显示操作按钮
			try {
				for (int i = 0; i < sentenceFlow.getChildCount(); i++) {
					EditText et = (EditText) sentenceFlow.getChildAt(i);
					CharSequence answer = et.getHint();
					if (answer != null && !stripPunctuation(answer.toString())
							.equalsIgnoreCase(et.getText().toString().trim())) {
						return;
					}
				}
				messageHandler.sendEmptyMessage(990);
			} catch (Exception e) {
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
		}
	
	/**
	 * The model_btn_play id toggles playback the same way as the playButton listener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.model_btn_play:
			if ((playerController != null && playerController.isPlaying())) {
				playerController.release();
			} else
				playCurrentSentence();
			break;
		default:
			break;
		}
	}

	/**
	 * Computes the sentence's slice from lyric times in milliseconds. The start is 1000 ms before
	 * the first line, 500 ms before middle lines and 300 ms before the last. The end sits 300 ms
	 * (first line) or 260 ms (middle lines) before the next line's time, and the last line gets
	 * loopEnd 0. Example: a middle line at 12000 with the next at 15000 plays 11500 to 14740.
	 */
	public void playCurrentSentence() {
		try {
			if (playerController != null) {
				playerController.release();
			}
			if (CommonUtils.isSilent(this)) {
				showToast(R.string.base_common_adjust_voice);
			}
			tipText.setVisibility(View.VISIBLE);
			optionFlow.setVisibility(View.INVISIBLE);
			playButton.setImageResource(R.drawable.play);
			currentIndex = sentenceIndex;
			try {
				if (sentenceIndex >= lrcList.size() - 1) {
					loopStart = lrcList.get(sentenceIndex).getTime() - 300.0f;
					loopEnd = 0.0f;
				} else if (sentenceIndex == 0) {
					loopStart = lrcList.get(sentenceIndex).getTime() - 1000.0f;
					loopEnd = lrcList.get(sentenceIndex + 1).getTime() - 300.0f;
				} else {
					loopStart = lrcList.get(sentenceIndex).getTime() - 500.0f;
					loopEnd = lrcList.get(sentenceIndex + 1).getTime() - 260.0f;
				}
			} catch (Exception ex) {
			} 
			// Reloaded on every play, so a replay restarts the pass count.
			remainingTimes = PrefsHelper.getIntPref("follow_times", 1);
			AudioPlayerManager.progressEnabled = true;// 在onProgress中控制播放结束
			playerController = AudioPlayerManager.getInstance();
			playerController.setPlaybackSpeed(PrefsHelper.getFloatPref("play_speed", 1.0f));
			playerController.setListener(this);
			playerController.playWithSpeed(currentTitle, loopStart);
		} catch (Exception ex) {
		}
	}
	/**
	 * Progress callbacks are disabled before the player is released, so onProgress stops seeking
	 * or pausing; the player reference is then cleared.
	 */
	public void stopPlayback3() {
		AudioPlayerManager.progressEnabled = false;
		try {
			if (playerController != null) {
				playerController.release();
				playerController = null;
			}
		} catch (Exception ex) {
		}
	}

}
