/*
 * Shows one VOA lesson as a header card (cover, title, date, source) above a scrolling lyric list,
 * with the playback controls inherited from BaseListenActivity. onCreate builds the views, resets
 * the shared AudioPlayerManager state and starts the player, with the controls disabled.
 * loadVoaContent later resets per-lesson state and takes one of three paths: a cached audio file,
 * a network fetch of lyrics, or an offline error. Most follow-up work is posted as numbered
 * messages to uiHandler (a VoaInfoHandler holding this activity). Downloads run through xUtils
 * HttpUtils with a VoaDownloadCallback and are cancelled in onDestroy.
 */
package com.ixtenia.ncenglish.listen;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simple.widget.media.AudioPlayerManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.ixtenia.framework.net.NetworkUtil;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.RecordDataHelper;
import com.ixtenia.ncenglish.base.BaseListenActivity;
import com.ixtenia.ncenglish.data.DataHelper;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetUtils;
import com.ixtenia.ncenglish.util.Prefs;
import com.ixtenia.ncenglish.widget.ArcLoadProgress;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.HintSeekBar;
import com.ixtenia.ncenglish.widget.ImageTextButton;
import com.ixtenia.ncenglish.widget.PlayerDiscView;
import com.ixtenia.ncenglish.widget.PopListView;
import com.ixtenia.ncenglish.widget.SmartRoundImageView;

import java.io.File;

/**
 * VOA详情中间页面
 */
@SuppressLint("HandlerLeak")
public class VoaInfoContent extends BaseListenActivity {

	private TextView titleView;
	private TextView dateView;
	private TextView sourceView;
	private SmartRoundImageView coverImage;
	String description;// 课程描述

	RecordDataHelper audioPlayer;
	/**
	 * Set only by downloadFile and kept so cancelDownload can stop the transfer that is in flight.
	 */
	private HttpHandler downloadTask;
	String baseDir = "";
	private String voaKey = "";
	boolean autoScroll = true;
	public boolean ready = false;

	/**
	 * Any exception from cancel is swallowed, and a null task means no download was started, so it
	 * is harmless to call this at any time, including during onDestroy.
	 */
	public void cancelDownload() {
		try {
			if (downloadTask != null) {
				downloadTask.cancel(true);
			}
		} catch (Exception e) {

		}

	}

	@Override
	public void onPlayEvent(int event) {
		// Event 1 resets the speed to normal (1f) and saves it under "play_speed"; any other event
		// just reapplies the current speed.
		if (event == 1) {
			playSpeed = 1f;
			Prefs.putFloat("play_speed", playSpeed);
		}

		try {
			if (playerService != null) {
				// The speed goes to the player service together with the current position; if the
				// remote call fails, it is only logged.
				playerService.setSpeed(playSpeed, position);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public synchronized void scrollToLyric(int idx, boolean force) {
		try {
			// The last line is skipped when the seek bar is at or below 50, or the line's time is
			// 10 or less, or playback has not reached it; for example, a last line at 95 with
			// position 90 returns here.
			if (idx == lyrics.size() - 1 // 滚动到最后一句时，进度未过半或时间不足则不跳动
					&& ((seekBar != null && seekBar.getProgress() <= 50) || (lyrics
							.get(idx).getTime() <= 10f || position < lyrics
							.get(idx).getTime()))) {
				return;
			}
			// A negative index is clamped to 0, and currentIndex and lyricIndex are always kept
			// equal.
			int index = idx > 0 ? idx : 0;
			autoScroll = force;
			this.currentIndex = index;
			this.lyricIndex = index;
			// On API 11 and above, the list first jumps to the line. It stays there when
			// "lrc_model" is 1; otherwise it smooth-scrolls over 300 ms so the line sits at h/4.5
			// from the top, e.g. 200 px on a 900 px list.
			if (CommonUtils.isApiAtLeast(11)) {// 根据Android版本，确定不同的滚动效果
				lyricList.setSelectionFromTop(index, 0);
				if (Prefs.getInt("lrc_model", 0) == 1) {
					lyricList.setSelectionFromTop(index, 0);
				} else {
					int h = lyricList.getHeight();
					lyricList.smoothScrollToPositionFromTop(index,
							(int) (h / 4.5), 300);
				}
			} else {
				lyricList.setSelectionFromTop(index, 0);
			}
			// Message 18 follows every successful scroll, and onSubtitleModeChanged also sends it.
			uiHandler
					.sendEmptyMessage(18);
		} catch (Exception e) {

		}
	}

	public void downloadFile(String url, int type) {
		// When offline, message 53 is posted and no task is created, so downloadTask keeps its old
		// value.
		if (!NetworkUtil.isConnected()) {
			uiHandler.sendEmptyMessage(53);
			return;
		}
		// Type 1 downloads into audioFile with the boolean argument false; every other type
		// downloads into localPath with it true.
		String lrcPath = type == 1 ? audioFile : localPath;
		downloadTask = new HttpUtils().download(url, lrcPath, type == 1 ? false
				: true, new VoaDownloadCallback(this, type));
	}

	@Override
	public void onSubtitleModeChanged(int newMode) {
		try {
			uiHandler
					.sendEmptyMessage(18);
			// The label comes from the stored "show_zhen" preference: 0 gives 全, 1 gives 英, 2
			// gives 中, and anything else gives 无.
			int mode = Prefs
					.getInt("show_zhen", 0);
			modeButton.setLabel(mode == 0 ? "全"
					: mode == 1 ? "英" : mode == 2 ? "中" : "无");
			refreshLyrics(-1);
		} catch (Throwable e) {
		}
	}

	/**
	 * Inflated with no parent. The views found here are the ones showVoaInfo writes to, so this
	 * must run before showVoaInfo.
	 */
	public View createHeaderView() {
		View convertView = LayoutInflater.from(this).inflate(
				R.layout.app_head_voa_title, null);
		coverImage = (SmartRoundImageView) convertView
				.findViewById(R.id.app_new_lesson_image);
		titleView = (TextView) convertView.findViewById(R.id.app_new_title);
		dateView = (TextView) convertView.findViewById(R.id.app_new_date);
		sourceView = (TextView) convertView.findViewById(R.id.app_new_from);
		return convertView;
	}

	@Override
	protected void initData() {
		dataHelper = new DataHelper();
	}

	public void showVoaInfo() {
		if (voaInfo == null) {
			return;
		}
		// Every occurrence of "small" is removed from the picture URL, e.g. "cover_small.jpg"
		// becomes "cover_.jpg".
		coverImage.setImageUrl(voaInfo.getPic()
				.replace("small", ""));
		if (CommonUtils.isNotEmpty(voaInfo.getTitleEn())) {
			titleView.setText(voaInfo.getTitleEn());
		} else {
			titleView.setText("省心新概念英语");
		}
		sourceView.setText("from:voa news");
		// If the update-time check fails, the fixed text "today" is shown instead of a formatted
		// date.
		if (CommonUtils.isNotEmpty(Long.valueOf(voaInfo.getUpdateTime()))) {
			dateView.setText(CommonUtils.formatTime(voaInfo.getUpdateTime(),
					"MM-dd HH:mm"));
		} else {
			dateView.setText("today");
		}
	}

	public void bindViews() {
		controlBar = (LinearLayout) findViewById(R.id.app_head_control);
		seekBar = (HintSeekBar) findViewById(R.id.app_listen_progress);
		pauseButton = (ImageButton) findViewById(R.id.appStudyListenPause);
		loopButton = (ImageButton) findViewById(R.id.app_listen_loop);

		currentTimeView = (TextView) findViewById(R.id.app_listen_time);

		totalTimeView = (TextView) findViewById(R.id.app_listen_total);

		loadProgress = (ArcLoadProgress) findViewById(R.id.app_load_pro);

		prevButton = (ImageButton) findViewById(R.id.appStudyListenPrey);
		lastButton = (ImageButton) findViewById(R.id.appStudyListenLast);

		orderButton = (ImageButton) findViewById(R.id.appStudyListenOrder);
		nextButton = (ImageButton) findViewById(R.id.appStudyListenNext);
		jumpBackButton = (ImageTextButton) findViewById(R.id.appStudyJumpBack);
		jumpNextButton = (ImageTextButton) findViewById(R.id.appStudyJumpNext);
		modeButton = (ImageTextButton) findViewById(R.id.appStudyPlayMode);
		plusButton = (ImageTextButton) findViewById(R.id.appStudyPlayPlus);
		reduceButton = (ImageTextButton) findViewById(R.id.appStudyPlayReduce);
		lrcModeButton = (ImageTextButton) findViewById(R.id.appStudyPlayLrcMode);
		// Every control found above starts disabled.
		setControlsEnabled(false);
	}

	/**
	 * 加载课程内容
	 */
	@Override
	public void loadVoaContent() {
		if (voaInfo == null) {
			return;
		}
		// Resets all per-lesson playback state so that switching lessons does not carry over a
		// position or an index.
		description = voaInfo.getDesc();
		baseDir = AppConfig.voaPath;
		voaKey = "voa" + voaInfo.getBookId();
		// The cache name is derived from the book id, e.g. book id 12 gives AppConfig.voaPath +
		// "_voa12.ely".
		audioFile = baseDir + "_" + voaKey + ".ely";
		localPath = voaInfo.getLocalPath();
		position = 0;
		playMode = 1;
		currentIndex = 0;
		lyricIndex = 0;
		loaded = false;
		if (lyricData != null) {
			lyricData = null;
		}
		titleLabel.setText(voaInfo.getTitleEn());
		showVoaInfo();
		emptyLayout.showLoading();
		File localFile = new File(audioFile);
		// A file under 500 bytes counts as not downloaded, so it is fetched again when online.
		if (localFile.exists() && localFile.length() >= 500) {
			uiHandler.sendEmptyMessage(1);// 下载过则直接加载
		} else if (NetUtils.isConnected(this)) {
			showLoading(true);
			// Lyrics that already came with voaInfo are handled by message 0; otherwise they are
			// fetched off the UI thread with playSystem 0.
			if (CommonUtils.isNotEmpty(voaInfo.getLrc())) {
				uiHandler.sendEmptyMessage(0);
			} else {
				loadLrcInBackground(0);
			}
		} else {
			emptyLayout.showError();
			emptyLayout.setEmptyText(R.string.app_error_network2);
			showEmpty(R.drawable.app_tips_erro_network,
					R.string.app_error_network2);
		}
	}

	/**
	 * 加载歌词数据
	 */
	public void loadLrcInBackground(int playSystem) {
		// Each call starts a new plain Thread; nothing limits how many loads run at once.
		new Thread(new VoaLrcLoadTask(this, playSystem)).start();
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById, and initPlayer runs last so that every
		// view field is bound first.
		setContentView(R.layout.app_voa_details_content);
		setTitleRes(R.string.app_grade_two);
		titleLabel = (TextView) findViewById(R.id.app_title_default_text);
		subtitleLabel = (TextView) findViewById(R.id.app_userInfoTitle);
		subtitleLabel.setText(getResources()
				.getString(R.string.app_grade_two));
		// These AudioPlayerManager fields are static, so they are shared with every other screen
		// using them.
		displayMode = 3;
		AudioPlayerManager.canPlay = true;
		playMode = 1;
		isPlaying = false;
		// Both values are reset to -1 on every opening of this screen.
		AudioPlayerManager.playIndex = -1;
		AudioPlayerManager.playSpeed = -1.0F;
		emptyLayout = (EmptyLayout) findViewById(R.id.app_emptyLayout);
		lyricList = (PopListView) findViewById(R.id.app_lrc_list);
		discView = (PlayerDiscView) findViewById(R.id.app_lrc_disc);

		// The list reports back to this activity through its callback field.
		lyricList.callback = this;
		emptyLayout.setInfoView(lyricList);
		emptyLayout.showLoading();
		discView.setVisibility(View.GONE);
		lyricList.addHeaderView(createHeaderView());
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.app_dock_back);
		backButton.setOnClickListener(new VoaBackClickListener(this));
		lyricList.setOnItemClickListener(new VoaLrcItemClickListener(this));
		bindViews();
		initPlayer();
	}

	@Override
	public void onDestroy() {
		// The download is cancelled first, and after super returns, pending handler messages are
		// dropped so none of them touch the destroyed views.
		cancelDownload();
		super.onDestroy();
		if (uiHandler != null) {
			uiHandler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * 消息handler
	 */
	Handler uiHandler = new VoaInfoHandler(this);
}
