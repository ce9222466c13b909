/*
 * Plays one lesson chosen from a serialized list of RecordBean lessons, showing its lyric lines in
 * a scrolling list under a header. loadLesson builds cache paths for the current index and either
 * uses cached lyrics or starts a fetch or download, and the audio then runs through the shared
 * AudioPlayerManager. Player callbacks drive onProgressUpdate, which moves the time labels, the
 * seek bar and the highlighted line. At the end of playback, onPlayCompleted reads the "read_loop"
 * preference to decide whether to stop, restart, advance, wrap or jump to a random lesson.
 * Background results and timed steps arrive as numeric messages on the handler, and each button
 * listener class holds this activity.
 */
package com.ixtenia.ncenglish.listen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simple.widget.media.AudioPlayerManager;
import com.ixtenia.ncenglish.widget.HintSeekBar.OnSeekBarHintProgressChangeListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseListenActivity;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.db.DataHelper;
import com.ixtenia.ncenglish.helper.RecordDataHelper;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.Constants;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.Prefs;
import com.ixtenia.ncenglish.widget.ArcLoadProgress;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.FloatVideoView;
import com.ixtenia.ncenglish.widget.HintSeekBar;
import com.ixtenia.ncenglish.widget.ImageTextButton;
import com.ixtenia.ncenglish.widget.PlayerCallback;
import com.ixtenia.ncenglish.widget.PopListView;
import com.ixtenia.ncenglish.widget.SmartRoundImageView;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Random;

/**
 * Plays one lesson from the list passed in the intent. Lyrics and audio are cached under
 * CONTENT_PATH and played through the shared AudioPlayerManager.
 */
@SuppressLint("HandlerLeak")
public class VideoContent extends BaseListenActivity implements OnSeekBarHintProgressChangeListener, PlayerCallback {

	private FloatVideoView videoView;

	EmptyLayout emptyLayout;

	public PopListView listView;

	/**
	 * Cache directory for the current lesson, set by loadLesson together with mp3Path and lrcPath.
	 */
	String baseDir = "";

	String bookKey = "";

	/**
	 * Holds the scrollTo argument of the last selectLine call.
	 */
	boolean smoothScroll = true;

	public boolean finished = false;

	List<RecordBean> recordList;

	RecordDataHelper recordHelper;

	String mp3Path = "";

	String lrcPath = "";

	String description;

	private HttpHandler httpTask;

	boolean isFavorite = false;

	private TextView titleView;

	private SmartRoundImageView coverView;

	private TextView timeView;

	private TextView sourceView;

	ArcLoadProgress loadProgress;

	int pendingIndex;

	/**
	 * When non-null, saveRecord stores this bean instead of the list entry at index; loadLesson
	 * clears it for each new lesson.
	 */
	RecordBean currentRecord;

	private DataHelper recordDao;

	/**
	 * Receives the numeric messages this class posts (0, 1, 18, 53, 108, 990). Message 108 is
	 * removed before every seek, start and study launch, so a delayed replay queued in recite-gap
	 * mode cannot fire afterwards.
	 */
	Handler handler = new VideoContentHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Keeps the screen on while the lesson plays; releasePlayer clears the flag again.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}
		setContentView(R.layout.main_news_content);
		Bundle bd = getIntent().getExtras();
		// The "data" extra must hold a List of RecordBean, or the unchecked cast fails; "position"
		// defaults to the first lesson.
		recordList = (List<RecordBean>) bd.getSerializable("data");
		index = bd.getInt("position", 0);
		showMessage(R.string.str_loading);
		toolbarTitle = (TextView) findViewById(R.id.topview_title);
		subtitleText = (TextView) findViewById(R.id.player_subtitle_message);
		subtitleText.setText(getResources().getString(R.string.str_loading));
		// Resets the shared static player state for this screen; loopMode and playSpeed stay at -1
		// until startStudy copies them from preferences.
		listMode = 3;
		AudioPlayerManager.active = true;
		startOffset = 1;
		studyLaunched = false;
		AudioPlayerManager.loopMode = -1;
		AudioPlayerManager.playSpeed = -1.0F;
		// from the third launch on, suggest the companion app until it is installed
		boolean myListen = Prefs.getInt("first_voa", 1) >= 3;
		if (!myListen) {
			int val = Prefs.getInt("first_voa", 1);
			val++;
			Prefs.putInt("first_voa", val);
		} else {
			boolean has = CommonUtils.isAppInstalled(this, "com.example.voaenglish");
			if (!has) {
				CommonUtils.showNotice(this, R.string.install_my_english);
				Prefs.putInt("first_voa", 1);
			}
		}
		videoView = (FloatVideoView) findViewById(R.id.video_view);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		listView = (PopListView) findViewById(R.id.news_content_lv);
		// Gives the list a reference back to this activity.
		listView.listener = this;
		emptyLayout.setInfoView(listView);
		emptyLayout.showLoading();
		videoView.setViewChangeListener(new VideoViewChangeListener(this));
		videoView.setUrl("");
		listView.addHeaderView(createHeaderView());
		favoriteButton.setVisibility(View.VISIBLE);

		favoriteButton.setImageResource(R.drawable.ic_player_favorite_red);
		favoriteButton.setOnClickListener(new VideoFavoriteClickListener(this));
		emptyLayout.setonEmptyListener(new VideoEmptyListener(this));
		((RelativeLayout) findViewById(R.id.more_button_layout)).setOnClickListener(new VideoMoreClickListener(this));
		// bindViews must run before bindListeners, because bindListeners dereferences the buttons
		// that bindViews looks up.
		bindViews();
		bindListeners();
	}

	@Override
	protected void initData() {
		recordDao = new DataHelper();
		loadLesson();
	}

	public void updateHeader() {
		// Removes every occurrence of "small" from the picture URL before loading it into the
		// cover.
		coverView.setImageUrl(recordList.get(index).getPic().replace("small", ""));
		// Falls back to a fixed title when the English title is empty, and to "today" when there
		// is no update time.
		if (CommonUtils.isNotEmpty(recordList.get(index).getTitleEn())) {
			titleView.setText(recordList.get(index).getTitleEn());
		} else {
			titleView.setText("省心新概念英语");
		}

		sourceView.setText("from:voa news");
		if (CommonUtils.isNotEmpty(recordList.get(index).getUpdateTime())) {
			timeView.setText(CommonUtils.formatDate(recordList.get(index).getUpdateTime(), "MM-dd HH:mm"));
		} else {
			timeView.setText("today");
		}
	}

	@Override
	public void releasePlayer() {
		try {
			stopPlayer();
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {

		}
	}

	@Override
	public void startStudy(int mode) {
		File mp3File = new File(mp3Path);
		// Study needs the audio file already on disk and at least 1000 bytes long; anything
		// smaller counts as not downloaded.
		if (!mp3File.exists() || mp3File.length() < 1000) {
			showMessage("请先下载后再进行学习");
			return;
		}
		// Stops playback and drops a pending replay message before handing the audio to the study
		// screen. It also loads the loop mode and speed for that screen; studyLaunched stops
		// onResume from refreshing the player.
		stopPlayer();
		handler.removeMessages(108);
		AudioPlayerManager.loopMode = Prefs.getInt("read_loop", 1);
		AudioPlayerManager.playSpeed = Prefs.getFloat("play_speed", 1.0F);
		studyLaunched = true;
		playButton.setImageResource(R.drawable.ic_player_play_selector);
		Intent intent = new Intent();
		// Mode 0 opens follow-read, 1 write-read, and any other value recite-read.
		if (mode == 0) {
			intent.setClass(this, ModelFollowRead.class);
		} else if (mode == 1) {
			intent.setClass(this, ModelWriteRead.class);
		} else {
			intent.setClass(this, ModelReciteRead.class);
		}
		Bundle b = new Bundle();
		b.putString("id", bookKey);
		b.putString("title", recordList.get(index).getTitleEn());
		b.putString("title_zh", recordList.get(index).getTitleZh());
		// sentences must be a Serializable list, or this cast throws.
		b.putSerializable("list", (Serializable) sentences);
		b.putString("mp3path", mp3Path);
		intent.putExtras(b);
		startActivity(intent);
		afterStudyStarted();
	}

	public void bindViews() {
		controlLayout = (LinearLayout) findViewById(R.id.player_control_layout);
		seekBar = (HintSeekBar) findViewById(R.id.play_seek_bar);

		playButton = (ImageButton) findViewById(R.id.player_play_selector);
		settingsButton = (ImageButton) findViewById(R.id.player_ctrl_more);
		currentTimeText = (TextView) findViewById(R.id.player_progress_current);
		totalTimeText = (TextView) findViewById(R.id.player_progress_total);
		loadProgress = (ArcLoadProgress) findViewById(R.id.player_loading_progress);

		prevButton = (ImageButton) findViewById(R.id.player_ctrl_prev);
		nextButton = (ImageButton) findViewById(R.id.player_ctrl_next);
		lockButton = (ImageButton) findViewById(R.id.player_ctrl_lock);
		sortButton = (ImageButton) findViewById(R.id.player_ctrl_shuffle);

		speedButton = (ImageTextButton) findViewById(R.id.player_ctrl_speed);
		loopModeButton = (ImageTextButton) findViewById(R.id.player_ctrl_loop_mode);
		subtitleButton = (ImageTextButton) findViewById(R.id.player_ctrl_subtitle_mode);
		studyButton = (ImageTextButton) findViewById(R.id.player_ctrl_study_mode);
		shareButton = (ImageTextButton) findViewById(R.id.player_ctrl_share);
		collectButton = (ImageTextButton) findViewById(R.id.player_ctrl_star);
		if (CommonUtils.isApiAtLeast(16)) {
			speedButton.setClickable(true);
		} else {
			speedButton.setClickable(false);
		}

		speedButton.setSubText(String.valueOf(Prefs.getFloat("play_speed", 1.0f) + "X"));
		subtitleButton.setText("中英");
		subtitleButton.setSubText(Prefs.getInt("show_zhen", 0) == 0 ? "全" : Prefs.getInt("show_zhen", 1) == 1 ? "英" : "中");
		playButton.setImageResource(R.drawable.ic_player_pause);
	}

	@Override
	public void seekToLine(int line) {
		try {
			handler.removeMessages(108);
			fetchLrcStub(line);
			// An out-of-range line throws here, and the whole seek is silently skipped.
			currentTime = (int) sentences.get(line).getTime();
			if (isPlaying()) {
				player.seekTo((int) lastTime);
			} else {
				// When nothing is playing, the start offset is parked 30 below lastTime for the
				// next start; for example, lastTime 5000 gives startOffset 4970.
				startOffset = (int) (lastTime - 30.0F);
				handler.sendEmptyMessage(990);
			}
			selectLine(line, false);
		} catch (Exception e) {
		}

	}

	@Override
	public void loadLesson() {
		description = recordList.get(index).getDesc();
		baseDir = Constants.CONTENT_PATH;
		// For bookId 12 the key is "voa12", the lyrics go to CONTENT_PATH + "_voa12.ely" and the
		// audio to CONTENT_PATH + "voa12.eng".
		bookKey = "voa" + recordList.get(index).getBookId();
		lrcPath = baseDir + "_" + bookKey + ".ely";
		mp3Path = baseDir + bookKey + ".eng";
		// Per-lesson playback state is reset, so the first startPlay begins at offset 1 instead of
		// resuming the old lesson's position.
		currentTime = 0;
		startOffset = 1;
		currentLine = 0;
		selectedLine = 0;
		paused = false;
		if (currentRecord != null) {
			currentRecord = null;
		}
		toolbarTitle.setText(recordList.get(index).getTitleEn());
		updateHeader();
		emptyLayout.showLoading();

		File lrcFile = new File(lrcPath);
		// A lyrics file of 500 bytes or more counts as cached. Otherwise, when online, message 0
		// is posted if the lesson carries lyric data, or fetchLrc runs; offline, the empty state
		// is shown.
		if (lrcFile.exists() && lrcFile.length() >= 500) {
			handler.sendEmptyMessage(1);
		} else {
			if (NetworkUtil.isConnected(this)) {
				showLoading(true);
				if (CommonUtils.isNotEmpty(recordList.get(index).getLrc())) {
					handler.sendEmptyMessage(0);
				} else {
					fetchLrc(0);
				}
			} else {
				emptyLayout.showEmpty();
				emptyLayout.setEmptyText(R.string.network_unavailable);
				showEmptyState(R.drawable.ic_default, R.string.network_unavailable);
			}
		}

	}

	public void fetchLrc(int type) {
		// Runs VideoLrcLoader on a new plain thread; no handle is kept, so cancelRequest cannot
		// stop it.
		Thread thread = new Thread(new VideoLrcLoader(this, type));
		thread.start();
	}

	@Override
	protected void onResume() {
		try {
			AudioPlayerManager.active = true;
			// The player is refreshed on return only if it is playing and no study screen was
			// launched.
			if (isPlaying() && !studyLaunched) {
				player.refresh();
			}

		} catch (Exception e) {

		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			// pausePlay also clears AudioPlayerManager.active, and onResume sets it again.
			pausePlay();
		} catch (Exception e) {
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		releasePlayer();
		if (handler != null) {
			// Clears every queued message and callback so none runs against the destroyed
			// activity.
			handler.removeCallbacksAndMessages(null);
		}
	}

	// type 1 downloads the lyrics file, anything else the audio file
	public void downloadFile(String url, int type) {

		// Offline, message 53 is posted instead of starting a download.
		if (!com.ixtenia.framework.net.NetworkUtil.isConnected()) {
			handler.sendEmptyMessage(53);
		} else {
			String targetPath = type == 1 ? lrcPath : mp3Path;

			// In xUtils the boolean is autoResume, so only audio downloads resume a partial file.
			// The handle is kept for cancelRequest, and a second call replaces it.
			httpTask = new HttpUtils().download(url, targetPath, type == 1 ? false : true,
					new VideoDownloadListener(this, type));
		}

	}

	@Override
	public synchronized void onPlayStateChanged(boolean isPlayerStarted) {
		if (isPlayerStarted) {
			try {
				// lastTime becomes the time of the last lyric line. An empty sentence list throws
				// here, the exception is swallowed and no player is prepared.
				lastTime = sentences.get(sentences.size() - 1).getTime();
				player = AudioPlayerManager.newInstance();
				player.setListener(this);
				player.prepare(mp3Path, lastTime);

				playButton.setImageResource(R.drawable.ic_player_pause);

				seekBar.setProgress(1);
			} catch (Exception e) {

			}
		} else {
			// A stop report goes through the same end-of-playback rules as a finished track.
			onPlayCompleted();
		}
	}

	public void onPlayCompleted() {
		try {
			boolean play = true;
			int mode = Prefs.getInt("read_loop", 1);

			// modes 1 and 5 go on to the next lesson (5 wraps around), 4 picks a random one
			if (mode != 4 && mode != 1 && mode != 5) {
				// Mode 3 returns to the first line; every other non-advancing mode stops the
				// player and resets the time labels.
				if (mode == 3) {
					selectLine(0, false);
				} else {
					seekBar.setProgress(0);
					stopPlayer();
					currentTime = 0;
					currentTimeText.setText("00:00");
					totalTimeText.setText("--:--");
					playButton.setImageResource(R.drawable.ic_player_play_selector);
				}
			} else if (mode == 4) {
				Random random = new Random();
				// nextInt(recordList.size()) yields 0 to size - 1; with 10 lessons the random
				// pick is one of indexes 0 to 9.
				index = random.nextInt(recordList.size());
				loadLesson();
			} else if (index >= 0) {
				if (index < recordList.size() - 1) {
					index = index + 1;
				} else if (mode == 5) {
					index = 0;
				} else {
					play = false;
				}
				if (play) {
					loadLesson();
					loopModeButton.setText(R.string.loop_all);
					Prefs.putInt("read_loop", 1);
				} else {
					seekBar.setProgress(0);
					player.release();
					player = null;
					currentTimeText.setText("00:00");
					totalTimeText.setText("--:--");
					currentTime = 0;
					playButton.setImageResource(R.drawable.ic_player_play_selector);
				}
			} else {
				// A negative index releases the player without loading another lesson.
				seekBar.setProgress(0);
				player.release();
				player = null;
				currentTimeText.setText("00:00");
				totalTimeText.setText("--:--");
				currentTime = 0;
				playButton.setImageResource(R.drawable.ic_player_play_selector);
				showToast(R.string.logout_hint);
			}
		} catch (Exception e) {
		}
	}

	public View createHeaderView() {
		// updateHeader uses these four header views, so this must run before any lesson is loaded.
		View headerView = LayoutInflater.from(this).inflate(R.layout.news_content_header, null);
		coverView = (SmartRoundImageView) headerView.findViewById(R.id.news_content_cover);
		titleView = (TextView) headerView.findViewById(R.id.news_content_title);
		timeView = (TextView) headerView.findViewById(R.id.news_content_time);
		sourceView = (TextView) headerView.findViewById(R.id.source_name);
		return headerView;
	}

	@Override
	public void bindListeners() {
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.ic_title_back);
		// Every listener receives this activity and acts through its public methods and fields.
		backButton.setOnClickListener(new VideoBackClickListener(this));
		studyButton.setOnClickListener(new VideoStudyClickListener(this));
		shareButton.setOnClickListener(new VideoShareClickListener(this));
		collectButton.setOnClickListener(new VideoCollectClickListener(this));
		seekBar.setOnProgressChangeListener(this);
		seekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));
		playButton.setOnClickListener(new VideoPlayClickListener(this));
		subtitleButton.setOnClickListener(new VideoSubtitleClickListener(this));
		listView.setOnItemClickListener(new VideoLineClickListener(this));
		prevButton.setOnClickListener(new VideoPrevClickListener(this));
		loopModeButton.setOnClickListener(new VideoLoopModeClickListener(this));
		speedButton.setOnClickListener(new VideoSpeedClickListener(this));
		nextButton.setOnClickListener(new VideoNextClickListener(this));
		sortButton.setOnClickListener(new VideoSortClickListener(this));
		lockButton.setOnClickListener(new VideoLockClickListener(this));
		settingsButton.setOnClickListener(new VideoSettingsClickListener(this));

	}

	@Override
	public void updateFavoriteState() {
		try {
			// The favorite icon and flag follow whether the lesson's bookId is present in the
			// personal table; on an exception both stay unchanged.
			if (hasPersonalRecord(recordList.get(index).getBookId())) {
				isFavorite = true;
				favoriteButton.setImageResource(R.drawable.ic_player_favorite_red);
			} else {
				isFavorite = false;
				favoriteButton.setImageResource(R.drawable.ic_player_favorite);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void saveRecord() {
		try {
			RecordBean bean = currentRecord == null ? recordList.get(index) : currentRecord;
			if (recordDao == null) {
				recordDao = new DataHelper();
			}
			// The DataHelper is created lazily here and in the two methods below, in case initData
			// has not run yet.
			recordDao.insert("record_all", bean, 3);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void collectRecord(RecordBean bean, int type) {
		try {
			if (recordDao == null) {
				recordDao = new DataHelper();
			}
			// Type 1 adds the bean to the personal table; any other type deletes rows whose bookId
			// matches.
			if (type == 1) {
				recordDao.insert("personal_all", bean, 3);
			} else {
				recordDao.delete("personal_all", "bookId", bean.getBookId() + "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean hasPersonalRecord(String bookId) {
		boolean found = false;
		try {
			if (recordDao == null) {
				recordDao = new DataHelper();
			}
			// -1 from query means no row was found; an exception also leaves the result false.
			int flag = recordDao.query("personal_all", 3, bookId);
			if (flag != -1) {
				found = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return found;
	}

	@Override
	public void initTitleBar(String title) {
		ImageButton button = (ImageButton) findViewById(R.id.topview_back);
		TextView view = (TextView) findViewById(R.id.topview_title);
		((ImageButton) findViewById(R.id.topview_right)).setVisibility(View.VISIBLE);
		button.setOnClickListener(new VideoTitleBackListener(this));
		view.setText(title);
	}

	@Override
	public void showLoading(boolean willEnable) {
		// The loading arc replaces the play button while a lesson is being fetched.
		if (willEnable) {
			playButton.setVisibility(View.GONE);
			loadProgress.setVisibility(View.VISIBLE);
			loadProgress.setProgress(1);
		} else {
			playButton.setVisibility(View.VISIBLE);
			loadProgress.setVisibility(View.GONE);
		}
	}

	@Override
	public void updateSubtitleMode(int line) {
		try {
			handler.sendEmptyMessage(18);
			// show_zhen 0, 1 and any other value each map to one of three sub-labels; the second
			// lookup is only reached when the first returned non-zero.
			subtitleButton.setSubText(Prefs.getInt("show_zhen", 0) == 0 ? "全" : Prefs.getInt("show_zhen", 1) == 1 ? "英" : "中");
		} catch (Exception e) {
		}
	}

	@SuppressLint("NewApi")
	@Override
	public synchronized void selectLine(int line, boolean scrollTo) {
		try {
			// the last line is only selected once playback has really reached it
			if (line != sentences.size() - 1
					|| (seekBar == null || seekBar.getProgress() > 50) && sentences.get(line).getTime() > 10.0F
							&& currentTime >= sentences.get(line).getTime()) {
				if (line <= 0) {
					line = 0;
				}
				smoothScroll = scrollTo;
				currentLine = line;
				selectedLine = line;
				// From API 11, unless lrc_model is 1, the line is smoothly scrolled to height /
				// 4.5 from the top over 300 ms; a 900-pixel list gives an offset of 200.
				if (CommonUtils.isApiAtLeast(11)) {
					listView.setSelectionFromTop(line, 0);
					if (Prefs.getInt("lrc_model", 0) == 1) {
						listView.setSelectionFromTop(line, 0);
					} else {
						int height = listView.getHeight();
						listView.smoothScrollToPositionFromTop(line, (int) (height / 4.5), 300);
					}

				}

				else

				{
					listView.setSelectionFromTop(line, 0);
				}

				// Message 18 follows every accepted selection and every subtitle-mode change.
				handler.sendEmptyMessage(18);
			}
		} catch (Exception e) {
		}

	}

	@Override
	public String onHintTextChanged(HintSeekBar seekBar, int progress) {
		// The seek bar hint shows the progress value formatted as a time.
		return CommonUtils.formatTime(progress);
	}

	@Override
	public void onSpeedSelected(int speed) {
		// Speed 1 resets the stored speed to 1.0 before restarting; other values restart with
		// whatever speed is stored.
		if (speed == 1) {
			playSpeed = 1.0F;
			Prefs.putFloat("play_speed", playSpeed);
			startPlay();
		} else {
			startPlay();
		}
	}

	public void cancelRequest() {
		try {
			if (httpTask != null) {
				// Cancels only the last download started by downloadFile.
				httpTask.cancel(true);
			}
		} catch (Exception e) {
		}
	}

	public void pausePlay() {
		try {
			AudioPlayerManager.active = false;
			// The play state flags change only when a player exists, but the manager is marked
			// inactive regardless.
			if (player != null) {
				playButton.setImageResource(R.drawable.ic_player_play_selector);
				player.pause();
				autoAdvance = false;
				paused = true;
			}
		} catch (Exception e) {
		}
	}

	public void startPlay() {
		try {
			handler.removeMessages(108);
			stopPlayer();
			paused = false;

			// Uses the shared instance, unlike onPlayStateChanged, which asks for a new one.
			player = AudioPlayerManager.getInstance();
			player.setListener(this);
			playButton.setImageResource(R.drawable.ic_player_pause);
			// A non-zero startOffset wins once and is then cleared, so later calls resume at
			// currentTime. After loadLesson the first start uses offset 1.
			if (startOffset == 0) {
				player.play(mp3Path, currentTime);
			} else {
				player.play(mp3Path, startOffset);
			}
			startOffset = 0;
		} catch (Exception e) {
		}
	}

	@Override
	public synchronized void onProgressUpdate(int what, int extra) {
		try {
			if (isPlaying()) {
				currentTime = player.getCurrentPosition();
				totalTime = player.getDuration();

				// While a study screen is open, every progress tick refreshes the player.
				if (studyLaunched) {
					player.refresh();
				}
				currentTimeText.setText(CommonUtils.formatTime(currentTime));
				totalTimeText.setText(CommonUtils.formatTime(totalTime));

				seekBar.setMax(totalTime);
				seekBar.setProgress(currentTime);

				int mode = Prefs.getInt("read_loop", 1);
				// modes 2 and 6 stop at the end of the current line
				if (mode != 2 && mode != 6) {
					int line = findLineIndex(currentTime);
					if (currentLine != line) {
						selectLine(line, false);
					}
				} else if (isTimeReached(currentTime, totalTime)) {
					player.pause();
					if (mode == 2) {
						paused = true;
						autoAdvance = true;
						handler.removeMessages(108);
						// In mode 2 a recite_gaps of 0 replays the selected line at once;
						// otherwise message 108 is delayed by that many seconds, so a value of 3
						// waits 3000 ms.
						if (Prefs.getInt("recite_gaps", 0) == 0) {
							seekToLine(selectedLine);
						} else {
							handler.sendEmptyMessageDelayed(108, Prefs.getInt("recite_gaps", 0) * 1000L);
						}
					} else if (mode == 6) {
						paused = true;
						autoAdvance = false;
						playButton.setImageResource(R.drawable.ic_player_play_selector);
						// Mode 6 stops for good at the end, and currentTime is moved to lastTime.
						currentTime = (int) lastTime;
					}
				}
			}
		} catch (Exception e) {
		}
	}

}
