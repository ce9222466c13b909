/*
 * Plays a lesson's audio next to its sentence-by-sentence transcript and drives the related screen
 * controls. loadVoa builds both file paths from the selected record. If the transcript file is
 * already on disk it posts message 1 to the handler; otherwise it starts a background download.
 * parseLrcFile turns the transcript into lrcList. The player callbacks onProgress and onCompletion
 * keep the seek bar, time labels and list scroll in step with playback. The stored read_loop value
 * chooses between sentence repeat with a gap (2), pause at sentence end (6) and how playNext moves
 * between lessons. Playback position state such as currentPosition, currentIndex and segmentStart
 * is shared with the base class and the message handler.
 */
package com.ixtenia.ncenglish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simple.widget.media.OnPlayerListener;
import com.simple.widget.media.AudioPlayerManager;
import com.ixtenia.ncenglish.adapter.VoaContentAdapter;
import com.ixtenia.ncenglish.base.BaseMediaActivity;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.db.WordRememberHelper;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtil;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefUtil;
import com.ixtenia.ncenglish.util.StorageUtil;
import com.ixtenia.ncenglish.widget.ArcLoadProgress;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.HintSeekBar;
import com.ixtenia.ncenglish.widget.ImageTextButton;
import com.ixtenia.ncenglish.widget.HintSeekBar.OnSeekBarHintProgressChangeListener;
import com.ixtenia.ncenglish.widget.PopListView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 课文内容页面
 */
@SuppressLint("HandlerLeak")
public class VoaInfoContent extends BaseMediaActivity implements
		OnPlayerListener, OnSeekBarHintProgressChangeListener {

	/**
	 * Media duration as last read by updateCurrentIndex.
	 */
	private int duration = 0;
	/**
	 * Lessons passed in under the intent key "data"; recordPosition indexes the current one.
	 */
	List<RecordBean> recordList;

	String folderPath = "";
	String fileBaseName = "";
	String description;
	int savedPosition;

	boolean autoPlay = true;
	public boolean finished = false;

	/**
	 * Audio file path, built in loadVoa with the ".eng" extension; openStudyMode only treats it as
	 * downloaded at 1000 bytes or more.
	 */
	String mp3Path = "";
	/**
	 * Transcript file path, built with the ".ely" extension; loadVoa treats it as present at 500
	 * bytes or more, and downloadAudio writes here when target is 1.
	 */
	String elyPath = "";

	EmptyLayout emptyLayout;
	ArcLoadProgress loadProgress;

	public PopListView popListView;
	VoaContentAdapter contentAdapter;


	/**
	 * Mirrors whether the current lesson is stored in the personal_all table, as set by
	 * updateFavoriteIcon.
	 */
	boolean isFavorite = false;

	/**
	 * Kept so that cancelDownload, called from onDestroy, can stop a transfer that is still
	 * running.
	 */
	private com.lidroid.xutils.http.HttpHandler<File> downloadTask;

	/**
	 * Receives numbered messages (1, 18, 53, 108, 990) from this class and handles them in
	 * VoaContentHandler.
	 */
	Handler handler = new VoaContentHandler(this);

	@Override
	public String onHintTextChanged(HintSeekBar seekBar, int position) {
		return CommonUtil.formatTime(position);
	}
	
	/**
	 * Index 0 opens follow reading, 1 opens writing, and any other value opens recitation. Without
	 * an audio file of at least 1000 bytes the user only gets a toast.
	 */
	public void openStudyMode(int index) {
		File file = new File(mp3Path);
		if (file.exists() && file.length() >= 1000) {
			try {
				// Releases this screen's player before the practice screen opens, and copies the
				// current loop and speed preferences into ArticalDetail's static fields.
				if (null != player) {
					player.release();
					player = null;
				}
			} catch (Exception e) {
			}
			ArticalDetail.readLoop = PrefUtil.getInt("read_loop", 1);
			ArticalDetail.playSpeed = PrefUtil.getFloat("play_speed", 1.0f);
			isPaused = true;

			playButton.setImageResource(R.drawable.simple_media_ext_play_btn);
			Intent intent = new Intent();
			
			if(index==0){
				intent.setClass(VoaInfoContent.this, ModelFollowRead.class);
			}else if(index==1){
				intent.setClass(VoaInfoContent.this, ModelWriteRead.class);
			}else{
				intent.setClass(VoaInfoContent.this, ModelReciteRead.class);
			}
			Bundle bundle = new Bundle();
			bundle.putString("title", recordList.get(recordPosition).getTitleEn());
			bundle.putString("title_zh", recordList.get(recordPosition).getTitleZh());
			// The cast only works while lrcList is Serializable at runtime; parseLrcFile always
			// creates an ArrayList, which is.
			bundle.putSerializable("list", (Serializable) lrcList);
			bundle.putString("mp3path", mp3Path);
			intent.putExtras(bundle);
			startActivity(intent);
			onStudyModeOpened();
			return;
		}else{
			showToast("请先下载后再进行学习");
		}
	}

	@Override
	public void onProgress(int postion, int duration) {
		// Ignores the callback arguments and reads position and duration straight from the media
		// player. While isPaused is set, each tick pauses playback again.
		try {
			if (isPlayerReady()) {
				currentPosition = player.mediaPlayer.getCurrentPosition();
				totalDuration = player.mediaPlayer.getDuration();
				if (isPaused) {
					player.pause();
				}

				currentTimeText.setText(CommonUtil.formatTime(currentPosition));
				totalTimeText.setText(CommonUtil.formatTime(totalDuration));
				// Scales milliseconds to the seek bar range; for example, with max 100, position
				// 30000 and duration 120000 this gives 25. A zero duration throws
				// ArithmeticException, which the outer catch absorbs, ending this tick.
				int curent = currentPosition * seekBar.getMax() / totalDuration;
				seekBar.setProgress(curent);
				int index = findPlayingIndex();

				int read_loop = PrefUtil.getInt("read_loop", 1);
				
				boolean segmentEnd = reachedSegmentEnd();
				// In mode 2 the sentence pauses at its end and message 108 is scheduled after
				// recite_gaps seconds (3 gives 3000 ms). Any earlier 108 is removed first, so only
				// one is pending.
				if (read_loop == 2 && index >= 0&&segmentEnd) {
					sentencePaused =  true;
					reciteWaiting = true;
					player.pauseSentence();
					handler.removeMessages(108);
					handler.sendEmptyMessageDelayed(108,
							PrefUtil.getInt("recite_gaps", 0) * 1000L);

				} else if (read_loop == 6&& index >= 0&&segmentEnd) {
					// Mode 6 pauses without scheduling a resume and rewinds the tracked position
					// to the segment start.
					sentencePaused = true;
					reciteWaiting = false;
					player.pauseSentence(); // pause
					playButton.setImageResource(R.drawable.simple_media_ext_play_btn);
					currentPosition = (int) segmentStart;
				} 
				// scroll to the corresponding line
				else if(currentIndex != index){ 
					scrollToSentence(index);
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Created lazily by the database methods below and recreated on each reload.
	 */
	private WordRememberHelper dbHelper;

	/**
	 * Operation 1 saves the record into personal_all; any other value deletes every personal_all
	 * row with that bookId.
	 */
	public void saveRecord(RecordBean record, int operation) {
		try {
			if (dbHelper == null) {
				dbHelper = new WordRememberHelper();
			}
			if (operation == 1) {
				dbHelper.save("personal_all", record, 3);
			} else {
				dbHelper.delete("personal_all", "bookId", record.getBookId() + "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void downloadAudio(String url,final int target){
		// Without usable storage, message 53 is sent and nothing is downloaded.
		if (!StorageUtil.isAvailable()) {
			handler.sendEmptyMessage(53);
			return;
		} else {
			String saveFileName=mp3Path;
			// Target 1 saves to the transcript path; any other target saves to the audio path.
			if (target == 1)
				saveFileName =elyPath;
			com.lidroid.xutils.HttpUtils httpUtils=new com.lidroid.xutils.HttpUtils();
			downloadTask = httpUtils.download(
					url, saveFileName, false, false,
					new VoaDownloadCallback(this, target));
		}
	}

	@Override
	public void onCompletion(boolean fromUser) {
		// A user-driven completion replays from the last sentence with the looping player
		// instance; a natural end moves on through playNext.
		if (fromUser) {
			try {
				segmentStart =lrcList.get(lrcList.size() - 1).getTime();
				player = AudioPlayerManager.getLoopInstance();
				player.setListener(this);
				player.playRange(mp3Path,segmentStart);
				playButton.setImageResource(R.drawable.simple_media_ext_pause_btn);
				seekBar.setProgress(1);
			} catch (Exception e) {
			}
		} else {
			playNext();
		}
	}

	/**
	 * Any status other than -1 from find counts as saved; an exception reports not saved.
	 */
	public boolean isRecordSaved(String bookId) {
		boolean saved = false;
		try {
			if (dbHelper == null) {
				dbHelper = new WordRememberHelper();
			}
			int status = dbHelper.find("personal_all", 3, bookId);
			if (status != -1) {
				saved = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return saved;
	}

	/**
	 * Maps a seek bar percentage to a sentence index. With duration 200000 and progress 25, len is
	 * 50000 ms; for sentence starts of 0, 40000 and 60000 this returns 1. Positions before the
	 * first start give 0, and positions past the last start give the last index. The method
	 * returns 0 while the player is preparing or has no media player.
	 */
	public int findSentenceIndex(int progress) {
		int index = 0, I = 0;
		try {
			if (player.preparing) {
				index = I;
				return index;
			}
			if (player.mediaPlayer == null) {
				index = I;
				return index;
			}
			int len = (int) (player.mediaPlayer.getDuration() * (progress * 0.01));
			for (int i = 0; i < lrcList.size(); i++) {
				if (i < lrcList.size() - 1) {
					if (len >= lrcList.get(i).getTime()
							&& len < lrcList.get(i + 1).getTime()) {
						I = i;
						break;
					}

					else if (len < lrcList.get(i).getTime() && i == 0) {
						I = i;
						break;
					} else {
						I = i;
					}
				} else if (i == lrcList.size() - 1) {
					if (len > lrcList.get(i).getTime()) {
						I = i;
					}
				}
			}
		} catch (Exception e) {
			index = I;
		}
		index = I;
		return index;
	}

	@Override
	public void showError(String text) {

		// Shows the error image, wires the refresh button and puts the message into the toolbar
		// title view.
		ImageButton refreshBtn = (ImageButton) findViewById(R.id.iv_refrsh);
		TextView loadTextView = (TextView) findViewById(R.id.toolbar_title);

		ImageButton errorImageButton = (ImageButton) findViewById(R.id.iv_errorImg);
		errorImageButton.setVisibility(View.VISIBLE);
		refreshBtn.setOnClickListener(new VoaRefreshClickListener(this));
		loadTextView.setText(text);
	}

	/**
	 * Swaps the play button for the arc progress view, which restarts at 1, and swaps it back when
	 * show is false.
	 */
	public void showLoading(boolean show) {
		if (show) {
			playButton.setVisibility(View.GONE);
			loadProgress.setVisibility(View.VISIBLE);
			loadProgress.setProgress(1);
		} else {
			playButton.setVisibility(View.VISIBLE);
			loadProgress.setVisibility(View.GONE);
		}
	}

	@SuppressLint("NewApi")
	public void scrollToSentence(int index) {
		try {
			// Skips the jump to the last line until playback has actually reached that sentence's
			// start.
			if (index == lrcList.size() - 1 && currentPosition < lrcList.get(index).getTime()) {
				return;
			}
			// Places the row about a fifth of the list height below the top; for example, a 900 px
			// list gives a 200 px offset with a 666 ms animation. Before API 11 it jumps without
			// animation.
			int maoff = popListView.getHeight();
			if (CommonUtil.isApiAtLeast(11)) {
				popListView.smoothScrollToPositionFromTop(index,
						(int) (maoff / 4.5), 666);
			} else {
				popListView.setSelectionFromTop(index, 0);
			}
			// Message 18 is also sent when the display mode changes.
			handler.sendEmptyMessage(18);
		} catch (Exception e) {
		}
	}

	public void parseLrcFile(String lrcName) {

		BufferedReader reader = null;

		try {

			LrcBean lrcBean = null;
			lrcList = new ArrayList<LrcBean>();
			reader = new BufferedReader(new FileReader(lrcName));
			String content = null;

			while ((content = reader.readLine()) != null) {
				// a broken line is skipped, the rest of the file is still read
				try {
					content = content.trim();
					if (content.equals("")) {
						continue;
					}
					if (content.startsWith("[") && !content.contains("www.")) {
						// The previous sentence is kept only if it has English text, and its start
						// time becomes the end time of the entry before it. As a result, each
						// entry ends where the next kept entry starts.
						if ((lrcBean != null) && (CommonUtil.isNotEmpty(lrcBean.getEn()))) {
							if ((lrcList.size()) >= 1) {
								lrcList.get(lrcList.size() - 1).setEndTime(
										lrcBean.getTime());
							}
							lrcList.add(lrcBean);
						}

						lrcBean = new LrcBean();

						int index = content.indexOf("]");
						String timeSrc = content.substring(0, index + 1);
						lrcBean.setTimeSrc(timeSrc);
						lrcBean.setTime(parseTime(timeSrc));
						lrcBean.setEn(content.substring(index + 1,
								content.length()));
					} else if (!content.startsWith("[")) {
						if (lrcBean != null) {
							lrcBean.setZh(content);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Flushes the final sentence under the same rule; its own end time is never set here.
			if ((lrcBean != null) && (lrcBean.getEn() != null)
					&& (lrcBean.getEn().trim().length() >= 1)) {
				if ((lrcList.size()) >= 1)
					lrcList.get(lrcList.size() - 1).setEndTime(lrcBean.getTime());
				lrcList.add(lrcBean);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
				}
			}
		}

	}

	@Override
	public void onSpeedChanged(int position) {
		// Position 1 resets the speed to 1.0 and stores it; every position restarts the player.
		if (position == 1) {
			playSpeed = 1.0f;
			PrefUtil.putFloat("play_speed", playSpeed);
			startPlayer();
		} else {
			startPlayer();
		}
	}

	public void updateFavoriteIcon() {
		try {
			if (isRecordSaved(recordList.get(recordPosition)
					.getBookId())) {
				isFavorite = true;
				favoriteButton.setImageResource(R.drawable.ic_titlebar_collect);
			} else {
				isFavorite = false;
				favoriteButton.setImageResource(R.drawable.ic_titlebar_uncollect);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onDisplayModeChanged(int type) {
		try {
			handler.sendEmptyMessage(18);
			// A show_zhen value of 0 shows "全" (both languages), 1 shows "英", and any other value
			// shows "中".
			int show = PrefUtil.getInt("show_zhen", 0);
			displayModeButton.setSubText(show == 0 ? "全" : PrefUtil.getInt("show_zhen", 1) == 1 ? "英"
					: "中");
		} catch (Exception e) {
		}

	}

	@Override
	protected void reload() {
		// Reloads the current lesson and replaces the database helper.
		loadVoa();
		dbHelper = new WordRememberHelper();
	}

	public void seekToSentence(int index) {
		try {
			currentPosition =(int) lrcList.get(index).getTime();
			int read_loop = PrefUtil.getInt("read_loop", 1);
			// Only loop modes 2 and 6 track a segment. The last sentence gets a segmentEnd of 0,
			// because no later start exists.
			if (read_loop == 2 ||read_loop == 6) {
				try {
					currentIndex = index;
					if (index == lrcList.size() - 1) {
						segmentStart = lrcList.get(index).getTime();
						segmentEnd = 0.0f;
					} else {
						segmentStart = lrcList.get(index).getTime();
						segmentEnd = lrcList.get(index + 1)
								.getTime();
					}
				} catch (Exception e) {
				}
			}
			// Seeks directly while audio is playing. Otherwise it sends message 990 and stores the
			// target in startPosition, which startPlayer then seeks to.
			if (player != null && player.mediaPlayer.isPlaying()) {
				player.mediaPlayer.seekTo(currentPosition);
			} else {
				handler.sendEmptyMessage(990);
				startPosition =currentPosition;
			}
			scrollToSentence(index);
		} catch (Exception e) {
		}

	}

	/**
	 * When set, saveCurrentRecord stores this instead of the current lesson; loadVoa clears it.
	 */
	RecordBean pendingRecord;

	/**
	 * Writes the lesson into record_all, using pendingRecord in preference to the current list
	 * entry.
	 */
	public void saveCurrentRecord() {
		try {
			RecordBean record =pendingRecord == null ? recordList.get(recordPosition) : pendingRecord;
			if (dbHelper == null) {
				dbHelper = new WordRememberHelper();
			}
			dbHelper.save("record_all", record, 3);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void bindViews() {
		mediaTopLayout = (LinearLayout) findViewById(R.id.ll_media_top);
		seekBar = (HintSeekBar) findViewById(R.id.sbar_progress);
		playButton = (ImageButton) findViewById(R.id.sbar_player_play_btn);
		backButton = (ImageButton) findViewById(R.id.media_back);

		currentTimeText = (TextView) findViewById(R.id.sbar_textview_currentime);
		totalTimeText = (TextView) findViewById(R.id.sbar_textview_alltime);
		loadProgress = (ArcLoadProgress) findViewById(R.id.media_loading);
		previousButton = (ImageButton) findViewById(R.id.sbar_pre);
		seekBackButton = (ImageButton) findViewById(R.id.sbar_seekleft_btn);
		fastForwardButton = (ImageButton) findViewById(R.id.sbar_seekright_btn);

		nextButton = (ImageButton) findViewById(R.id.sbar_next);

		speedButton = (ImageTextButton) findViewById(R.id.itb_speed_setter);
		loopButton = (ImageTextButton) findViewById(R.id.itb_loop_switch);
		displayModeButton = (ImageTextButton) findViewById(R.id.itb_media_display_mode);

		followButton = (ImageTextButton) findViewById(R.id.itb_follow);
		writeButton = (ImageTextButton) findViewById(R.id.itb_write);
		reciteButton = (ImageTextButton) findViewById(R.id.itb_recite);

		// The speed button is only clickable on API 16 and above.
		if (CommonUtil.isApiAtLeast(16)) {
			speedButton.setClickable(true);
		} else {
			speedButton.setClickable(false);
		}
		speedButton.setSubText(PrefUtil.getFloat("play_speed", 1.0f) + "X");
		displayModeButton.setText("中英");
		displayModeButton
				.setSubText(PrefUtil.getInt("show_zhen", 0) == 0 ? "全"
						: PrefUtil.getInt("show_zhen", 1) == 1 ? "英"
								: "中");
		// Starts with the pause icon, matching the expectation that playback begins once content
		// loads.
		playButton.setImageResource(R.drawable.simple_media_ext_pause_btn);
	}

	public void bindListeners() {
		menuButton.setVisibility(View.VISIBLE);
		menuButton.setImageResource(R.drawable.voa_more);
		menuButton.setOnClickListener(new VoaMenuClickListener(this));
		followButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStudyMode(0);
			}
		});
		writeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openStudyMode(1);
			}
		});
		reciteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openStudyMode(2);
			}
		});
		// The hint listener supplies the time text, while the change listener handles actual
		// seeking.
		seekBar.setOnProgressChangeListener(this);
		seekBar.setOnSeekBarChangeListener(new VoaSeekBarChangeListener(this));

		playButton.setOnClickListener(new VoaPlayClickListener(this));

		displayModeButton.setOnClickListener(new VoaDisplayModeClickListener(this));
		// Tapping a transcript row seeks to that sentence, because row positions match lrcList
		// indexes.
		popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {

					seekToSentence(position);
			}
		});
		previousButton.setOnClickListener(new VoaPreviousClickListener(this));

		loopButton.setOnClickListener(new VoaLoopClickListener(this));

		speedButton.setOnClickListener(new VoaSpeedClickListener(this));

		seekBackButton.setOnClickListener(new VoaSeekBackClickListener(this));
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				playNext();
			}
		});
		fastForwardButton.setOnClickListener(new VoaSeekForwardClickListener(this));

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				VoaInfoContent.this.finish();
			}
		});
	}

	/**
	 * Restarts playback of the current audio file. A startPosition of 0 means resume at
	 * currentPosition; any other value is the seek target, and it is cleared afterwards. After
	 * loadVoa it is 1, so a fresh lesson starts at 1 ms. On failure the icon reverts to play.
	 */
	public void startPlayer() {
		try {
			resetPlayer();
			sentencePaused = false;
			player = AudioPlayerManager.getInstance();
			player.setListener(this);
			player.play(mp3Path);
			playButton.setImageResource(R.drawable.simple_media_ext_pause_btn);
			if (startPosition == 0) {
				player.mediaPlayer.seekTo(currentPosition);
			} else {
				player.mediaPlayer.seekTo(startPosition);
			}
			startPosition = 0;
		} catch (Exception e) {
			e.printStackTrace();
			playButton.setImageResource(R.drawable.simple_media_ext_play_btn);
		}
	}

	/**
	 * Builds "voa" plus the bookId as the file base name and resets all position and index state
	 * before anything loads.
	 */
	public void loadVoa() {
		description = recordList.get(recordPosition).getDesc();

		folderPath = AppConfig.voaPath;
		fileBaseName = "voa"+ recordList.get(recordPosition).getBookId();

		elyPath = folderPath + fileBaseName + ".ely";
		mp3Path = folderPath + fileBaseName + ".eng";

		currentPosition = 0;
		startPosition = 1;
		currentIndex = 0;
		playingIndex = 0;
		sentencePaused = false;

		if (pendingRecord != null)
			pendingRecord = null;
		titleText.setText(recordList.get(recordPosition).getTitleEn());
		emptyLayout.showLoading();
		File elyFile = new File(elyPath);
		// An existing transcript goes straight to message 1. Without a network an error view is
		// shown; otherwise the loading state starts along with a background download.
		if (elyFile.exists() && elyFile.length() >= 500) {
			handler.sendEmptyMessage(1);
		} else {
			if (!NetworkUtil.isNetworkAvailable(this)) {
				emptyLayout.showError();
				emptyLayout.setEmptyText(R.string.download_internet_exception);
				showEmptyImage(R.drawable.ic_empty_shopping_cart, R.string.download_internet_exception);
			} else {
				showLoading(true);
				startDownload();
			}
		}
	}

	public void startDownload() {
		new Thread(new VoaDownloadRunnable(this)).start();
	}

	/**
	 * currentIndex first takes the previous playingIndex, and then playingIndex is recomputed. The
	 * comparisons are strict and the loop stops before the last sentence, so a position exactly on
	 * a start, or inside the final sentence, keeps the old index. The method returns -1 when there
	 * is no player.
	 */
	public int updateCurrentIndex() {
		currentIndex = playingIndex;
		try {
			if (player == null)
				return -1;
			if (player.mediaPlayer == null)
				return -1;

			if (player.mediaPlayer.isPlaying()) {
				currentPosition = player.mediaPlayer.getCurrentPosition();
				duration = player.mediaPlayer.getDuration();
				if (currentPosition < duration) {
					for (int i = 0; i < lrcList.size() - 1; i++) {
						if (currentPosition > lrcList.get(i).getTime()
								&& currentPosition < lrcList.get(i + 1)
										.getTime()) {
							playingIndex = i;
							break;
						}
					}
				}

			}

		} catch (Exception e) {
		}
		return playingIndex;
	}

	public void cancelDownload(){
		try {
			// Calls both cancel variants on the same task.
			if(downloadTask!=null){
				downloadTask.cancel(true);
				downloadTask.cancel();
			}
		} catch (Exception e) {
		}
	}
	
	public void releasePlayer() {
		try {
			stopPlayer();
			// Clears the keep-screen-on flag that onCreate adds.
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}
		setContentView(R.layout.activity_voa_content);
		Bundle bundle = getIntent().getExtras();
		// Expects "data" to hold the lesson list and "position" the starting index; every opening
		// of the screen forces read_loop back to 1.
		recordList = (List<RecordBean>) bundle.getSerializable("data");
		recordPosition = bundle.getInt("position", 0);

		PrefUtil.putInt("read_loop", 1);

		setupTitle(R.string.empty_toast_refrsh);
		titleText = (TextView) findViewById(R.id.toolbar_title);
		subtitleText = (TextView) findViewById(R.id.subtitle);
		subtitleText.setText(getResources().getString(
				R.string.empty_toast_refrsh));
		AudioPlayerManager.isForeground = true;
		startPosition = 1;
		isPaused = false;
		ArticalDetail.readLoop = 0;
		ArticalDetail.playSpeed = 1.0f;

		// Stored 1 becomes 2 and 2 becomes 3. At 3 or more, if the named package is missing, a tip
		// is shown and the counter resets to 1; if the package is installed, the counter stays put
		// and no tip appears.
		int first_voa = PrefUtil.getInt("first_voa", 1);
		if (first_voa >= 3) {
			if (!CommonUtil.isAppInstalled(VoaInfoContent.this,
					"com.example.voaenglish")) {
				CommonUtil.showTip(VoaInfoContent.this,
						R.string.open_english_view);
				PrefUtil.putInt("first_voa", 1);
			}
		} else {
			first_voa++;
			PrefUtil.putInt("first_voa", first_voa);
		}

		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		// popListView must be assigned before bindListeners runs, because it attaches the row
		// click listener.
		popListView = (PopListView) findViewById(R.id.pullListView);
		popListView.host = (this);
		emptyLayout.setInfoView(popListView);
		emptyLayout.showLoading();
		
		favoriteButton.setVisibility(View.VISIBLE);
		favoriteButton.setImageResource(R.drawable.ic_titlebar_collect);
		
		favoriteButton.setOnClickListener(new VoaFavoriteClickListener(this));

		((RelativeLayout) this.findViewById(R.id.topview))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// consumes the click so it does not reach the views below
					}
				});
		// Views are looked up before listeners are attached to them, so this order must hold.
		bindViews();
		bindListeners();
	}

	@Override
	public void onDestroy() {
		// Stops the download and player, then removes pending handler messages (such as a delayed
		// 108) so none run after destruction.
		cancelDownload();
		super.onDestroy();
		releasePlayer();
		if(handler!=null)
			handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onResume() {
		try {
			AudioPlayerManager.isForeground = true;
			// Pauses audio that is still playing unless isPaused is set.
			if (player != null && player.mediaPlayer != null) {
				if (player.mediaPlayer.isPlaying()) {
					if (!isPaused)
						player.pause();
				}
			}
		} catch (Exception e) {
		}

		super.onResume();
	}

	@Override
	protected void onStop() {
		// Stops audio whenever the screen leaves view and marks the app as not in the foreground.
		super.onStop();
		try {
			AudioPlayerManager.isForeground = false;
			if (player != null)
				player.stop();
		} catch (Exception e) {
		}
	}

	/**
	 * Stops, resets the icon and releases the player, leaving it null for the next startPlayer.
	 */
	public void stopPlayer() {
		try {
			AudioPlayerManager.isForeground = false;
			if (null != player) {
				player.stop();
				playButton.setImageResource(R.drawable.simple_media_ext_play_btn);
				player.release();
				player = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Mode 4 picks a random lesson, which may be the current one. Mode 1 advances and stops after
	 * the last lesson; mode 5 wraps to index 0. For example, with 5 lessons at position 4, mode 1
	 * stops and mode 5 loads lesson 0. Any other mode only resets the player and the labels.
	 */
	public void playNext() {
		try {
			int loop=PrefUtil.getInt("read_loop", 1);
			
			if (loop== 4 || loop == 1 || loop == 5) {
				if (loop == 4) {
					Random rand = new Random();
					int index = rand.nextInt(recordList.size());
					recordPosition = index;
					loadVoa();
				} else if (recordPosition >= 0) {
					boolean passed = false;
					if (recordPosition < recordList.size() - 1) {
						recordPosition++;
						passed = true;
					} else {
						if (loop == 5) {
							recordPosition = 0;
							passed = true;
						}
					}
					if (passed) {
						loadVoa();
						// After moving to another lesson, the loop mode returns to 1 and its label
						// is reset.
						loopButton.setText(R.string.label_loop);
						PrefUtil.putInt("read_loop", 1);
					} else {
						seekBar.setProgress(0);
						player.release();
						player = null;
						currentTimeText.setText("00:00");
						totalTimeText.setText("--:--");
						currentPosition = 0;
						playButton.setImageResource(R.drawable.simple_media_ext_play_btn);
					}
				} else {
					seekBar.setProgress(0);
					player.release();
					player = null;
					currentTimeText.setText("00:00");
					totalTimeText.setText("--:--");
					currentPosition = 0;
					playButton.setImageResource(R.drawable.simple_media_ext_play_btn);
					// A negative recordPosition is reported as a load failure.
					showMessage(R.string.voa_load_failed);
				}

			} else {
				// Modes other than 1, 4 and 5 end playback here without loading another lesson.
				seekBar.setProgress(0);
				player.release();
				player = null;
				currentTimeText.setText("00:00");
				totalTimeText.setText("--:--");
				currentPosition = 0;
				playButton.setImageResource(R.drawable.simple_media_ext_play_btn);
			}
		} catch (Exception e) {

		}
	}
}
