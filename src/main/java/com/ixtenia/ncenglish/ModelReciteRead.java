/*
 * Runs a read-aloud recitation screen over an audio file and its timed sentence list. onCreate
 * takes the sentence list, titles and audio path from the launching intent, builds a two-page
 * pager (cover header and sentence list) through initViewPager and initViews, and loads gap and
 * repeat counts from preferences. startRecite plays the audio from a window around startIndex.
 * onProgress, called back by the shared AudioPlayerManager, counts each pass through that window,
 * pauses, and posts message 1 to the handler after the gap, moving to the next sentence once the
 * repeat count is used up. Preferences changed on entry are put back by restoreSettings when the
 * activity is destroyed.
 */
package com.ixtenia.ncenglish;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.simple.widget.media.AudioPlayerManager;
import com.simple.widget.media.ProgressListener;
import me.relex.circleindicator.CircleIndicator;
import com.joooonho.SelectableRoundedImageView;
import com.ixtenia.ncenglish.base.LrcPlayerActivity;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.ImageTextButton;

import java.util.ArrayList;
import java.util.List;

// 朗读背诵
public class ModelReciteRead extends LrcPlayerActivity implements
		ProgressListener {
	/**
	 * Replaced in onCreate by the "fontsize" preference, whose default is 19.5 rather than this
	 * field's 19.0.
	 */
	float fontSize = 19.0F;
	boolean isPaused = false; // 是否在暂停

	/**
	 * When true, onProgress still decrements remainingTimes but never resets it or advances
	 * currentIndex, so the same sentence window repeats.
	 */
	boolean repeatSentence = false;// 重复当前单句

	private CircleIndicator indicator;
	private SelectableRoundedImageView coverImage;
	private TextView titleView;
	private TextView subtitleZh; // 中文标题
	private ViewPager viewPager;

	private SentenceListAdapter listAdapter;

	int reciteTimes = 2; // 背诵次数
	String[] gapLabels;
	int startIndex = 0; // 背诵开始的位置
	/**
	 * Pause in milliseconds between passes, taken from the "recite_gaps" preference in seconds
	 * times 1000; for example a stored 5 gives 5000.
	 */
	int reciteGap = 0; // 背诵间隔

	/**
	 * Set to reciteTimes in onCreate and counted down by onProgress. startRecite reloads
	 * reciteTimes but leaves this counter as it is.
	 */
	private int remainingTimes = 0;// 剩余背诵次数

	String[] speedLabels;

	private TextView speedText;
	TextView gapsText;
	TextView timesText;
	private TextView timeText;
	SeekBar progressBar2;
	ImageButton zhenButton2;
	TextView replayButton;
	ImageTextButton switchButton;
	PopupWindow speedPopup;

	private String title;
	private String titleZh;

	/**
	 * Builds the settings popup only on its first call and keeps it in speedPopup. The times and
	 * gap labels are filled only at that point, while the speed label is refreshed on every call.
	 * operateXY runs before the offsets are read.
	 */
	final void showSpeedPopup() {
		if (null == speedPopup) {
			operateXY();
			View contentView = getLayoutInflater().inflate(
					R.layout.popup_play2, null);
			final RelativeLayout root = (RelativeLayout) contentView
					.findViewById(R.id.root);
			final RelativeLayout selectAll = (RelativeLayout) contentView
					.findViewById(R.id.voice);
			RelativeLayout btnMain = (RelativeLayout) contentView
					.findViewById(R.id.speed_layout);
			RelativeLayout btnPay = (RelativeLayout) contentView
					.findViewById(R.id.ok);
			RelativeLayout cancel = (RelativeLayout) contentView
					.findViewById(R.id.cancel);
			final ImageView iconVoice = (ImageView) contentView
					.findViewById(R.id.iconVoice);
			// The speed row is shown only on API 16 (Jelly Bean) and later.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				btnMain.setVisibility(View.GONE);
			} else {
				btnMain.setVisibility(View.VISIBLE);
			}
			timesText = (TextView) contentView.findViewById(R.id.timesText);
			speedText = (TextView) contentView.findViewById(R.id.speedText);
			gapsText = (TextView) contentView.findViewById(R.id.gapsText);

			timesText.setText(PrefsHelper.getIntPref("recite_times", 1)
					+ tran2("次"));
			// Shows the stored float followed by X, for example 1.0X when nothing is stored.
			speedText.setText(PrefsHelper.getFloatPref("play_speed", 1.0F)
					+ "X");
			gapsText.setText(String.format(ResourceHelper.getString(R.string.lr_gaps),PrefsHelper.getIntPref("recite_gaps", 0)+""));
			if (PrefsHelper.getBooleanPref("write_voice", true)) {
				iconVoice
						.setImageResource(com.ixtenia.ncenglish.R.drawable.icon_selectall_yes);
			} else {
				iconVoice
						.setImageResource(com.ixtenia.ncenglish.R.drawable.icon_selectall_no);
			}
			selectAll.setOnClickListener(new ReciteVoiceToggleListener(
					ModelReciteRead.this, iconVoice));

			btnMain.setOnClickListener(new RecitePopupRetryListener(
					ModelReciteRead.this));
			btnPay.setOnClickListener(new RecitePopupOkListener(
					ModelReciteRead.this));
			cancel.setOnClickListener(new RecitePopupCancelListener(
					ModelReciteRead.this));
			root.setOnTouchListener(new RecitePopupTouchListener(
					ModelReciteRead.this));
			// The background drawable together with focusable and outside-touchable lets a touch
			// outside the window dismiss the popup.
			speedPopup = new PopupWindow(contentView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,false);
			speedPopup.setBackgroundDrawable(new BitmapDrawable(getResources()));
			speedPopup.setFocusable(true);
			speedPopup.setOutsideTouchable(true);
		}
		if (speedText != null) {
			speedText
					.setText(PrefsHelper.getFloatPref("play_speed", 1.0F) + "X");
		}
		// Anchored to the top-right corner of lrc_layout, with yOffset passed as the horizontal
		// offset and xOffset as the vertical one.
		speedPopup.showAtLocation(
				(RelativeLayout) findViewById(R.id.lrc_layout), Gravity.RIGHT
						| Gravity.TOP, yOffset, xOffset);
	}

	/**
	 * Needs coverImage and replayButton already set, so it must run from initViewPager after the
	 * header page has been inflated; calling it earlier throws on those null fields.
	 */
	public void initViews() {
		playPauseButton = (ImageButton) findViewById(R.id.btnPlay);
		timeText = (TextView) findViewById(R.id.tv_time);
		progressBar2 = (SeekBar) findViewById(R.id.seekBar1);
		switchButton = (ImageTextButton) findViewById(R.id.switchButton);
		zhenButton2 = (ImageButton) findViewById(R.id.zhenButton);
		zhenButton2.setVisibility(View.INVISIBLE);
		coverImage.setCornerRadiiDP(8.0F, 8.0F, 0.0f, 0.0f);
		coverImage.setBorderWidthDP(0f);
		coverImage.setBorderColor(getMyColor(ModelReciteRead.this,
				R.color.black_opacity_20));

		timeText.setText("--"+"/"+"--");

		switchButton.setVisibility(View.GONE);
		lrcListView.setVisibility(View.VISIBLE);
		// 列表
		btnPlay.setVisibility(View.GONE);// 播放停止按钮
		btnPlay.setImageResource(com.ixtenia.ncenglish.R.drawable.icon_lr_play);
		btnPlay.setOnClickListener(new ReciteNoopClickListener(this));

		// Picks the icon from the "show_zhen" preference: 0 or absent gives icon_pause, 1 gives
		// icon_single, and any other value gives icon_lr_none. The second read only runs when the
		// first found a non-zero stored value.
		zhenButton2.setImageResource((PrefsHelper.getIntPref("show_zhen", 0) == 0) ? R.drawable.icon_pause
				: ((PrefsHelper.getIntPref("show_zhen", 1) == 1) ? R.drawable.icon_single
						: R.drawable.icon_lr_none));
		zhenButton2.setOnClickListener(new ReciteActionClickListener(
				ModelReciteRead.this));
		// 背诵
		replayButton.setOnClickListener(new ReciteRepeatSentenceListener(
				ModelReciteRead.this));
		playPauseButton.setOnClickListener(new RecitePlayPauseListener(
				ModelReciteRead.this));

		progressBar2.setOnSeekBarChangeListener(new ReciteSeekBarListener(
				ModelReciteRead.this));
		lrcListView.setOnItemClickListener(new ReciteItemClickListener(
				ModelReciteRead.this));
	}

	/**
	 * Jumps to the sentence at position. With "read_loop" at 2, which onCreate always stores, it
	 * also moves the loop window to that sentence. If the player is running it seeks there;
	 * otherwise it posts message 990. Any exception, such as a position past the list's end, is
	 * swallowed.
	 */
	public void playSentence(int position) {
		try {
			currentPosition = (int) lrcList.get(position).getTime();
			if (PrefsHelper.getIntPref("read_loop", 1) == 2) {
				try {
					// The last sentence has no next timestamp, so loopEnd is set to 0. For a
					// middle sentence at 12000 ms followed by one at 15000 ms, the window becomes
					// 11600 to 14740.
					if (position >= (lrcList.size() - 1)) {
						loopStart = lrcList.get(position).getTime() - 400.0f;
						loopEnd = 0.0f;
					} else if (position == 0) {
						loopStart = lrcList.get(position).getTime() - 500.0f;
						loopEnd = lrcList.get(position + 1).getTime() - 300.0f;
					} else {
						loopStart = lrcList.get(position).getTime() - 400.0f;
						loopEnd = lrcList.get(position + 1).getTime() - 260.0f;
					}
				} catch (Exception e) {
				}
			}
			if (null != playerController && playerController.mediaPlayer.isPlaying()) {
				playerController.mediaPlayer.seekTo(currentPosition);
				listAdapter.notifyDataSetChanged();
			} else {
				handler.sendEmptyMessage(990);
			}
			scrollToItem(position);
		} catch (Exception localException) {
		}
	}

	/**
	 * Runs for each progress tick while audio plays. It mirrors the position on the seek bar and
	 * the clock text, then asks the base class which sentence is current. Leaving the loop range
	 * counts one pass.
	 */
	@Override
	public void onProgress(int sample, int total) {
		try {
			if (null != playerController && null != playerController.mediaPlayer && playerController.mediaPlayer.isPlaying()) {
				currentPosition = playerController.mediaPlayer.getCurrentPosition();
				duration = playerController.mediaPlayer.getDuration();
				progressBar2.setMax(duration);
				progressBar2.setProgress(currentPosition);
				timeText.setText(CommonUtils.formatClock(currentPosition) + "/"
						+ CommonUtils.formatClock(duration));

				int pos = updateLrcIndex();

				// With reciteTimes 2, the first exit drops remainingTimes from 2 to 1 and pauses.
				// The second exit drops it to 0, which resets it to 2, advances currentIndex,
				// recomputes the window and pauses. Each branch posts message 1 after reciteGap.
				if (pos >= 0 && isOutOfLoopRange()) {
					currentPosition = (int) lrcList.get(previousIndex).getTime();
					remainingTimes--;
					if (repeatSentence) {
						playerController.pause();
						handler.sendEmptyMessageDelayed(1, reciteGap);
					} else if (remainingTimes <= 0) {
						remainingTimes = reciteTimes;
						currentIndex++;
						computeWindow();
						playerController.pause();
						handler.sendEmptyMessageDelayed(1, reciteGap);
					} else {
						playerController.pause();
						handler.sendEmptyMessageDelayed(1, reciteGap);
					}
				} else {
					// Within the range, the list scrolls only when the sentence index differs from
					// the previous one, which avoids scrolling on every tick.
					if (previousIndex != pos) {
						scrollToItem(pos);
					}
				}
			}
		} catch (Exception localException) {
		}
	}

	/**
	 * When looping turns on, playback restarts from the last sentence's timestamp through the
	 * shared player. When it turns off, the player is released and the position reset to 0.
	 */
	@Override
	public void onLoopChanged(boolean looping) {
		if (looping == true) {
			try {
				loopStart = lrcList.get(lrcList.size() - 1).getTime();
				playerController = AudioPlayerManager.getInstance();
				playerController.setListener(ModelReciteRead.this);
				playerController.playFromPosition(currentTitle, loopStart);

			} catch (Exception localException4) {
			}
		} else {
			try {
				currentPosition = 0;
				if (null != playerController) {
					playerController.release();
					playerController = null;
				}
			} catch (Exception localException3) {
			}
		}
	}

	/**
	 * Inflates the two pager pages, keeps references to their views, and fills the titles from
	 * fields that onCreate sets before calling this. The Chinese subtitle is hidden but keeps its
	 * space when empty.
	 */
	public void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		indicator = (CircleIndicator) findViewById(R.id.indicator);
		// A limit of 2 keeps both pages alive, so lrcListView and the header views stay valid
		// while the user swipes.
		viewPager.setOffscreenPageLimit(2);

		LayoutInflater first = LayoutInflater.from(this);
		View contentView1 = first.inflate(R.layout.lrc_header, null);
		View contentView2 = first.inflate(R.layout.lrc_list, null);

		ArrayList<View> views = new ArrayList<View>();
		views.add(contentView1);
		views.add(contentView2);

		lrcListView = (ListView) contentView2.findViewById(R.id.lrc_list_view);

		coverImage = (SelectableRoundedImageView) contentView1
				.findViewById(R.id.image);
		replayButton = (TextView) contentView1.findViewById(R.id.replay);
		titleView = (TextView) contentView1.findViewById(R.id.title);
		subtitleZh = (TextView) contentView1.findViewById(R.id.subtitle_zh);
		titleView.setText(title);
		if (CommonUtils.isNotEmpty(titleZh)) {
			subtitleZh.setText(titleZh);
		} else {
			subtitleZh.setVisibility(View.INVISIBLE);
		}

		initViews();
		viewPager.addOnPageChangeListener(new RecitePageChangeListener(
				ModelReciteRead.this));
		final ReciteViewPagerAdapter viewpageradapter = new ReciteViewPagerAdapter(
				ModelReciteRead.this, views);
		viewPager.setAdapter(viewpageradapter);
		indicator.setViewPager(viewPager);
	}

	// 更新播放列表位置
	@SuppressLint("NewApi")
	public void scrollToItem(int position) {
		// setSelection jumps at once and smoothScrollToPosition then animates. Exceptions are
		// swallowed, so a call before the adapter is set does nothing visible.
		try {
			lrcListView.setSelection(position);
			lrcListView.smoothScrollToPosition(position);
			listAdapter.notifyDataSetChanged();
		} catch (Exception e2) {
		}
	}

	// 播放的间隔

	public void showGapDialog() {
		int selectedIndex = 0;
		switch (PrefsHelper.getIntPref("recite_gaps", 0)) {
		case 1:
			selectedIndex = 1;
			break;
		case 2:
			selectedIndex = 2;
			break;
		case 3:
			selectedIndex = 3;
			break;
		case 5:
			selectedIndex = 4;
			break;
		case 10:
			selectedIndex = 5;
			break;
		case 15:
			selectedIndex = 6;
			break;
		case 20:
			selectedIndex = 7;
			break;
		case 30:
			selectedIndex = 8;
			break;
		}
		AlertDialog.Builder builder2 = new AlertDialog.Builder(ModelReciteRead.this)
				.setTitle(R.string.select);
		builder2.setSingleChoiceItems(gapLabels, selectedIndex,
				new ReciteGapsDialogListener(ModelReciteRead.this));
		builder2.create().show();
	}

	// 播放的次数
	public void showSpeedDialog2() {
		// Unlike the gap dialog, this list has no preselected row; the chosen index goes to
		// ReciteTimesDialogListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(ModelReciteRead.this)
				.setTitle(R.string.select);
		builder.setItems(speedLabels,
				new ReciteTimesDialogListener(ModelReciteRead.this));
		builder.create().show();
	}

	/**
	 * when play speed changed
	 */
	@Override
	public void onSpeedIndexChanged(int position) {
		// Index 1 resets the speed to 1 and saves it. Every index then restarts playback through
		// resumePlayback, which reads the saved speed.
		if (position == 1) {
			playSpeed = 1f;
			PrefsHelper.putFloatPref("play_speed", playSpeed);
			this.resumePlayback();
		} else {
			resumePlayback();
		}
	}

	/**
	 * Starts a new recitation at startIndex. It releases any old player, clears pending message 1
	 * so a queued gap callback cannot fire, warns if the device is silent, and computes the first
	 * window.
	 */
	public void startRecite() {
		try {
			if (null != playerController) {
				playerController.release();
			}
			handler.removeMessages(1);
			if (CommonUtils.isSilent(ModelReciteRead.this)) {
				showToast(R.string.waring_silent);
			}
			replayButton.setVisibility(View.VISIBLE);
			playPauseButton.setImageResource(R.drawable.btn_pause_selector);
			currentIndex = startIndex;
			try {
				// Uses wider lead-ins than computeWindow: 1000 ms for the first sentence, 500 ms
				// for a middle one and 300 ms for the last. For example, a first sentence at 2000
				// ms with the next at 6000 ms gives 1000 to 5700.
				if (startIndex >= lrcList.size() - 1) {
					loopStart = lrcList.get(startIndex).getTime() - 300.0f;
					loopEnd = 0.0f;
				} else if (startIndex == 0) {
					loopStart = lrcList.get(startIndex).getTime() - 1000.0f;
					loopEnd = lrcList.get(startIndex + 1).getTime() - 300.0f;
				} else {
					loopStart = lrcList.get(startIndex).getTime() - 500.0f;
					loopEnd = lrcList.get(startIndex + 1).getTime() - 260.0f;
				}
			} catch (Exception e) {
			}
			reciteTimes = PrefsHelper.getIntPref("recite_times", 1);
			// Turned on before playback so progress callbacks reach onProgress; stopPlayback2
			// turns it off.
			AudioPlayerManager.progressEnabled = true;
			playerController = AudioPlayerManager.getInstance();
			playerController.setPlaybackSpeed(PrefsHelper.getFloatPref("play_speed", 1.0F));
			playerController.setListener(ModelReciteRead.this);
			playerController.playWithSpeed(currentTitle, loopStart);
		} catch (Exception e) {
		}
	}

	@Override
	public void onPositionChanged(int position) {
		listAdapter.notifyDataSetChanged();
		zhenButton2.setImageResource((PrefsHelper.getIntPref("show_zhen", 0) == 0) ? R.drawable.icon_pause
				: ((PrefsHelper.getIntPref("show_zhen", 1) == 1) ? R.drawable.icon_single
						: R.drawable.icon_lr_none));
	}

	// 恢复播放并跳到当前位置
	public void resumePlayback() {
		try {
			stopPlayback();
			isPaused = false;
			playerController = AudioPlayerManager.getInstance();
			playerController.setPlaybackSpeed(PrefsHelper.getFloatPref("play_speed", 1.0F));
			playerController.setListener(ModelReciteRead.this);
			playerController.play(currentTitle);
			playPauseButton.setImageResource(R.drawable.btn_pause_selector);
			playerController.mediaPlayer.seekTo(currentPosition);
		} catch (Exception e) {
		}
	}

	@Override
	protected void initViewsAndEvents() {
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		try {
			getWindow().addFlags(
					android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}
		// The layout must be set before the base-class fields and initTitleBar are used.
		setContentView(R.layout.model_recite_read);
		mSlidingMenu
				.setTouchModeAbove(2);
		fontSize = PrefsHelper.getFloatPref("fontsize", 19.5F);
		reciteGap = PrefsHelper.getIntPref("recite_gaps", 0) * 1000;
		initTitleBar(R.string.lcr_title_read);
		// 传递的参数
		Bundle bundle = getIntent().getExtras();
		lrcList = (List) bundle.getSerializable("list");
		title = bundle.getString("title");
		titleZh = bundle.getString("title_zh");
		currentTitle = bundle.getString("mp3path");
		// Fewer than two sentences or an empty audio path ends the activity at once, before any
		// preference is overwritten.
		if (lrcList == null || lrcList.size() <= 1
				|| !CommonUtils.isNotEmpty(currentTitle)) {
			showToast("此文章无法进行临摹!");
			finish();
			return;
		}
		// Forces sentence looping for this screen; restoreSettings writes back the earlier value
		// held in ArticalDetail.playSpeed2.
		PrefsHelper.putIntPref("read_loop", 2);
		gapLabels = ResourceHelper.getStringArray(R.array.recite_gaps_label);
		speedLabels = ResourceHelper.getStringArray(R.array.speed_labels);
		reciteGap = PrefsHelper.getIntPref("recite_gaps", 0) * 1000;
		reciteTimes = PrefsHelper.getIntPref("recite_times", 1);
		remainingTimes = reciteTimes;
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setOnClickListener(new ReciteNextClickListener(
				ModelReciteRead.this));
		// 初始化ViewPaper
		initViewPager();
		listAdapter = new SentenceListAdapter(ModelReciteRead.this, 1);
		lrcListView.setAdapter(listAdapter);
		// With "write_voice" enabled, message 990 is posted one second after the views are ready.
		if (PrefsHelper.getBooleanPref("write_voice", true)) {
			handler.sendEmptyMessageDelayed(990,
					1000);
		}
	}

	/**
	 * Recomputes the loop window for currentIndex after onProgress advances it. It uses lead-ins
	 * of 300 ms for the first sentence and 400 ms otherwise, and an end 260 ms before the next
	 * sentence (300 ms for the first). If the lookup throws, loopStart and loopEnd keep their
	 * earlier values.
	 */
	public void computeWindow() {
		try {
			if (currentIndex >= lrcList.size() - 1) {
				loopStart = lrcList.get(currentIndex).getTime() - 400.0f;
				loopEnd = 0.0f;
			} else if (currentIndex == 0) {
				loopStart = lrcList.get(currentIndex).getTime() - 300.0f;
				loopEnd = lrcList.get(currentIndex + 1).getTime() - 300.0f;
			} else {
				loopStart = lrcList.get(currentIndex).getTime() - 400.0f;
				loopEnd = lrcList.get(currentIndex + 1).getTime() - 260.0f;
			}
		} catch (Exception e) {
		}
	}

	// 重置参数
	public void restoreSettings() {
		stopPlayback2();
		try {
			if (ArticalDetail.playSpeed2 != 0) {
				PrefsHelper.putIntPref("read_loop", ArticalDetail.playSpeed2);
				ArticalDetail.playSpeed2 = 0;
			}
			PrefsHelper.putFloatPref("play_speed", ArticalDetail.readSpeed);
			ArticalDetail.readSpeed = 1F;
			handler.removeMessages(990);
			getWindow().clearFlags(
					android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception ev) {
		}
	}

	/**
	 * Clears the global progress flag before releasing the player, so the shared
	 * AudioPlayerManager stops reporting to this screen. Setting the field to null lets later null
	 * checks skip the released player.
	 */
	public void stopPlayback2() {
		AudioPlayerManager.progressEnabled = false;
		try {
			if (playerController != null) {
				playerController.release();
				playerController = null;
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 重置参数
		restoreSettings();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed to onBackClick and consumed, so the default finish does not run here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackClick();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Audio stops whenever the screen leaves the foreground, not only on destroy.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		stopPlayback2();
	}

	/**
	 * Gap choices in seconds, in dialog order; showGapDialog's switch maps each stored value to
	 * its index here.
	 */
	int[] gapValues = new int[] { 0, 1, 2, 3, 5, 10, 15, 20, 30 };
	int[] timesValues = new int[] { 1, 2, 3, 4, 5 };
	/**
	 * Created as a field so it exists before onCreate posts message 990.
	 */
	Handler handler = new ReciteHandler(ModelReciteRead.this);

}
