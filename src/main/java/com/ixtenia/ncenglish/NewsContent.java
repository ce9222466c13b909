/*
 * Runs a listening page that plays one record's audio with its timed English and Chinese
 * subtitles, taken from a list of records passed in the intent. onCreate reads the list and start
 * index, binds views and attaches listener objects that each hold this activity. loadArticle
 * builds the file paths from the current record's book id, then either signals the handler with
 * message 1 when a subtitle file is already on disk or starts a loader thread. parseLrcFile turns
 * the subtitle file into lrcList. Player callbacks (onProgress, getCurrentSentenceIndex) map the
 * audio position to a sentence and scroll the list. The "read_loop" preference decides what
 * playNext does when a track ends, and pendingIndex, currentPosition, seekOffset and
 * playerController are state shared with the handler and listeners.
 */
package com.ixtenia.ncenglish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.simple.widget.media.AudioPlayerManager;
import com.simple.widget.media.ProgressListener;
import com.ixtenia.ncenglish.adapter.LrcAdapter;
import com.ixtenia.ncenglish.base.LrcPlayerActivity;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.FileUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.ArcLoadProgress;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.HintSeekBar;
import com.ixtenia.ncenglish.widget.ImageTextButton;
import com.ixtenia.ncenglish.widget.PopListView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 听力内容页面(中英文同时显示)
 */
@SuppressLint("HandlerLeak")
public class NewsContent extends LrcPlayerActivity implements ProgressListener,
		HintSeekBar.OnSeekBarHintProgressChangeListener {

	String description;
	RecordBean currentRecord;
	LrcAdapter lrcAdapter;
	EmptyLayout emptyLayout;
	ArcLoadProgress loadProgress;
	List<RecordBean> records;
	private LocalDbDao recordDao;
	public PopListView lrcListView;
	/**
	 * 音频下载实体引用
	 */
	private HttpHandler<File> downloader;
	int downloadProgress;
	/**
	 * Last duration read by getCurrentSentenceIndex, used there only to check that the position
	 * lies inside the track.
	 */
	private int duration2 = 0;
	String baseDir = "";
	String bookPrefix = "";
	boolean paused = false;
	boolean firstLoad = true;
	public boolean isVisible = false;
	/**
	 * Set by loadArticle for the current record; downloadFile writes to this path or to lyricPath
	 * depending on its type argument.
	 */
	String mp3Path = "";
	String lyricPath = "";
	/**
	 * 当前语音是否被收藏
	 */
	boolean isFavorite = false;
	/**
	 * Messages sent to it from this class are 1 (subtitle file already present), 18 (after a
	 * scroll or position change), 53 (storage unavailable) and 990 (seek requested while not
	 * playing).
	 */
	Handler handler = new NewsContentHandler(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keep-screen-on flag is best effort, so a failure here does not abort creation;
		// cleanupPlayer clears it again.
		try {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}
		setContentView(R.layout.article_detail);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		
		// Unchecked cast; records must be non-null because loadArticle and playNext index it with
		// pendingIndex.
		records = (List<RecordBean>) bundle.getSerializable("data");
		pendingIndex = bundle.getInt("position", 0);
		fontSize = PrefsHelper.getFloatPref("fontsize", 19.5f);
		// Loop mode is reset to 1 on every entry, which playNext treats as moving to the next
		// record and stopping after the last one.
		PrefsHelper.putIntPref("read_loop", 1);
		
		this.initTitleBar(R.string.title_listener);
		
		AudioPlayerManager.progressEnabled = true;
		
		// A nonzero seekOffset makes the first startPlayback seek to 1 instead of resuming from
		// currentPosition.
		this.seekOffset = 1;
		this.isLooping = false;
		
		// These static fields are shared with the study screens; openStudyActivity overwrites them
		// from preferences before launching one.
		ArticalDetail.playSpeed2 = 0;
		ArticalDetail.readSpeed = 1.0f;
		
		// 多次进入后提示安装配套的VOA应用
		int openCount = PrefsHelper.getIntPref("first_voa", 1);
		// The counter is stored starting at 1 and goes up once per visit, so the first and second
		// visits store 2 and 3 and the third visit shows the prompt and resets it to 1. If the
		// package is installed, the count stays at 3 and is checked on every visit.
		if (openCount >= 3) {
			if (!CommonUtils.isPackageInstalled(this, "com.ixtenia.voaenglish")) {
				CommonUtils.showConfirmDialog(this, R.string.install_voa3);
				PrefsHelper.putIntPref("first_voa", 1);
			}
		} else {
			openCount++;
			PrefsHelper.putIntPref("first_voa", openCount);
		}
		
		emptyLayout = (EmptyLayout) this.findViewById(R.id.error_layout);
		lrcListView = (PopListView) this.findViewById(R.id.lv_lrc);
		lrcListView.activity = this;
		emptyLayout.setInfoView(lrcListView);
		emptyLayout.showLoading();
		
		btnPlay.setVisibility(View.VISIBLE);
		// The title-bar button acts as the favorite toggle; refreshFavoriteIcon later switches its
		// icon to match the stored state.
		btnPlay.setImageResource(R.drawable.toolbar_favorite1);
		btnPlay.setOnClickListener(new FavoriteClickListener(this)) ;
		
		RelativeLayout layout = (RelativeLayout) this.findViewById(R.id.rl_compat);
		layout.setOnClickListener(new ScrollToTopClickListener(this));
		this.bindViews();
		this.setListeners();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		cleanupPlayer();
	}
	
	public void cleanupPlayer() {
		try {
			releasePlayer(); 
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}
				
	}
	
	@Override
	protected void onResume() {
		try {
			AudioPlayerManager.progressEnabled = true;
			
			// The timer restarts only while audio is still playing and no study screen has taken
			// over (isLooping is set true by openStudyActivity).
			if (playerController != null && playerController.mediaPlayer != null
					&& playerController.mediaPlayer.isPlaying() && !this.isLooping) {
				playerController.startProgressTimer();
			}
			
		} catch (Exception e) {
		} 
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		try {
			// Turning off progress and cancelling timers stops onProgress callbacks while the page
			// is hidden; onResume turns them back on.
			AudioPlayerManager.progressEnabled = false;
			if (playerController != null) {
				playerController.cancelTimers();
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	protected void initViewsAndEvents() {

		// recordDao is created after loadArticle, which is why isFavorite and setFavorite create
		// it lazily when it is still null.
		this.loadArticle();
		this.recordDao = new LocalDbDao(); //保存记录的DAO
	}
	
	@Override
	public void initTitleBar(String title) {
		ImageButton button = (ImageButton) this.findViewById(R.id.btn_back);
		TextView view = (TextView) this.findViewById(R.id.title);
		((ImageButton) this.findViewById(R.id.btn_right)).setVisibility(View.VISIBLE);
		button.setOnClickListener(new BackClickListener(this));
		view.setText(title);
	}
	
	/**
	 * 绑定视图
	 */
	public void bindViews() {
		controlLayout = (LinearLayout) this.findViewById(R.id.controlLayout);
		progressBar = (HintSeekBar) this.findViewById(R.id.progressBar);
		playPauseButton = (ImageButton) this.findViewById(R.id.playPauseButton);
		prevButton = (ImageButton) this.findViewById(R.id.prevButton);
		
		currentTimeText = (TextView) this.findViewById(R.id.currentTimeText);
		totalTimeText = (TextView) this.findViewById(R.id.totalTimeText);
		loadProgress = (ArcLoadProgress) this.findViewById(R.id.loadProgress);
		
		favoriteButton = (ImageButton) this.findViewById(R.id.favoriteButton);
		lockButton = (ImageButton) this.findViewById(R.id.lockButton);
		listButton = (ImageButton) this.findViewById(R.id.playlistButton);
		repeatButton = (ImageButton) this.findViewById(R.id.repeatButton);
			
		speedButton = (ImageTextButton) this.findViewById(R.id.ibtn_speed);
		loopButton = (ImageTextButton) this.findViewById(R.id.ibtn_loop);
		sleepButton = (ImageTextButton)this.findViewById(R.id.ibtn_sleep);
		
		lrcButton = (ImageTextButton)this.findViewById(R.id.ibtn_lrc);
		zhenButton = (ImageTextButton)this.findViewById(R.id.ibtn_zhen);
		
		fontButton = (ImageTextButton)this.findViewById(R.id.ibtn_fontSize);
		
		// 变速播放仅在较新的系统上可用
		if (CommonUtils.isSdkAtLeast(16)) {
			speedButton.setClickable(true);
		} else {
			speedButton.setClickable(false);
		}
		speedButton.gridText(String.valueOf(PrefsHelper.getFloatPref("play_speed", 1.0f))+"X");
		sleepButton.setText("中英");
		// show_zhen 0 shows "全", 1 shows "英" and any other value shows "中". The second read is
		// reached only when the first returned nonzero.
		sleepButton.gridText(PrefsHelper.getIntPref("show_zhen", 0) == 0 ? "全": PrefsHelper.getIntPref("show_zhen", 1) == 1 ? "英" : "中");
		
		playPauseButton.setImageResource(R.drawable.ic_media_pause);
	}
	
	/**
	 * 设置事件处理
	 */
	public void setListeners() {
		
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.toolbar_openv);
		btnRight.setOnClickListener(new OpenAppClickListener(this));
		
		lrcButton.setOnClickListener(new PlaybackModeOffClickListener(this));
		zhenButton.setOnClickListener(new PlaybackModeTwoClickListener(this));
		fontButton.setOnClickListener(new PlaybackModeOneClickListener(this));
		progressBar.setOnProgressChangeListener(this);
		progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
		playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
		sleepButton.setOnClickListener(new ContentActionClickListener(this));
		lrcListView.setOnItemClickListener(new ItemSelectListener(this));
		favoriteButton.setOnClickListener(new PanelToggleClickListener(this));
		loopButton.setOnClickListener(new TranslateClickListener(this));
		speedButton.setOnClickListener(new ProgressAdjustClickListener(this));
		lockButton.setOnClickListener(new PrevSentenceClickListener(this));
		repeatButton.setOnClickListener(new NextSentenceClickListener2(this));
		listButton.setOnClickListener(new SingleLoopToggleClickListener(this));
		prevButton.setOnClickListener(new OptionsDialogClickListener(this));	
	}
	
	/**
	 * Needs the audio file to exist with at least 1000 bytes. It releases the local player so the
	 * study screen can play alone, copies loop mode and speed into the shared statics, and sets
	 * isLooping so onResume will not restart the progress timer. type 0 opens follow-read, type 1
	 * opens dictation and any other value opens recitation.
	 */
	public void openStudyActivity(int type) {
		File file2 = new File(mp3Path);
		if(file2.exists() && file2.length()>=1000){
			 try {
				 if (playerController != null) {
					 playerController.release();
					 playerController = null;
				} 
			} catch (Exception e) {
			}
			 ArticalDetail.playSpeed2 = PrefsHelper.getIntPref("read_loop",1);
			 ArticalDetail.readSpeed = PrefsHelper.getFloatPref("play_speed",1.0f);
			 this.isLooping = true;
			 playPauseButton.setImageResource(R.drawable.ic_media_play);
			 
			 Intent intent = new Intent();
			 if(type == 0){
				 intent.setClass(this, ModelFollowRead.class);//跟读模式
			 }else if(type == 1){
				 intent.setClass(this, ModelWriteRead.class);//默写
			 }else{
				 intent.setClass(this, ModelReciteRead.class);
			 }			
			Bundle bundle = new Bundle();
			bundle.putString("title", records.get(pendingIndex).getTitleEn());
			bundle.putString("title_zh", records.get(pendingIndex).getTitleZh());
			// lrcList is built as an ArrayList by parseLrcFile, which satisfies the Serializable
			// cast.
			bundle.putSerializable("list", (Serializable) lrcList);
			bundle.putString("mp3path", mp3Path);
			intent.putExtras(bundle);
			
			startActivity(intent);
			this.onStartAnim();
		}else{
			this.showToast("请先下载后再进行学习");
		}
	}
	
	@SuppressLint("NewApi")
	public void scrollToSentence(int index) {
		try {
			// For the last sentence, the scroll waits until playback reaches its start time; any
			// other index scrolls at once.
			if (index != lrcList.size() - 1 || currentPosition >= lrcList.get(index).getTime()) {
				int height = 0;
				height = lrcListView.getHeight();
				if (CommonUtils.isSdkAtLeast(11)) {
					// The row is placed height/4.5 below the top, for example about 200 px in a
					// 900 px list, and the scroll is animated over 666 ms. Before API 11 it jumps
					// straight to the top.
					lrcListView.smoothScrollToPositionFromTop(index, (int) (height/4.5), 666);
				} else {
					lrcListView.setSelectionFromTop(index, 0);
				}
				handler.sendEmptyMessage(18);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 加载字幕文件信息
	 * @param path
	 */
	public void parseLrcFile(String path) {

		BufferedReader reader = null;		
		String line = null;
		// The list is replaced before reading, so a failed read leaves a partial or empty list
		// rather than the previous article's sentences.
		this.lrcList = new ArrayList<LrcBean>();
		LrcBean lrc = null;
		
		try {
			reader = new BufferedReader(new FileReader(path));
			while ((line = reader.readLine()) != null) {
				// 单行解析出错时跳过该行继续读取
				try {
					line = line.trim();
					if (line.equals("")) {
						continue;
					} else if (!line.startsWith("[") || line.contains("www.")){
						if (!line.startsWith("[") && lrc != null) {
							lrc.setZh(line);
						}
					} else {
						if (lrc != null && CommonUtils.isNotEmpty(lrc.getEn())) {
							if (this.lrcList.size() >= 1) {
								this.lrcList.get(this.lrcList.size() - 1).setEndTime(lrc.getTime());
							}
							this.lrcList.add(lrc);
						}

						lrc = new LrcBean();

						int start = line.indexOf("]");
						// Without a "]" the index is -1, so the time source is empty and the whole
						// line becomes the English text.
						String timeSrc = line.substring(0, start + 1);
						lrc.setTimeSrc(timeSrc);
						lrc.setTime(parseTime(timeSrc));
						lrc.setEn(line.substring(start + 1, line.length()));
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			// 读完后补上最后一句
			if(lrc != null && lrc.getEn()!=null && lrc.getEn().trim().length()>=1){
				if(lrcList.size()>=1){
					lrcList.get(lrcList.size()-1).setEndTime(lrc.getTime());
				}
				this.lrcList.add(lrc);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {

			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ignored) {
				}
			}
		}
	}
	
	public void setLoading(boolean loading) {
		if (loading) {
			playPauseButton.setVisibility(View.GONE);
			loadProgress.setVisibility(View.VISIBLE);
			// The arc indicator replaces the play button while content loads and restarts from 1.
			loadProgress.setProgress(1);
		} else {
			playPauseButton.setVisibility(View.VISIBLE);
			loadProgress.setVisibility(View.GONE);
		}
	}
	
	
	@Override
	public String onHintTextChanged(HintSeekBar hintSeekBar, int progress) {
		// The seek bar hint is the raw progress value formatted as a clock string.
		return CommonUtils.formatClock(progress);
	}
	
	public void playNext() {
		try {
			// Mode 4 picks a random record, mode 1 advances and stops after the last record, mode
			// 5 advances and wraps to 0, and any other mode stops and resets the controls.
			int loopType = PrefsHelper.getIntPref("read_loop",1);
			if (loopType != 4 && loopType != 1 && loopType != 5) {
				progressBar.setProgress(0);
				playerController.release();
				playerController = null;
				this.currentTimeText.setText("00:00");
				this.totalTimeText.setText("--:--");
				this.currentPosition = 0;
				playPauseButton.setImageResource(R.drawable.ic_media_play);
				
				return;
			}
			
			if (loopType == 4) {
				pendingIndex = new Random().nextInt(records.size());
				loadArticle();
			} else {
				if (pendingIndex >= 0) {
					boolean playNext = true;
					// With 3 records and pendingIndex 2, mode 5 moves to 0 and mode 1 stops.
					if (pendingIndex < records.size() - 1) {
						pendingIndex += 1;
					} else {
						if (loopType == 5) {
							pendingIndex = 0;
						} else {
							playNext = false;
						}
					}
					
					if (playNext) {
						loadArticle();
						this.loopButton.setText(R.string.title_default);
						// After advancing, the loop mode returns to 1, so mode 5 wraps only once
						// before falling back to stopping at the end. Random mode skips this
						// reset.
						PrefsHelper.putIntPref("read_loop",1);
					} else {
						progressBar.setProgress(0);
						playerController.release();
						playerController = null;
						this.currentTimeText.setText("00:00");
						this.totalTimeText.setText("--:--");
						this.currentPosition = 0;
						playPauseButton.setImageResource(R.drawable.ic_media_play);
					}
				} else {
					progressBar.setProgress(0);
					playerController.release();
					playerController = null;
					this.currentTimeText.setText("00:00");
					this.totalTimeText.setText("--:--");
					this.currentPosition = 0;
					playPauseButton.setImageResource(R.drawable.ic_media_play);
					showToast(R.string.err_selected);
				}
			}
		} catch (Exception e) {
		}
		
		
	}
	
	
	@Override
	public void onProgress(int timer, int bufferPercent) {
		try {
			if (isPlaying()) {
				currentPosition = playerController.mediaPlayer.getCurrentPosition();
				duration = playerController.mediaPlayer.getDuration();
				if (isLooping) {
					// While isLooping is set, the timer is restarted on each tick to keep
					// callbacks coming.
					playerController.startProgressTimer();
				}

				this.currentTimeText.setText(CommonUtils.formatClock(currentPosition));
				this.totalTimeText.setText(CommonUtils.formatClock(duration));
				// Multiplying before dividing keeps precision: a max of 1000, a position of 30000
				// and a duration of 120000 give 250. A zero duration throws and is absorbed by the
				// catch.
				int newProgress = (progressBar.getMax() * currentPosition) / duration;
				progressBar.setProgress(newProgress);
				
				int loopType = PrefsHelper.getIntPref("read_loop",1);
				int currentIndex = this.updateLrcIndex();
				
				if (previousIndex != currentIndex) {
					// 单句循环时超出范围则跳回句首
					if (loopType == 2 && currentIndex >= 0 &&  isOutOfLoopRange()) {
						currentPosition = (int) this.lrcList.get(previousIndex).getTime();
						// In single-sentence loop mode (2), leaving the sentence's range seeks 30
						// ms before loopStart so the sentence replays from slightly before its
						// start.
						playerController.mediaPlayer.seekTo((int)loopStart - 30);
					} else {
						this.scrollToSentence(currentIndex);
					}
				}
			}
		} catch (Exception e) {
		}

	}
	
	@Override
	public void onSpeedIndexChanged(int spindex) {
		// Index 1 resets the speed to 1.0 and saves it. Every index restarts playback, which
		// resumes from currentPosition because seekOffset is normally 0 by then.
		if (spindex == 1) {
			playSpeed = 1.0f;
			PrefsHelper.putFloatPref("play_speed", playSpeed);
			startPlayback();
		} else{
			startPlayback();
		}
	}
	
	
	@Override
	public void onPositionChanged(int position) {
		try {
			handler.sendEmptyMessage(18);
			// The language label is refreshed from show_zhen with the same mapping as bindViews.
			sleepButton.gridText(PrefsHelper.getIntPref("show_zhen", 0) == 0 ? "全": PrefsHelper.getIntPref("show_zhen", 1) == 1 ? "英" : "中");
		} catch (Exception e) {
		} 
	}
	
	@Override
	public void onLoopChanged(boolean playSingle) {
		// true replays from the last sentence's start on the shared player instance; false hands
		// off to playNext.
		if (playSingle) {
			try {
				loopStart = this.lrcList.get(this.lrcList.size() - 1).getTime();
				playerController = AudioPlayerManager.getInstance();
				playerController.setListener(this);
				playerController.playFromPosition(mp3Path, loopStart);

				
				playPauseButton.setImageResource(R.drawable.ic_media_pause);
				progressBar.setProgress(1);
			} catch (Exception e) {
			}
		} else {
			playNext();
		}
	}
	
	public boolean isFavorite(String bookId) {
		boolean result = false;
		try {
			if (recordDao == null) {
				recordDao = new LocalDbDao();
			}
			
			// Favorites are rows of type 3 in "personal_all". A lookup result of -1 means absent,
			// and any exception also yields false.
			if (recordDao.findRecordId("personal_all", 3, bookId) != -1) result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	
	public void setFavorite(RecordBean record, int fav) {
		try {
			if (recordDao == null) {
				recordDao = new LocalDbDao();
			}
			
			// 1 saves the record as a type-3 favorite; any other value deletes every
			// "personal_all" row with this bookId.
			if (fav == 1) {
				recordDao.saveRecord("personal_all", record, 3);
			} else {
				recordDao.deleteByColumn("personal_all", "bookId", String.valueOf(record.getBookId()));
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Recreates the player for mp3Path. A nonzero seekOffset (1 on a fresh article, or a sentence
	 * time stored by seekToSentence while stopped) wins over currentPosition, and it is cleared
	 * afterwards so later restarts resume where playback left off. For example, tapping a sentence
	 * at 12000 while stopped makes the next start seek to 12000.
	 */
	public void startPlayback() {
		try {
			stopPlayback();
			paused = false;
			playerController = AudioPlayerManager.createInstance();
			playerController.setListener(this);
			playerController.play(mp3Path);
			playPauseButton.setImageResource(R.drawable.ic_media_pause);
			// 没有待跳转位置时从当前进度继续
			if(seekOffset==0){
				playerController.mediaPlayer.seekTo(currentPosition);
			}else{
				playerController.mediaPlayer.seekTo(seekOffset);
			}
			seekOffset = 0; 
		} catch (Exception e) {
		}
	}
	
	public void releasePlayer() {
		try {
			AudioPlayerManager.progressEnabled = false;
			
			if (playerController != null) {
				// Timers are cancelled before release so no progress callback reaches a released
				// player.
				playerController.cancelTimers();
				playPauseButton.setImageResource(R.drawable.ic_media_play); 
				playerController.release();
				playerController = null;
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * seek to sentence
	 * @param index
	 */
	public void seekToSentence(int index) {
		try {
			currentPosition = (int) this.lrcList.get(index).getTime();
			int loopType = PrefsHelper.getIntPref("read_loop",1);
			// In loop mode 2 the tapped sentence becomes the loop range. The last sentence gets
			// loopEnd 0 because no next start time exists.
			if (loopType == 2) {
				try {
					this.previousIndex = index;
					if (index == this.lrcList.size() - 1) {
						loopStart = this.lrcList.get(index).getTime();
						loopEnd = 0.0f;
					} else {
						loopStart = this.lrcList.get(index).getTime();
						loopEnd = this.lrcList.get(index + 1).getTime();
					}
				} catch (Exception e) {
				}
			}
			
			if (playerController != null && playerController.mediaPlayer.isPlaying()) {
				playerController.mediaPlayer.seekTo(currentPosition);
			} else {
				// When not playing, the target is kept in seekOffset for the next startPlayback to
				// use.
				this.handler.sendEmptyMessage(990);
				seekOffset = currentPosition;
			}

			scrollToSentence(index);
		} catch (Exception e) {
		}
	}
	

	/**
	 * 根据进度百分比查找对应的句子
	 */
	public int findSentenceIndex(int time) {
		int result = 0;
		int searchTime;
		int lastIndex;

		try {
			if (playerController.released) {
				return result;
			}
			
			if (playerController.mediaPlayer == null) {
				return result;
			}
			searchTime = (int) (playerController.mediaPlayer.getDuration() * (time * 0.01));
			lastIndex = 0;
		} catch (Exception e) {
			return result;
		}
		
		try {
			for (; result < this.lrcList.size(); result++) {
				if (result < this.lrcList.size() - 1) {
					if (searchTime >= this.lrcList.get(result).getTime()
							&& searchTime < this.lrcList.get(result + 1).getTime()) {
						return result;
					}
					if (searchTime < this.lrcList.get(result).getTime() && result == 0) {
						return result;
					}
					lastIndex = result;
				} else if (searchTime > this.lrcList.get(result).getTime()) {
					lastIndex = result;
				}
			}
		} catch (Exception e) {
		}
		
		return lastIndex;
	}
	
	/** 
	 * get current lrc sentence
	 * @return
	 */
	public int getCurrentSentenceIndex() {
		// The old index is saved first so callers can compare previousIndex with the result to
		// detect a sentence change.
		previousIndex = currentIndex;
		try {
			if (playerController == null || playerController.mediaPlayer == null) {
				return -1;
			}
			if (playerController.mediaPlayer.isPlaying()) {
				currentPosition = playerController.mediaPlayer.getCurrentPosition();
				duration2 = playerController.mediaPlayer.getDuration();
				if (currentPosition < duration2) {
					for (int i = 0; i < lrcList.size()-1; i++) {
						// The comparisons are strict, so a position exactly on a start time,
						// inside the last sentence or while paused leaves currentIndex unchanged.
						// -1 is returned only when there is no player.
						if (currentPosition > lrcList.get(i).getTime() && currentPosition < lrcList.get(i+1).getTime()) {
							currentIndex = i;
							break;
						}
					}
				}
			}
		} catch (Exception e) {
		}

		return currentIndex;
	}
	
	public void cancelDownload() {
		try {
			if(downloader!=null){
				// The handle stored by downloadFile is cancelled in both forms; a null handle
				// means nothing to cancel.
				downloader.cancel(true);
				downloader.cancel();
			}
		} catch (Exception e) {
		}
	}
	
	public void downloadFile(final String path,int type){
		if(!FileUtils.isStorageAvailable()){
			this.handler.sendEmptyMessage(53);
			return;
		}
		
		// type 1 saves to the subtitle path and any other type saves to the audio path. The handle
		// is kept so cancelDownload can stop it.
		String savePath = type == 1 ? lyricPath : mp3Path;
		downloader = new HttpUtils().download(path, savePath, false, false, new DownloadCallback(this,type));
	}
	
	public void loadLrcAsync(){
		// ContentLoadRunnable2 runs with this activity on a new thread, off the UI thread.
		new Thread(new ContentLoadRunnable2(this)).start();
	} 
	
	public void loadArticle() {
		description = records.get(pendingIndex).getDesc();
		baseDir = AppConfig.DATA_DIR;   
		// For example, bookId 12 gives DATA_DIR + "voa12.ely" for subtitles and DATA_DIR +
		// "voa12.eng" for audio.
		bookPrefix = "voa" +records.get(pendingIndex).getBookId();
		
		lyricPath = baseDir + bookPrefix + ".ely";
		mp3Path = baseDir + bookPrefix + ".eng";
		currentPosition = 0;
		// Positions are reset as in onCreate, so the new article starts from the beginning with
		// seekOffset 1.
		seekOffset = 1;
		previousIndex = 0;
		currentIndex = 0;
		paused = false;
		if (currentRecord != null) {
			currentRecord = null;
		}
		
		File file = new File(lyricPath);
		// A subtitle file of 500 bytes or more counts as already downloaded. Otherwise the page
		// loads it when online, or shows the no-network view.
		if (file.exists() && file.length()>= 500) {
			handler.sendEmptyMessage(1);
		} else {
			if (NetworkUtil.isNetworkAvailable(this)) {
				setLoading(true);
				loadLrcAsync();
			} else {
				emptyLayout.showEmpty();
				emptyLayout.setEmptyText(R.string.open_network);
				showBigTips(R.drawable.small_wifi,R.string.open_network);
			}
		}
	}
	
	public void refreshFavoriteIcon() {
		try {
			if (this.isFavorite(records.get(pendingIndex).getBookId())) {
				isFavorite = true;
				btnPlay.setImageResource(R.drawable.toolbar_favorite1);
			} else {
				isFavorite = false;
				btnPlay.setImageResource(R.drawable.toolbar_favorite2);
			}
		} catch (Exception e) {
		}
	}
	
}
