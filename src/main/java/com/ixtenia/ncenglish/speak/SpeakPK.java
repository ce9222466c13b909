/*
 * Runs a spoken-dialogue drill over the sentence list parsed from the lesson's index.dat, in
 * practice mode (mode 0) or against another user's stored recording (mode 1). onCreate reads the
 * extras and builds the views, then either starts the countdown at once (mode 0) or shows the
 * loading stage and downloads the opponent audio (mode 1). showSentence advances the on-screen
 * text and posts a record or play task for the active role. onRecordFinished moves currentIndex
 * on, swaps roles once at the end of the first turn, and opens the result screen at the end of the
 * second. The shared state is currentIndex, currentRole, firstTurn and roleSwitched, along with
 * the player and recorder.
 */
package com.ixtenia.ncenglish.speak;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.iflytek.cloud.SpeechUtility;
import com.simple.widget.media.AudioPlayerManager;
import com.simple.widget.media.VoiceRecorder;
import com.simple.widget.smartext.SmartTextView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.ixtenia.framework.net.NetworkUtil;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.bean.OralCourse;
import com.ixtenia.ncenglish.bean.OralCourseIndex;
import com.ixtenia.ncenglish.bean.OralUserDone;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.ImageConfig;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.KeyedTextDecoder;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.CircleImageButton;
import com.ixtenia.ncenglish.widget.CircleLoading;
import com.ixtenia.ncenglish.widget.CircleProgress;
import com.ixtenia.ncenglish.util.CustomToast;
import com.ixtenia.ncenglish.widget.SmartRoundImageView;
import com.ixtenia.ncenglish.widget.UnderlineImageSpan;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class SpeakPK extends ThemedActivity implements View.OnClickListener {

	/**
	 * Index into sentences of the line now on screen; reset to 0 on role swap and replay.
	 */
	int currentIndex = 0;
	private SmartTextView currentSentenceText, nextSentenceText;
	private String basePath = "";
	AudioPlayerManager player = null;

	CircleProgress playAvatar;
	private CircleImageButton recordButton;
	LinearLayout startLayout;
	CircleProgress recordProgress;

	private TextView quitButton;
	private TextView nextButton;
	private TextView replayButton;
	private RelativeLayout pkInfoLayout;
	CircleProgress myProgress;
	CircleProgress opponentProgress;
	ProgressBar myScoreBar;
	ProgressBar opponentScoreBar;
	OralUserDone pkData;

	/**
	 * Read from the "model" extra; falls back to 0 when the PK data is missing.
	 */
	int mode = 0;// 0练习，1pk模式

	List<LrcBean> sentences;
	private String remoteAudioPath;// 网络录音存放的位置
	private HttpHandler downloadTask;// 网络录音下载的异步任务

	private CircleLoading loadingView;
	ViewStub resultStub;
	private SmartRoundImageView myAvatarView;// 自己的头像
	private SmartRoundImageView opponentAvatarView;// 对手的头像
	private TextView myNameText;// 自己的名字
	private TextView opponentNameText;// 对手的名字
	private MyUser currentUser;// 当前用户

	private TextView myWinText;// 自己的胜场
	private TextView opponentWinText;// 对手的胜场
	private Button startButton;

	CountdownTimer countDownTimer;// 倒计时工具
	boolean viewReady;// 用户界面是否准备就绪
	boolean audioReady;// 原网络录音是否准备就绪
	boolean hasRemoteAudio;// 是否有原文音频
	List<String> scoreList;// PK的分值列表
	List<String> timeList;// PK的时间点
	TextView hintText;// 提示语
	private OralCourse course;
	private OralCourseIndex courseIndex;
	private int position = -1;
	boolean playingRemote;
	/**
	 * Set per sentence in playSentence from timeList; rangeEnd 0 means not yet set, and
	 * isOutOfRange then takes the duration.
	 */
	protected int rangeStart;// 禁止播放器进度条逾越的cue点最小值
	protected int rangeEnd;// 禁止播放器进度条逾越的cue点最大值
	boolean firstTurn = true;// 是不是第一轮对话
	private boolean showTranslation;// 是否展示当前句子的中文翻译
	/**
	 * -1 until a role is chosen; showSentence sets 1 for role 1 and 0 for role 3, and the
	 * first-turn end flips between 0 and 1.
	 */
	int currentRole = -1;
	boolean interrupted = false;
	boolean roleSwitched = false;
	LinearLayout starLayout;
	/**
	 * Margin subtracted from rangeEnd in isOutOfRange, so a clip counts as ended this far before
	 * rangeEnd.
	 */
	private final int screenWidth = 1080;

	private void setHintText(String hint) {
		SpannableStringBuilder ssb = new SpannableStringBuilder(hint);
		// The span covers the whole hint, from 0 to its length, and is drawn with the hint view's
		// own line height, paint and default colour.
		ssb.setSpan(
				new UnderlineImageSpan(hintText.getLineHeight(), hintText.getPaint(),
						hint, hintText.getTextColors().getDefaultColor()), 0,
				(hint).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		hintText.setText(ssb);
	}

	/**
	 * level 1 means the next sentence is recorded straight away; any other level hides the record
	 * ring and shows the next line through showSentence(1, true). Past the last sentence, the
	 * first turn swaps roles, resets to index 0 and restarts the countdown. The second turn opens
	 * SpeakResult2 (with pkdata) in mode 1, or SpeakResult otherwise, and finishes this screen.
	 */
	public void onRecordFinished(int level) {
		currentIndex++;
		if (level == 1) {
			if (currentIndex <= sentences.size() - 1) {
				showSentence(0, true);
				recordSentence();
			} else {
				// If firstTurn is still true but roleSwitched is already set, nothing happens here
				// and the drill waits.
				if (firstTurn) {
					if (!roleSwitched) {
						roleSwitched = true;// 角色已经换过了
						firstTurn = false;
						currentIndex = 0;
						if (currentRole == 0) {
							currentRole = 1;
						} else {
							currentRole = 0;
						}
						CustomToast.createCustomToast(
								this, "交换角色", android.widget.Toast.LENGTH_SHORT).show();
						showSentence(0, false);
						// A fresh countdown is created because the earlier one may already have
						// run or been cancelled.
						countDownTimer = new CountdownTimer(this, 3100, 1000);
						countDownTimer.start();
					}
				} else {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					if (mode == 1) {
						intent.setClass(this, SpeakResult2.class);
						bundle.putSerializable("pkdata", pkData);
					} else {
						intent.setClass(this, SpeakResult.class);
					}
					// The sentence list is passed on, so the result screen gets the same LrcBean
					// objects used here.
					bundle.putSerializable("data", (Serializable) sentences);
					bundle.putSerializable("beanParent", course);
					bundle.putSerializable("bean", courseIndex);
					bundle.putInt("position", position);
					intent.putExtras(bundle);
					startActivity(intent);
					onStartAnim();
					finish();
				}
			}
		} else {
			recordProgress.setVisibility(View.INVISIBLE);
			if (currentIndex <= sentences.size() - 1) {
				showSentence(1, true);
			} else {
				if (firstTurn) {
					if (!roleSwitched) {
						roleSwitched = true;// 角色已经换过了
						firstTurn = false;
						currentIndex = 0;
						if (currentRole == 0) {
							currentRole = 1;
						} else {
							currentRole = 0;
						}
						CustomToast.createCustomToast(
								this, "交换角色", android.widget.Toast.LENGTH_SHORT).show();
						showSentence(0, false);
						countDownTimer = new CountdownTimer(this, 3100, 1000);
						countDownTimer.start();
					}
				} else {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					if (mode == 1) {
						intent.setClass(this, SpeakResult2.class);
						bundle.putSerializable("pkdata", pkData);
					} else {
						intent.setClass(this, SpeakResult.class);
					}
					bundle.putSerializable("data", (Serializable) sentences);
					bundle.putSerializable("bean", courseIndex);
					bundle.putSerializable("beanParent", course);
					bundle.putInt("position", position);
					intent.putExtras(bundle);
					startActivity(intent);
					onStartAnim();
					finish();
				}
			}
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new MessageHandlerCallback(this);

	/**
	 * 显示英文句子
	 * 
	 * @param role
	 *            角色
	 * @param animation
	 *            是否展示平移动画
	 */
	public void showSentence(int role, boolean animation) {
		// Nothing is shown while the pause panel is up, so a posted task cannot move the drill on
		// behind it.
		if (currentIndex < sentences.size() && resultPanel.getVisibility() != View.VISIBLE) {
			currentSentenceText.setText(sentences.get(currentIndex).getEn());
			if (currentIndex + 1 < sentences.size()) {
				nextSentenceText.setText(sentences.get(currentIndex + 1).getEn());
			} else {
				nextSentenceText.setText("");
			}

			// playingRemote copies showTranslation; playSentence picks the opponent audio only
			// when this is false.
			playingRemote = showTranslation;
			if (animation) {
				// The views are measured with UNSPECIFIED specs so getMeasuredHeight is ready
				// before the slide distance is computed, e.g. 100px of text starts 120px lower.
				int w = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				int h = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				currentSentenceText.measure(w, h);
				int w2 = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				int h2 = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				nextSentenceText.measure(w2, h2);

				TranslateAnimation animation1 = new TranslateAnimation(0, 0,
						currentSentenceText.getMeasuredHeight() * 1.2f, 0);
				animation1.setDuration(400l);
				animation1.setFillAfter(true);
				currentSentenceText.startAnimation(animation1);

				TranslateAnimation animation2 = new TranslateAnimation(0, 0,
						nextSentenceText.getMeasuredHeight() * 1.18f, 0);
				animation2.setDuration(400l);
				animation2.setFillAfter(true);
				nextSentenceText.startAnimation(animation2);
			}

			// In practice mode the avatar shows who speaks. On even lines in the first turn it is
			// the course voice (woman when getManFirst() is 0, man otherwise), and in the second
			// turn the user. Odd lines are the reverse.
			if (mode != 1) {
				if (currentIndex % 2 == 0) {
					if (firstTurn) {
						if (courseIndex.getManFirst() == 0) {
							playAvatar
									.setImageResource(R.drawable.oral_play_woman);
						} else {
							playAvatar
									.setImageResource(R.drawable.oral_play_man);
						}
					} else {
						ImageLoader.getInstance().displayImage(currentUser.getAvatar(), playAvatar, ImageConfig.getDisplayOptions(R.drawable.default_avtar));
					}
				} else {
					if (firstTurn) {
						ImageLoader.getInstance().displayImage(currentUser.getAvatar(), playAvatar, ImageConfig.getDisplayOptions(R.drawable.default_avtar));
					} else {
						if (courseIndex.getManFirst() == 0) {
							playAvatar.setImageResource(R.drawable.oral_play_man);
						} else {
							playAvatar.setImageResource(R.drawable.oral_play_woman);
						}
					}
				}
			}

			// role 0 only updates text and avatar; 1 and 3 also post a record or play task 280 ms
			// later, after the slide animation has started.
			if (role == 1) {
				currentRole = 1;
				recordButton.postDelayed(new SpeakStartTask(this), 280);
			} else if (role == 3) {
				currentRole = 0;
				recordButton.postDelayed(new PlayStartTask(this), 280);
			}
		}
	}

	/**
	 * 判断进度条位置是否超过范围
	 * 
	 * @param offset
	 *            偏移值
	 * @param duration
	 *            结束偏移量
	 */
	public synchronized boolean isOutOfRange(int offset, int duration) {
		// In effect true when offset < rangeStart or offset > rangeEnd - screenWidth. E.g.
		// rangeStart 2000 and rangeEnd 5000 give true for 1500 and 4000 but false for 3000.
		boolean cond = false;
		try {
			// The lazy fill means a clip with no explicit end plays until screenWidth before its
			// duration.
			if (rangeEnd == 0) {
				rangeEnd = duration;
			}
			if (offset < rangeStart || offset > rangeEnd - screenWidth) {
				if (offset >= rangeEnd - screenWidth) {
					cond = true;
				} else if (offset <= rangeStart) {
					cond = true;
				}
			}
		} catch (Exception e) {
		}
		return cond;
	}

	/**
	 * Always builds three stars, with level - 1 of them active: level 1 gives none and level 4 or
	 * more gives all three.
	 */
	public void showStars(int level) {
		if (starLayout.getChildCount() >= 1) {
			starLayout.removeAllViewsInLayout();
		}
		for (int i = 1; i <= 3; i++) {
			ImageView imageView = new ImageView(this);
			if (i <= level - 1) {
				imageView.setImageResource(R.drawable.star_active);
			} else {
				imageView.setImageResource(R.drawable.star);
			}
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageView.setPadding(8, 0, 8, 0);
			starLayout.addView(imageView);
		}
	}

	public void initViews() {

		DayNightTheme.applyThemeBackground(findViewById(R.id.object_bkg));

		starLayout = (LinearLayout) findViewById(R.id.star_layout);

		startLayout = (LinearLayout) findViewById(R.id.vs_start);
		titleText = (TextView) findViewById(R.id.tv_title);

		resultPanel = (LinearLayout) findViewById(R.id.result_panel);
		quitButton = (TextView) findViewById(R.id.btn_quit);
		nextButton = (TextView) findViewById(R.id.btn_next);
		replayButton = (TextView) findViewById(R.id.btn_replay);

		RelativeLayout sentenceLayout = (RelativeLayout) findViewById(R.id.sentence_layout);

		currentSentenceText = (SmartTextView) findViewById(R.id.sentence_current);
		nextSentenceText = (SmartTextView) findViewById(R.id.sentence_next);

		currentSentenceText.setLong(1000);
		nextSentenceText.setLong(1000);
		// Theme mode 2 gets a black panel with grey text; any other mode gets white with dark
		// text.
		if (getThemeMode() == 2) {
			sentenceLayout.setBackgroundColor(0xff000000);
			currentSentenceText.setTextColor(Color.parseColor("#999999"));
			nextSentenceText.setTextColor(Color.parseColor("#333333"));
		} else {
			sentenceLayout.setBackgroundColor(0xffffffff);
			currentSentenceText.setTextColor(Color.parseColor("#565962"));
			nextSentenceText.setTextColor(Color.parseColor("#CDCED0"));
		}

		playAvatar = (CircleProgress) findViewById(R.id.play_avatar);

		recordProgress = (CircleProgress) findViewById(R.id.circle_progressbar);

		recordButton = (CircleImageButton) findViewById(R.id.circle_play_button);

		pkInfoLayout = (RelativeLayout) findViewById(R.id.vs_info);

		myProgress = (CircleProgress) findViewById(R.id.my_progressbar);

		opponentProgress = (CircleProgress) findViewById(R.id.opponent_progressbar);

		myScoreBar = (ProgressBar) findViewById(R.id.my_score);

		opponentScoreBar = (ProgressBar) findViewById(R.id.opponent_score);

		hintText = (TextView) findViewById(R.id.hint_text);

		DayNightTheme.applyStateBackground(quitButton, "#6F747A", false);
		DayNightTheme.applyThemeBackground(nextButton);
		DayNightTheme.applyThemeBackground(replayButton);

		DayNightTheme.applyStateBackground(hintText, "", true);

		// The hint starts as "show translation", matching showTranslation's initial false.
		setHintText(ResourceHelper.getString(R.string.show_translation));
		currentUser = ImageFileHelper.loadUserFromPrefs();
		// The record ring's max is 30, in whatever steps the recorder progress reports.
		recordProgress.setMax(30);
		recordProgress.setVisibility(View.INVISIBLE);

		starLayout.setVisibility(View.INVISIBLE);

		startLayout.setOnClickListener(this);
		resultPanel.setOnClickListener(this);

		recordButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		replayButton.setOnClickListener(this);
		quitButton.setOnClickListener(this);

		recordProgress.setOnClickListener(this);

		playAvatar.setOnClickListener(this);

		hintText.setOnClickListener(this);

	}

	@Override
	protected void initViewsAndEvents() {
		// The lesson file is decoded and parsed into the sentence list that every other method
		// indexes with currentIndex.
		sentences = com.ixtenia.ncenglish.data.ConfigUtil.parseLrcList(KeyedTextDecoder
				.decode(CommonUtils.readFileText(basePath + "index.dat")));

		if (mode == 1) {
			ImageLoader.getInstance().displayImage(pkData.getUserInfo().getAvatar(), opponentProgress, ImageConfig.getDisplayOptions(R.drawable.default_avtar));
			ImageLoader.getInstance().displayImage(currentUser.getAvatar(), myProgress, ImageConfig.getDisplayOptions(R.drawable.default_avtar));
			// Each score bar's max is 100 per sentence, e.g. 5 sentences give 500.
			myScoreBar.setMax(sentences.size() * 100);
			opponentScoreBar.setMax(sentences.size()
					* 100);

		} else {
			playAvatar.setImageResource(R.drawable.oral_play_teacher);
		}

		// Only text and avatars are updated here; no record or play task is posted until a later
		// showSentence call.
		showSentence(0, false);
		SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_IFLYTEK_APP_ID");

	}

	/**
	 * 展示PK加载界面及PK结果界面
	 * 
	 */
	public void initResultViews() {

		resultStub = (ViewStub) findViewById(R.id.result_layout);
		// A ViewStub can be inflated only once, so this must run a single time per activity.
		resultStub.inflate();
		loadingView = (CircleLoading) findViewById(R.id.circle_loading);
		myAvatarView = (SmartRoundImageView) findViewById(R.id.my_avatar);
		opponentAvatarView = (SmartRoundImageView) findViewById(R.id.opponent_avatar);
		myNameText = (TextView) findViewById(R.id.my_name);
		opponentNameText = (TextView) findViewById(R.id.opponent_name);
		myWinText = (TextView) findViewById(R.id.my_wlc);
		opponentWinText = (TextView) findViewById(R.id.opponent_wlc);
		startButton = (Button) findViewById(R.id.btn_start);
		DayNightTheme.applyStateBackground(startButton, "#FF6347", false);
		myNameText.setText(currentUser.getNick());
		opponentNameText.setText(pkData.getUserInfo().getNick());
		myWinText.setText("5场2胜");
		opponentWinText.setText("12场2胜");
		myAvatarView.setOval(true);
		opponentAvatarView.setOval(true);
		myAvatarView.setImageUrlHead(currentUser.getAvatar());
		opponentAvatarView.setImageUrlHead(pkData.getUserInfo().getAvatar());
		startButton.setOnClickListener(new StartClickListener(this));

		Animation layoutAppearAnimation = AnimationUtils.loadAnimation(
				this, R.anim.vs_start_show_out);
		startLayout.startAnimation(layoutAppearAnimation);
		countDownTimer = new CountdownTimer(this, 3100, 1000);
		countDownTimer.start();
		loadingView.start();
	}

	/**
	 * Plays the current sentence: the opponent's recording when there is one, the mode is 1 and
	 * the translation is hidden, else the lesson's local clip. A tap while the player is playing
	 * pauses it instead of starting again. Nothing happens if the chosen file does not exist.
	 */
	public void playSentence() {
		if (currentIndex < sentences.size()) {
			recordProgress.setVisibility(View.INVISIBLE);
			String audioPath;
			playingRemote = showTranslation;
			// This choice is made again below, so the player's start offset matches the file
			// picked here.
			if (hasRemoteAudio && !playingRemote && mode == 1) {
				audioPath = remoteAudioPath;
			} else {
				audioPath = basePath + sentences.get(currentIndex).getSound();
			}
			File audioFile = new File(audioPath);
			if (audioFile != null && audioFile.exists()) {

				if (player != null && player.isPlaying()) {
					player.pause();
				} else {

					player = AudioPlayerManager.createInstance();
					player.setInterval(100);
					player.setListener(new PlayerListener(this));
					if (hasRemoteAudio && !playingRemote && mode == 1) {
						// 按时间点截取对方录音中当前句子的播放区间
						if (currentIndex == 0) {
							rangeStart = 0;
							rangeEnd = Integer
									.parseInt(timeList.get(currentIndex))
									+ 820;
						} else if (currentIndex == sentences.size() - 1) {
							rangeStart = Integer.parseInt(timeList
									.get(currentIndex - 1))
									- currentIndex * 540
									- 194;
							rangeEnd = Integer.parseInt(timeList
									.get(currentIndex)) - currentIndex
									* 540;
						} else {
							rangeStart = Integer.parseInt(timeList
									.get(currentIndex - 1))
									- currentIndex * 540
									+ 216;
							rangeEnd = Integer.parseInt(timeList
									.get(currentIndex)) - currentIndex
									* 540
									+ 129;
						}
						player.playFromPosition(audioPath, rangeStart);
					} else {
						player.play(audioPath);
					}

				}

			}
		}
	}

	/**
	 * Records the user's reading of the current sentence into the lesson folder, as the sound name
	 * plus ".wav". If the recorder is already recording that same file it is stopped instead of
	 * restarted, but the ring is still shown.
	 */
	public void recordSentence() {
		if (currentIndex < sentences.size()) {
			String sourceFile = basePath + sentences.get(currentIndex).getSound() + ".wav";
			boolean canRecord;
			if (recorder == null) {
				recorder = new VoiceRecorder(this);
			}
			if (recorder.getFilePath().equals(sourceFile) && recorder.isRecording()) {
				recorder.stop(0, false);
				canRecord = false;
			} else {
				canRecord = true;
			}
			// The listener is set again on each call, so a recorder reused across sentences
			// reports to a new RecordListener each time.
			recorder.setListener(new RecordListener(this));
			recordProgress.setVisibility(View.VISIBLE);
			recordProgress.setSpinning(true);
			if (canRecord) {
				recorder.startRecord(
						sentences.get(currentIndex).getEn(), sourceFile);
			}
		}
	}

	/**
	 * Releases the player and nulls it, so the next playSentence builds a new one; it does nothing
	 * when no player exists.
	 */
	public void stopPlayback() {
		if (player != null) {
			player.release();
			player = null;
			playAvatar.setSpinning(false);
		}
	}

	private VoiceRecorder recorder;// 录音工具

	TextView titleText;// 标题
	private LinearLayout resultPanel;// 结果选择面板

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.hint_text:
			if (showTranslation) {
				showTranslation = false;
				setHintText(ResourceHelper.getString(R.string.show_translation));
			} else {
				showTranslation = true;
				setHintText(ResourceHelper.getString(R.string.hide_translation));
			}
			break;
		case R.id.circle_play_button:
			// The record button doubles as pause: it opens the choice panel, which also blocks
			// showSentence, and stops both playback and recording.
			resultPanel.setVisibility(View.VISIBLE);
			stopPlayback();
			if (recorder != null) {
				recorder.stop(2, false);
			}
			break;
		case R.id.play_avatar:
			playSentence();
			break;
		case R.id.circle_progressbar:
			interrupted = false;
			recordSentence();
			break;
		case R.id.btn_quit:
			interrupted = true;
			onBackClick();
			break;
		case R.id.btn_replay:
			resultPanel.setVisibility(View.GONE);
			interrupted = false;
			// Replay restarts from the first sentence in the current turn, beginning with a
			// recording.
			currentIndex = 0;

			showSentence(1, false);
			break;
		case R.id.btn_next:
			interrupted = false;
			resultPanel.setVisibility(View.GONE);
			// Resumes with the task of the role that was active: role 0 plays, any other role
			// records.
			if (currentRole == 0) {
				showSentence(3, false);
			} else {
				showSentence(1, false);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		try {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}
		setContentView(R.layout.vs_main);

		Bundle bundle = getIntent().getExtras();
		// In mode 1, missing PK data or user info, or an exception while reading its lists, drops
		// back to practice mode.
		mode = bundle.getInt("model", 0);
		if (mode == 1) {
			course = (OralCourse) bundle.getSerializable("beanParent");
			courseIndex = (OralCourseIndex) bundle.getSerializable("bean");
			position = bundle.getInt("position", -1);
			pkData = (OralUserDone) bundle.getSerializable("pkdata");
			try {
				if (pkData == null || pkData.getUserInfo() == null) {
					mode = 0;
				} else {
					scoreList = pkData.getScoreList();
					timeList = pkData.getTimeList();
					mSlidingMenu.setTouchModeAbove(2);
				}
			} catch (Exception e) {
				mode = 0;
			}

		} else {
			course = (OralCourse) bundle.getSerializable("beanParent");
			courseIndex = (OralCourseIndex) bundle.getSerializable("bean");
			position = bundle.getInt("position", -1);
		}
		// Lesson files sit under downloadDir/<pid>/<id>/; courseIndex must be set by the extras
		// before this line.
		basePath = AppConfig.downloadDir + courseIndex.getPid()
				+ "/" + courseIndex.getId()
				+ "/";

		initViews();

		if (mode == 1) {
			pkInfoLayout.setVisibility(View.VISIBLE);
			playAvatar.setVisibility(View.GONE);
			myProgress.setDefaultColor(Color.parseColor("#3c000000"));
			opponentProgress.setDefaultColor(Color.parseColor("#3c000000"));
			recordButton.setVisibility(View.GONE);
		} else {
			pkInfoLayout.setVisibility(View.GONE);
			playAvatar.setVisibility(View.VISIBLE);
			playAvatar.setDefaultColor(Color.parseColor("#3c000000"));
			recordButton.setVisibility(View.VISIBLE);
		}

		// Practice starts the countdown at once; PK mode first shows the loading stage and waits
		// for showResultStage.
		if (mode == 0) {
			startLayout.setVisibility(View.VISIBLE);
			Animation layoutAppearAnimation = AnimationUtils.loadAnimation(
					this, R.anim.vs_start_show_out);
			startLayout.startAnimation(layoutAppearAnimation);
			countDownTimer = new CountdownTimer(this, 3100, 1000);
			countDownTimer.start();
		} else {
			initResultViews();
			loadRemoteAudio();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Posted handler messages and the download are dropped so none of them reach a destroyed
		// screen.
		interrupted = true;
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		if (downloadTask != null) {
			downloadTask.cancel();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed in both modes: PK mode only shows a toast, and practice mode goes
		// through onBackClick.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mode == 1) {
				showToast("PK中不允许退出");
			} else {
				onBackClick();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	public boolean paused = false;

	@Override
	protected void onStop() {
		super.onStop();
		try {
			// Leaving the screen stops the countdown, recorder and player. The recorder is nulled,
			// so recordSentence makes a new one on return; any exception is ignored.
			interrupted = true;
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			if (recorder != null) {
				recorder.stop(2, false);
				recorder = null;
			}
			stopPlayback();
		} catch (Exception e) {
		}
	}

	/**
	 * 显示准备就绪界面
	 */
	public void showResultStage() {
		// Both flags must be set before the stage moves on. Whichever of the view and audio
		// becomes ready last triggers the countdown, and this call only sets viewReady.
		viewReady = true;
		if (viewReady && audioReady) {
			// The translation hint is shown only when there is opponent audio to switch away from.
			if (hasRemoteAudio) {
				hintText.setVisibility(View.VISIBLE);
			} else {
				hintText.setVisibility(View.GONE);
			}
			
			resultStub.setVisibility(View.GONE);
			startLayout.setVisibility(View.VISIBLE);
			Animation layoutAppearAnimation = AnimationUtils.loadAnimation(
					this, R.anim.vs_start_show_out);
			startLayout.startAnimation(layoutAppearAnimation);
			countDownTimer = new CountdownTimer(this, 3100, 1000);
			countDownTimer.start();
		}
	}

	/**
	 * 下载服务器上对方录音
	 */
	public void loadRemoteAudio() {
		// With no network this returns without setting audioReady, so showResultStage will not
		// advance.
		if (!NetworkUtil.isConnected()) {
			showBigTips(
					R.drawable.dialog_emoji_bad, R.string.no_network);
			return;
		}
		final String vsAudioUrl = pkData.getAudio2();
		// Without an audio URL the PK runs on local clips, and audio counts as ready at once.
		if (!CommonUtils.isNotEmpty((Object) vsAudioUrl)) {
			hasRemoteAudio = false;
			audioReady = true;
		} else {
			remoteAudioPath = AppConfig.audioCacheDir + CommonUtils.digestToHex(vsAudioUrl);
			hasRemoteAudio = true;
			// audioReady is not set here when the download starts; until something else sets it,
			// showResultStage does nothing.
			downloadTask = new HttpUtils().download(
					vsAudioUrl + "?t=" + System.currentTimeMillis(),
					remoteAudioPath, true, false, new DownloadCallback(this));
		}

	}
}
