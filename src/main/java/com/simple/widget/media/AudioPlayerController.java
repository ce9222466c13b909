/*
 * Plays a list of RecordBean entries through a MediaEngine and tracks the current entry by index.
 * A java.util.Timer runs ProgressTimerTask, which posts message 1 to PlayerHandler; the handler
 * publishes the position through PlaybackListeners and calls onProgressUpdate to keep the repeat
 * section. Playback completion arrives through PlaybackCallback and becomes message 2, which is
 * handled according to the read_loop mode. A one-thread scheduler runs SleepTimerTask to pause
 * playback after the configured minutes. playerLock is reentrant, so toggleSleepTimer can hold it
 * and still call isSleepTimerActive, which locks it again.
 */
package com.simple.widget.media;

import android.media.MediaPlayer;
import android.os.Handler;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.service.PlaybackListeners;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class AudioPlayerController implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, PlaybackCallback {
	/**播放集合*/
	private List<RecordBean> playlist = null;
	/**播放索引*/
	private int currentIndex = 0;
	/**音乐播放器*/
	public MediaEngine mediaPlayer;
	/**播放状态*/
	static volatile PlayState playState = PlayState.STOPPED;
	private volatile PlaybackState state;
	/**循环播放计时器*/
	private Timer progressTimer = null;
	/**播放进度*/
	private ProgressTimerTask progressTask;
	/**播放锁*/
	final ReentrantLock playerLock = new ReentrantLock();

	/**睡眠定时任务*/
	private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
	/**
	 * Handle of the pending SleepTimerTask; isSleepTimerActive counts it as active only while it
	 * is neither cancelled nor done.
	 */
	private ScheduledFuture<?> sleepTimerFuture;
	/**
	 * Static flag that toggleSleepTimer sets and clears, and that SleepTimerTask clears when it
	 * fires.
	 */
	public static volatile boolean sleepTimerActive = false;

	final PlaybackListeners serviceHelper = PlaybackListeners.getInstance();
	/**
	 * Start of the repeat section; onProgressUpdate enforces the section only when this is above
	 * zero, and PlayerHandler seeks to 100 before it when it replays the section.
	 */
	int loopStartPosition;
	/**
	 * End of the repeat section; zero means there is no end bound, so only the start bound is
	 * enforced.
	 */
	private int loopEndPosition;
	/**
	 * Last position stored by PlayerHandler; getCurrentPosition returns it when the shared state
	 * is not PLAYING.
	 */
	int currentPosition = 0;
	/**
	 * Built with the Handler default constructor, so it is bound to the Looper of the thread that
	 * constructs the controller, and every timer tick is handled on that thread.
	 */
	Handler handler = new PlayerHandler(this);

	/**
	 * Releases any old engine, then creates and initializes a new one and applies the saved
	 * play_speed preference (default 1) if the engine supports speed. If any step fails it only
	 * cancels the timers, so mediaPlayer may still be null; playAtPosition creates an engine in
	 * that case.
	 */
	public AudioPlayerController() {
		try {
			releasePlayer();
			mediaPlayer = new MediaEngine(false);
			mediaPlayer.initialize();
			if (mediaPlayer.isSpeedSupported()) {
				mediaPlayer.setSpeed(PrefsHelper.getFloatPref("play_speed", 1f));
			}
		} catch (Exception e) {
			cancelTimers();
		}
	}
	/**
	 * Static, so the new state is shared by every controller; listeners are told through
	 * notifyTrackChanged.
	 */
	public static void setPlayState(PlayState state) {
		playState = state;
		PlaybackListeners.getInstance().notifyTrackChanged();
	}
	public static PlayState getPlayState() {
		return playState;
	}
	/**
	 * 睡眠模式是否激活
	 * @return　true 睡眠模式是开启
	 */
	private boolean isSleepTimerActive() {
		boolean active = false;
		playerLock.lock();
		try {
			// A future that has already run or was cancelled counts as inactive, so a timer that
			// has fired needs no explicit reset.
			if (sleepTimerFuture != null && !sleepTimerFuture.isCancelled() && !sleepTimerFuture.isDone()) {
				active = true;
			}
		} catch (IllegalStateException e) {
			handleError(e);
		} catch (Exception e) {
			handleError(e);
		} finally {
			playerLock.unlock();
		}
		return active;
	}

	/**
	 * 寻找音频路径指向的播放列表里的坐标
	 */
	public int indexOfPath(String path) {
		// Returns 0 both for a match at the first entry and for a path that is not found or an
		// empty list.
		int index = 0;
		if (hasPlaylist()) {
			for (int i = 0; i < playlist.size(); i++) {
				if (playlist.get(i).getPath().equals(path)) {
					index = i;
					break;
				}
			}
		}
		return index;
	}

	/**
	 * Called by PlayerHandler on completion when read_loop is 1; the body is empty.
	 */
	public void onSingleLoopFinished() {
	}

	public void onListLoopFinished() {
	};

	@Override
	public void onPlaybackCompleted() {
		// Posting message 2 passes the completion to PlayerHandler on its Looper thread, where the
		// read_loop mode is applied.
		handler.sendEmptyMessage(2);
	}

	/**
	 * 从指定的时间开始播放音频
	 */
	public void playAtPosition(float second) {
		// Reloads the current playlist entry from scratch: reset, set the source, prepare
		// synchronously, seek, then start. It needs a non-empty playlist and a valid currentIndex;
		// any failure, including a null playlist, is swallowed and nothing plays.
		try {
			if (mediaPlayer == null) {
				mediaPlayer = new MediaEngine(false);
			}
			mediaPlayer.reset();// 重置音频文件
			mediaPlayer.setDataSource(playlist.get(currentIndex).getPath());// 加载音频文件
			mediaPlayer.prepare();// 开始缓冲
			// The float is truncated, so 1500.9 seeks to 1500.
			mediaPlayer.seekTo((int) second);// 从起始点播放
			mediaPlayer.setPlaybackCallback(this);// 设置播放完毕后监听器
			mediaPlayer.start();// 开始播放
			startProgressTimer();// 开启播放进度更新
		} catch (Exception e) {
		}
	}

	/**
	 * 改变播放的位置,如果指定的音频路径不存在播放器中
	 * @param path 音频文件路径
	 */
	public void changePosition(int action, String path, boolean auto) {
		// If the given path differs from the current entry, or there is no current entry,
		// currentIndex moves to that path's index, which falls back to 0 when the path is not
		// found. The same path leaves the index unchanged.
		playerLock.lock();
		try {
			if (hasPlaylist()) {
				CommonUtils.logMessage("changePosition()" + action);
				RecordBean currentRecord = getCurrentRecord();
				boolean notContains = true;
				if (currentRecord != null) {
					if (!currentRecord.getPath().equals(path)) {
						notContains = true;
					} else {
						notContains = false;
					}
				}
				if (notContains) {
					boolean play = state == PlaybackState.STARTED;
					currentIndex = indexOfPath(path);
				} else if (action == 1) {
					if (currentPosition > 60) {
						int position2 = currentPosition - 60;
					} else {
						int position3 = currentPosition;
					}
				}
			}
		} catch (IllegalStateException e) {
			handleError(e);
		} catch (Exception e) {
			handleError(e);
		} finally {
			playerLock.unlock();
		}
	}

	public void seek(SeekDirection direction) {
	}

	/**
	 * 处理播放异常
	 * @param exception 异常
	 */
	public void handleError(Exception exception) {
		// Prints the stack trace, sends a manual crash report and logs an analytics event named by
		// the exception message. Errors raised while reporting are ignored, so this method never
		// throws.
		try {
			exception.printStackTrace();
			im.fir.sdk.FIR.sendCrashManually(exception);
			com.umeng.analytics.MobclickAgent.onEvent(NCEnglishApp.getInstance(), exception.getMessage());
		} catch (Exception e) {
		}
	}

	public boolean onProgressUpdate(int current) {
		try {
			// Only in read_loop mode 2 with a start bound set: reaching the end bound pauses
			// playback and posts message 5 two seconds later, while a position before the start
			// jumps to the start. Example: with start 5000 and end 9000, a tick at 9050 pauses,
			// and after 2000 ms playback resumes from 4900.
			if (PrefsHelper.getIntPref("read_loop", 1) == 2 && loopStartPosition > 0) {
				if (loopEndPosition > 0 && current >= loopEndPosition) {
					pause();
					handler.sendEmptyMessageDelayed(5, 2000L);
				} else if (current < loopStartPosition) {
					mediaPlayer.seekTo(loopStartPosition);
				}
			} else {
				// Clearing both bounds turns the section logic off; startProgressTimer then
				// reschedules the timer with the 100 ms or 1000 ms period that matches the current
				// read_loop value.
				loopEndPosition = 0;
				loopStartPosition = 0;
				startProgressTimer();
			}
		} catch (IllegalStateException e) {
			handleError(e);
		} catch (Exception e2) {
			handleError(e2);
		}
		return false;
	}

	/**
	 * 重新开始播放音频
	 */
	public void restartPlayback() {
		// With no engine it reloads the current entry from position 0. Otherwise it resumes the
		// existing engine and falls back to a full reload if start throws.
		if (mediaPlayer == null) {
			playAtPosition(0);
			return;
		}
		try {
			startProgressTimer();
			mediaPlayer.start();
		} catch (Exception e) {
			playAtPosition(0);
		}
	}

	/**
	 * 设置播放速度
	 */
	public void setPlaybackSpeed(float speed) {
		try {
			// Speed is applied only while playing; a paused or stopped engine keeps its old speed.
			if (mediaPlayer.isSpeedSupported() && mediaPlayer.isPlaying()) {
				mediaPlayer.setSpeed(speed);
			}
		} catch (Exception e) {
		}
	}
	/**
	 * 暂停音乐
	 */
	public void pause() {
		try {
			// Timers are cancelled first so that no progress tick runs against the paused engine.
			cancelTimers();
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
		} catch (Exception e) {
		}
	}
	/**
	 * 播放释放音频资源
	 */
	public void releasePlayer() {
		try {
			// After release mediaPlayer is null, and the next playAtPosition creates a new engine.
			cancelTimers();
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.release();
				mediaPlayer = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 获取当前播放的位置,比如 1/2
	 */
	public int[] getPlaylistPosition() {
		int[] position;
		if (hasPlaylist()) {
			// One-based: index 0 in a list of 2 gives {1, 2}; a null or empty list gives {0, 0}.
			position = new int[]{currentIndex + 1, playlist.size()};
		} else {
			position = new int[2];
		}
		return position;
	}
	public RecordBean getCurrentRecord() {
		RecordBean record = null;
		try {
			if (hasPlaylist()) {
				// An out-of-range currentIndex throws inside the try, and the method returns null.
				record = playlist.get(currentIndex);
			}
		} catch (Exception e) {
		}
		return record;
	}
	/**
	 * 获得当前播放进度的坐标在播放列表中
	 */
	public int getCurrentIndex() {
		return currentIndex;
	}
	/**
	 * 获得当前进度
	 */
	public int getCurrentPosition() {
		try {
			// While PLAYING it reads the live engine position; otherwise it returns the last
			// stored value. It returns 0 if reading throws.
			if (mediaPlayer != null && playState == PlayState.PLAYING) {
				return mediaPlayer.getCurrentPosition();
			}
			return currentPosition;
		} catch (IllegalStateException e) {
			handleError(e);
		} catch (Exception e) {
			handleError(e);
		}
		return 0;
	}
	/**
	 * 播放列表不是空的判断
	 * @return true 有播放列表
	 */
	public boolean hasPlaylist() {
		// True only for a non-null list with at least one entry.
		return playlist == null || playlist.size() < 1 ? false : true;
	}
	/**
	 * 音频文件是否开启循环播放
	 * @return　true 开启循环播放
	 */
	public boolean isLoopEnabled() {
		// read_loop 2 is the mode in which onProgressUpdate enforces the section bounds; the
		// preference defaults to 1.
		return PrefsHelper.getIntPref("read_loop", 1) == 2;
	}

	public void onPlaybackStart() {
	};

	/**
	 * 开启播放进度更新
	 */
	public void startProgressTimer() {
		try {
			// Cancelling first keeps at most one Timer per controller. Loop mode ticks every 100
			// ms, so the section end is caught within about 100 ms; otherwise it ticks every 1000
			// ms. Both start with no delay.
			cancelTimers();
			if (isLoopEnabled()) {
				progressTimer = new Timer();
				progressTask = new ProgressTimerTask(this);
				progressTimer.schedule(progressTask, 0, 100);
			} else {
				progressTimer = new Timer();
				progressTask = new ProgressTimerTask(this);
				progressTimer.schedule(progressTask, 0, 1000);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 取消定时器
	 */
	public void cancelTimers() {
		// Both the Timer and its task are cancelled and set to null, so calling this twice is
		// harmless.
		try {
			if (progressTimer != null) {
				progressTimer.cancel();
				progressTimer = null;
			}
			if (progressTask != null) {
				progressTask.cancel();
				progressTask = null;
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
	}

	/**
	 * 获得播放速度
	 * @return 播放的速度 1.0 1.1 1.。。等
	 */
	public float getPlaybackSpeed() {
		playerLock.lock();
		try {
			// If the engine is missing or throws, the error is reported and 1.0 is returned.
			return mediaPlayer.getSpeed();
		} catch (IllegalStateException e) {
			handleError(e);
		} catch (Exception e) {
			handleError(e);
		} finally {
			playerLock.unlock();
		}
		return 1.0f;
	}

	/**
	 * 重置
	 */
	public void onReset() {
	}
	/**
	 * 设置睡眠模式
	 */
	public void toggleSleepTimer() {
		int minutes;
		// If a timer is active it is cancelled without interrupting a task that is already
		// running; otherwise a SleepTimerTask is scheduled after the sleep_time preference
		// (default 30 minutes). Either way, listeners get notifyPlayStateChanged(false).
		playerLock.lock();
		try {
			if (isSleepTimerActive()) {
				sleepTimerFuture.cancel(false);
				sleepTimerActive = false;
				serviceHelper.notifyPlayStateChanged(false);
			} else {
				minutes = PrefsHelper.getIntPref("sleep_time", 30);
				sleepTimerActive = true;
				sleepTimerFuture = scheduler.schedule(new SleepTimerTask(this), minutes, TimeUnit.MINUTES);
			}
			serviceHelper.notifyPlayStateChanged(false);
		} catch (IllegalStateException e) {
			handleError(e);
		} catch (Exception e) {
			handleError(e);
		} finally {
			playerLock.unlock();
		}
	}
}
