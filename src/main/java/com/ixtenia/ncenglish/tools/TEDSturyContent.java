/*
 * Plays one story's audio next to a scrolling list of timed lyric lines (lrcList), and tracks
 * favorites and study modes for the record chosen from a list passed in the launching intent.
 * onCreate reads that list and the start position, then binds views and listeners.
 * initViewsAndEvents calls prepareAudio, which builds the local file paths from the record's book
 * id and either signals uiHandler that the lyric file is present, starts a download, or shows an
 * offline empty state. While audio plays, onProgress updates the clocks and seek bar, finds the
 * current line with updateCurrentIndex, and then scrolls to it or, in loop mode, seeks back to
 * loopStart. The "read_loop" preference is the shared switch between modes: 1 and 5 advance
 * through the list, 2 loops a line, and 4 shuffles. playerController, currentPosition,
 * currentIndex/previousIndex, seekOffset and pendingIndex are the state the methods share.
 */
package com.ixtenia.ncenglish.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.simple.widget.media.AudioPlayerManager;
import com.simple.widget.media.ProgressListener;
import com.ixtenia.ncenglish.ArticalDetail;
import com.ixtenia.ncenglish.ModelFollowRead;
import com.ixtenia.ncenglish.ModelReciteRead;
import com.ixtenia.ncenglish.ModelWriteRead;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.LrcPlayerActivity;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.FileUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.ArcLoadProgress;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.HintSeekBar;
import com.ixtenia.ncenglish.widget.ImageTextButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The suppression applies to the Handler subclass instance held in uiHandler.
 */
@SuppressLint("HandlerLeak")
public class TEDSturyContent extends LrcPlayerActivity implements ProgressListener, HintSeekBar.OnSeekBarHintProgressChangeListener {

    /**
     * Handle of the most recent downloadAudio request; each new download replaces it, and
     * cancelDownload acts only on it.
     */
    private HttpHandler<File> downloadHandle;
    /**
     * Created in initViewsAndEvents, and created again on demand by isFavorited and updateFavorite
     * if it is still null.
     */
    private LocalDbDao personalDao;
    /**
     * Comes from the intent extra "data"; pendingIndex selects the current record in it.
     */
    List<RecordBean> recordList;
    ArcLoadProgress loadProgress;
    TedStoryAdapter lrcAdapter;
    EmptyLayout emptyLayout;
    /**
     * Receives the message codes 0, 1, 18, 53 and 990 that this class sends; StoryHandler does the
     * handling.
     */
    Handler uiHandler = new StoryHandler(this);

    /**
     * Cleared by both prepareAudio and startPlayback.
     */
    boolean playRequested = false;
    /**
     * When true, seekToLine targets the line after the one it is asked for.
     */
    boolean skipCurrent = false;

    int playIndex;
    /**
     * Default 2, replaced by the "resType" extra; used as the record type when favorites are
     * looked up or saved.
     */
    private int resType = 2;

    /**
     * isLoading is reset by prepareAudio, and isFavorite mirrors the result of the last
     * updateFavoriteIcon.
     */
    boolean isLoading = false, isFavorite = false, paused = false;

    public boolean isActive = false;
    /**
     * Filled by prepareAudio as dirPath + fileName + ".ely" for lyrics and + ".eng" for audio.
     */
    String mp3Path = "", elyPath = "", dirPath = "", fileName = "";

    /**
     * Does nothing while no download has been started, and swallows any exception thrown while
     * cancelling.
     */
    public void cancelDownload() {
        try {
            if (downloadHandle != null) {
                downloadHandle.cancel(true);
                downloadHandle.cancel();
            }
        } catch (Exception e) {
        }
    }

    /**
     * true hides the play/pause button and shows the arc progress reset to 1; false restores the
     * button and hides the arc.
     */
    public void showLoading(boolean start) {
        if (start) {
            playPauseButton.setVisibility(View.GONE);
            loadProgress.setVisibility(View.VISIBLE);
            loadProgress.setProgress(1);
        } else {
            playPauseButton.setVisibility(View.VISIBLE);
            loadProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the static AudioPlayerManager.progressEnabled flag, which onCreate and onResume set
     * back to true, and cancels timers before releasing the player; any exception is swallowed.
     */
    public void stopPlayer() {
        try {
            AudioPlayerManager.progressEnabled = false;
            if (playerController != null) {
                playerController.cancelTimers();
                playPauseButton.setImageResource(R.drawable.mask_default_play);

                // The player is released and the reference dropped, so playerController is always
                // null afterwards.
                playerController.release();
                playerController = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Makes the slide button visible, wires the open button to the back listener and shows the
     * given title.
     */
    @Override
    public void initTitleBar(String title) {
        ImageButton imageOpen = (ImageButton) findViewById(R.id.buttonActionBarOpen);
        TextView indicator = (TextView) findViewById(R.id.textViewActionBarIndicator);
        ((ImageButton) findViewById(R.id.buttonActionBarSlide)).setVisibility(View.VISIBLE);
        imageOpen.setOnClickListener(new TedStoryBackClickListener(this));
        indicator.setText(title);
    }

    /**
     * Fills the base-class control fields from the current layout, so it must run after
     * setContentView and before initListeners, which attaches listeners to these fields; the play
     * button starts out showing the pause image.
     */
    public void bindViews() {
        controlLayout = (LinearLayout) findViewById(R.id.layoutPlaybackControl);
        progressBar = (HintSeekBar) findViewById(R.id.seekBarPlayback);
        playPauseButton = (ImageButton) findViewById(R.id.buttonPlayPause);
        prevButton = (ImageButton) findViewById(R.id.buttonPrevious);
        currentTimeText = (TextView) findViewById(R.id.textViewPlaybackCurrentTime);
        totalTimeText = (TextView) findViewById(R.id.textViewPlaybackDuration);
        loadProgress = (ArcLoadProgress) findViewById(R.id.loadProgress);
        favoriteButton = (ImageButton) findViewById(R.id.buttonFavorite);
        lockButton = (ImageButton) findViewById(R.id.buttonPlaylist);
        listButton = (ImageButton) findViewById(R.id.buttonActionList);
        repeatButton = (ImageButton) findViewById(R.id.buttonNext);
        speedButton = (ImageTextButton) findViewById(R.id.buttonSpeed);
        loopButton = (ImageTextButton) findViewById(R.id.buttonLoop);
        sleepButton = (ImageTextButton) findViewById(R.id.buttonSleep);
        lrcButton = (ImageTextButton) findViewById(R.id.buttonLrc);
        zhenButton = (ImageTextButton) findViewById(R.id.buttonZhen);
        fontButton = (ImageTextButton) findViewById(R.id.buttonFont);
        playPauseButton.setImageResource(R.drawable.mask_default_pause);
        progressBar.setOnProgressChangeListener(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // prepareAudio does not use personalDao, so creating the DAO afterwards is enough for the
        // favorite methods.
        prepareAudio();
        personalDao = new LocalDbDao();
    }

    /**
     * Example: with downloadDir "/d/" and book id "12", elyPath becomes "/d/voa12.ely" and mp3Path
     * becomes "/d/voa12.eng". Playback state is reset, and seekOffset is set to 1 so the next
     * startPlayback seeks to 1 ms rather than to an old currentPosition.
     */
    public void prepareAudio() {
        dirPath = AppConfig.downloadDir;
        fileName = "voa" + recordList.get(pendingIndex).getBookId();
        elyPath = dirPath + fileName + ".ely";
        mp3Path = dirPath + fileName + ".eng";

        currentPosition = 0;
        playRequested = isLoading = false;
        seekOffset = 1;
        previousIndex = currentIndex = 0;

        File file = new File(elyPath);

        // Only the lyric file is checked here; a lyric file of 499 bytes or less goes down the
        // download path as though it were missing.
        boolean exist = file.exists() && file.length() >= 500;
        if (exist) {
            uiHandler.sendEmptyMessage(1);
        } else {
            if (NetworkUtil.isNetworkAvailable(this)) {
                showLoading(true);
                // A record without a net mp3 URL hides the lyric button and runs the record update
                // task on a worker thread; a record with one shows the button and sends message 0.
                if (!CommonUtils.isNotEmpty(recordList.get(pendingIndex).getNetMp3Url())) {
                    lrcButton.setVisibility(View.GONE);
                    downloadInBackground();
                } else {
                    lrcButton.setVisibility(View.VISIBLE);
                    uiHandler.sendEmptyMessage(0);
                }
            } else {
                // Offline with no usable lyric file: the empty layout and the large tip both show
                // the no-network message, and no download is attempted.
                emptyLayout.showEmpty();
                emptyLayout.setEmptyText(R.string.no_net_error);
                showBigTips(R.drawable.data_null, R.string.no_net_error);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * Stops and frees the player and removes the keep-screen-on flag; any exception is swallowed.
     */
    public void releasePlayer() {
        try {
            stopPlayer();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }
    }

    /**
     * download the lyric file (from == 1) or the audio file of the current story
     */
    public void downloadAudio(String url, int from) {
        // When storage is unavailable, message 53 is sent and downloadHandle keeps its previous
        // value.
        if (!FileUtils.isStorageAvailable()) {
            uiHandler.sendEmptyMessage(53);
            return;
        }
        // from == 1 writes to elyPath; every other value writes to mp3Path.
        String b = from == 1 ? elyPath : mp3Path;
        // xUtils' HttpUtils(int) takes the connection timeout in milliseconds, here six seconds;
        // the download call below turns on auto-resume and turns off auto-rename, so the target
        // path stays fixed.
        HttpUtils fileDownloader = new HttpUtils(6000);
        downloadHandle = fileDownloader.download(url, b, true, false, new TedStoryDownloadCallback(this, from));
    }

    /***
     * run the record update task on a worker thread
     */
    public void downloadInBackground() {
        // Each call starts a new thread and keeps no reference to it, so cancelDownload cannot
        // stop this task.
        new Thread(new TedStoryRecordUpdateRunnable(this)).start();
    }

    /***
     * update player progress and follow the current lyric line
     */
    @Override
    public void onProgress(int progress, int max) {
        // Does nothing unless isPlaying() holds; a null player or any other exception just skips
        // this tick. The seek bar's maximum follows the media duration, so progress and max are
        // both in player milliseconds.
        try {
            if (isPlaying()) {
                currentPosition = playerController.mediaPlayer.getCurrentPosition();
                duration = playerController.mediaPlayer.getDuration();
                currentTimeText.setText(CommonUtils.formatClock(currentPosition));
                totalTimeText.setText(CommonUtils.formatClock(duration));
                progressBar.setMax(duration);
                progressBar.setProgress(currentPosition);
                int loop = PrefsHelper.getIntPref("read_loop", 1);
                // updateCurrentIndex saves the old currentIndex into previousIndex before
                // computing the new one, so the comparison below detects a line change.
                int i = updateCurrentIndex();
                if (previousIndex != i) {
                    // In loop mode 2, leaving the loop range seeks back to 30 ms before loopStart
                    // (for example, loopStart 12000 seeks to 11970); currentPosition goes back to
                    // the previous line's start time.
                    if (loop == 2 && i >= 0 && isOutOfLoopRange()) {
                        currentPosition = (int) lrcList.get(previousIndex).getTime();
                        playerController.mediaPlayer.seekTo((int) loopStart - 30);
                    } else {
                        scrollToLine(i);
                    }
                }
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Refuses to start when the audio file is missing or smaller than 1000 bytes, and toasts
     * "Please download first, then study!". Otherwise it frees the player, copies the loop mode
     * and speed preferences into ArticalDetail's static fields, and opens the follow, write or
     * recite screen for index 0, 1 or any other value.
     */
    public void openStudyMode(final int index) {
        final File file = new File(mp3Path);
        if (!file.exists() || file.length() < 1000) {
            showToast("请先下载后再进行学习!");
            return;
        }
        try {
            if (playerController != null) {
                playerController.release();
                playerController = null;
            }
        } catch (Exception e) {
        }
        ArticalDetail.playSpeed2 = PrefsHelper.getIntPref("read_loop", 1);
        ArticalDetail.readSpeed = PrefsHelper.getFloatPref("play_speed", 1.0f);
        isLooping = true;
        playPauseButton.setImageResource(R.drawable.mask_default_play);
        Intent intent = new Intent();
        if (index == 0) {
            intent.setClass(this, ModelFollowRead.class);
        } else if (index == 1) {
            intent.setClass(this, ModelWriteRead.class);
        } else {
            intent.setClass(this, ModelReciteRead.class);
        }

        Bundle bundle = new Bundle();
        bundle.putString("title", recordList.get(pendingIndex).getTitleZh());
        // Both "title" and "title_zh" carry the Chinese title.
        bundle.putString("title_zh", recordList.get(pendingIndex).getTitleZh());
        // The cast works for the ArrayList that parseLrcFile and parseSrtContent create, because
        // ArrayList is Serializable.
        bundle.putSerializable("list", (Serializable) lrcList);
        bundle.putString("mp3path", mp3Path);
        intent.putExtras(bundle);
        startActivity(intent);
        onStartAnim();
    }

    /**
     * A null mediaPlayer returns -1; a null playerController throws inside the try, and the
     * unchanged currentIndex is returned. Every line except the last matches when start <=
     * position < end. A line that does not match still writes its index, so the last index visited
     * wins. Trace with starts 0/5000/9000 and ends 5000/9000: position 6000 gives 1; position
     * 10000 gives 2; position 9000 gives 1, because the last line is taken only strictly after its
     * start.
     */
    public int updateCurrentIndex() {
        try {
            previousIndex = currentIndex;
            if (playerController.mediaPlayer == null) {
                return -1;
            }
            if (!playerController.released && playerController.mediaPlayer != null && playerController.mediaPlayer.isPlaying()) {
                currentPosition = playerController.mediaPlayer.getCurrentPosition();
                duration = playerController.mediaPlayer.getDuration();
                for (int x = 0; x < lrcList.size(); ++x) {
                    if (x < lrcList.size() - 1) {
                        if (currentPosition >= lrcList.get(x).getTime() && currentPosition < lrcList.get(x).getEndTime()) {
                            currentIndex = x;
                            break;
                        } else if (currentPosition < lrcList.get(x).getTime() && x == 0) {
                            currentIndex = x;
                            break;
                        }
                    } else if (currentPosition <= lrcList.get(x).getTime()) {
                        continue;
                    }
                    currentIndex = x;
                }
            }
        } catch (Exception e) {
        }
        return currentIndex;
    }

    /**
     * Skips the last line until the position reaches its start. The adapter is created on the
     * first call that passes the check, and later calls refresh it; exceptions are swallowed.
     */
    public void scrollToLine(final int index) {
        try {
            if (index != lrcList.size() - 1 || currentPosition >= lrcList.get(index).getTime()) {
                lrcListView.setSelection(index);
                lrcListView.smoothScrollToPosition(index);
                if (lrcAdapter == null) {
                    lrcAdapter = new TedStoryAdapter(this);
                    lrcListView.setAdapter(lrcAdapter);
                } else {
                    lrcAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * An index past the list, whether given directly or reached through skipCurrent, throws and is
     * ignored. In loop mode 2 the loop spans from this line's start to the next line's start; for
     * the last line loopEnd is 0.
     */
    public void seekToLine(int index) {
        try {
            if (skipCurrent) {
                index++;
            }
            currentPosition = (int) lrcList.get(index).getTime();
            if (PrefsHelper.getIntPref("read_loop", 1) == 2) { //loop mode
                try {
                    if (index == lrcList.size() - 1) {
                        loopStart = lrcList.get(index).getTime();
                        loopEnd = 0;
                    } else {
                        loopStart = lrcList.get(index).getTime();
                        loopEnd = lrcList.get(index + 1).getTime();
                    }
                } catch (Exception e) {
                }
            }
            // While playing, the seek happens immediately. Otherwise message 990 is sent and the
            // start time is stored in seekOffset, which startPlayback uses next; for example, a
            // line starting at 15000 ms begins playback at 15000.
            if (playerController != null && playerController.mediaPlayer.isPlaying()) {
                playerController.mediaPlayer.seekTo(currentPosition);
            } else {
                uiHandler.sendEmptyMessage(990);
                seekOffset = currentPosition;
            }
            scrollToLine(index);
        } catch (Exception e) {
        }
    }

    /**
     * Mode 4 picks a random record, which can be the same one, and keeps the mode. Modes 1 and 5
     * move to the next record; only mode 5 wraps from the last record back to 0, and after moving,
     * both reset the stored mode to 1 and set the loop button to its off text. Any other mode, or
     * the end of the list in mode 1, stops playback and resets the clocks to 00:00 and --:--. An
     * empty list in mode 4 makes nextInt throw, and the exception is swallowed.
     */
    public void playNext() {
        try {
            int loop = PrefsHelper.getIntPref("read_loop", 1);
            boolean exe = false;
            if (loop == 4 || loop == 1 || loop == 5) {
                if (loop == 4) { // shuffle
                    Random random = new Random();
                    // nextInt(size) yields 0 to size - 1.
                    pendingIndex = random.nextInt(recordList.size());
                    prepareAudio();
                } else if (pendingIndex >= 0) {
                    if (pendingIndex < recordList.size() - 1) {
                        pendingIndex++;
                        exe = true;
                    } else if (loop == 5) { // all repeat
                        exe = true;
                        pendingIndex = 0;
                    }

                    if (exe) {
                        prepareAudio();
                        loopButton.setText(R.string.text_loop_off);
                        PrefsHelper.putIntPref("read_loop", 1);
                    } else {
                        progressBar.setProgress(0);
                        playerController.release();
                        playerController = null;
                        currentTimeText.setText("00:00");
                        totalTimeText.setText("--:--");
                        currentPosition = 0;
                        playPauseButton.setImageResource(R.drawable.mask_default_play);
                    }
                } else {
                    // A negative pendingIndex also stops playback and shows the load-more message.
                    progressBar.setProgress(0);
                    playerController.release();
                    playerController = null;
                    currentTimeText.setText("00:00");
                    totalTimeText.setText("--:--");
                    currentPosition = 0;
                    playPauseButton.setImageResource(R.drawable.mask_default_play);
                    showToast(R.string.load_more_text);
                }
            } else {
                progressBar.setProgress(0);
                playerController.release();
                playerController = null;
                currentTimeText.setText("00:00");
                totalTimeText.setText("--:--");
                currentPosition = 0;
                playPauseButton.setImageResource(R.drawable.mask_default_play);
            }
        } catch (Exception e) {
        }
    }

    /* Returns the index of the line before the one being played */
    public int updatePlayingLine() {
        previousIndex = currentIndex;

        try {
            if (playerController == null || playerController.mediaPlayer == null) {
                return -1;
            }
            if (playerController.mediaPlayer.isPlaying()) {
                currentPosition = playerController.mediaPlayer.getCurrentPosition();

                if (currentPosition < playerController.mediaPlayer.getDuration()) {
                    for (int x = 0; x < lrcList.size() - 1; ++x) {
                        if (currentPosition > lrcList.get(x).getTime() && currentPosition < lrcList.get(x + 1).getTime()) {
                            currentIndex = x - 1;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return currentIndex;
    }

    /**
     * Uses the same strict scan as updatePlayingLine but stores x itself, so position 6000 with
     * starts 0/5000/9000 gives 1. It returns -1 when there is no player or media player.
     */
    public int refreshCurrentLine() {
        previousIndex = currentIndex;

        try {
            if (playerController == null || playerController.mediaPlayer == null) {
                return -1;
            }
            if (playerController.mediaPlayer.isPlaying()) {
                currentPosition = playerController.mediaPlayer.getCurrentPosition();
                int total = playerController.mediaPlayer.getDuration();

                if (currentPosition < total) {
                    for (int x = 0; x < lrcList.size() - 1; ++x) {
                        if (currentPosition > lrcList.get(x).getTime() && currentPosition < lrcList.get(x + 1).getTime()) {
                            currentIndex = x;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return currentIndex;
    }

    /**
     * play start position in the audio
     */
    public void startPlayback() {
        try {
            stopPlayback();
            playRequested = false;

            playerController = AudioPlayerManager.createInstance();
            playerController.setListener(this);
            playerController.play(mp3Path);

            playPauseButton.setImageResource(R.drawable.mask_default_pause);
            if (seekOffset == 0) {
                playerController.mediaPlayer.seekTo(currentPosition);
            } else {
                playerController.mediaPlayer.seekTo(seekOffset);
            }
            seekOffset = 0;
        } catch (Exception e) {
        }
    }

    @Override
    public void onPositionChanged(int arg0) {
        try {
            uiHandler.sendEmptyMessage(18);
            sleepButton.gridText(PrefsHelper.getIntPref("show_zhen", 0) == 0 ? "全" : PrefsHelper.getIntPref("show_zhen", 1) == 1 ? "英" : "中");
        } catch (Exception e) {
        }
    }

    @Override
    public void onSpeedIndexChanged(int arg0) {
        if (arg0 == 1) {
            playSpeed = 1.0f;
            PrefsHelper.putFloatPref("play_speed", playSpeed);
            startPlayback();
        } else {
            startPlayback();
        }
    }

    @Override
    public void onLoopChanged(boolean loopMode) {
        if (loopMode) {
            try {
                loopStart = lrcList.get(lrcList.size() - 1).getTime();
                playerController = AudioPlayerManager.getInstance();
                playerController.setListener(this);
                playerController.playFromPosition(mp3Path, loopStart);

                playPauseButton.setImageResource(R.drawable.mask_default_pause);
                progressBar.setProgress(1);
            } catch (Exception e) {
            }
        } else {
            playNext();
        }
    }

    @Override
    public String onHintTextChanged(HintSeekBar hintSeekBar, int i) {
        return CommonUtils.formatDuration(i);
    }

    /**
     * Uses views found by bindViews and lrcListView, so it must run after both have been set. The
     * speed button is clickable only on SDK 16 or newer, and its label appends "X" to the stored
     * float, for example "1.0X". The sleep button is labelled "中英" (Chinese-English), with the
     * same grid text rule as onPositionChanged.
     */
    public void initListeners() {
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setImageResource(R.drawable.album_cover_hd);
        btnRight.setOnClickListener(new TedStoryOpenAppClickListener(this));

        btnPlay.setVisibility(View.VISIBLE);
        // The yellow star is only the initial image; updateFavoriteIcon replaces it based on the
        // database.
        btnPlay.setImageResource(R.drawable.btn_star_yellow);
        btnPlay.setOnClickListener(new TedStoryFavoriteClickListener(this));

        lrcButton.setOnClickListener(new TedStoryModeZeroClickListener(this));
        zhenButton.setOnClickListener(new TedStoryModeTwoClickListener(this));
        fontButton.setOnClickListener(new TedStoryModeOneClickListener(this));
        progressBar.setOnProgressChangeListener(this);
        progressBar.setOnSeekBarChangeListener(new TedStorySeekBarListener(this));
        playPauseButton.setOnClickListener(new StoryPlayClickListener(this));
        sleepButton.setOnClickListener(new TedStoryPlayClickListener(this));
        lrcListView.setOnItemClickListener(new TedStoryItemClickListener(this));
        favoriteButton.setOnClickListener(new TedStoryPanelToggleClickListener(this));
        loopButton.setOnClickListener(new TedStoryRefreshClickListener(this));

        if (CommonUtils.isSdkAtLeast(16)) {
            speedButton.setClickable(true);
        } else {
            speedButton.setClickable(false);
        }

        speedButton.gridText(PrefsHelper.getFloatPref("play_speed", 1.0f) + "X");
        sleepButton.setText("中英");
        sleepButton.gridText(PrefsHelper.getIntPref("show_zhen", 0) == 0 ? "全" : PrefsHelper.getIntPref("show_zhen", 1) == 1 ? "英" : "中");
        speedButton.setOnClickListener(new TedStoryProgressAdjustClickListener(this));
        lockButton.setOnClickListener(new TedStoryPrevSentenceClickListener(this));
        repeatButton.setOnClickListener(new TedStoryNextSentenceClickListener(this));
        listButton.setOnClickListener(new TedStorySingleLoopClickListener(this));
        prevButton.setOnClickListener(new TedStoryDialogClickListener(this));
    }

    /**
     * update favorite icon according to the played book is favorite
     */
    public void updateFavoriteIcon() {
        try {
            if (isFavorited(recordList.get(pendingIndex).getBookId())) {
                isFavorite = true;
                btnPlay.setImageResource(R.drawable.btn_star_yellow);
            } else {
                isFavorite = false;
                btnPlay.setImageResource(R.drawable.btn_star);
            }
        } catch (Exception e) {
        }
    }

    /* check whether the book is stored in the personal favorites */
    public boolean isFavorited(String bookId) {
        boolean favorite = false;
        try {
            if (personalDao == null) {
                personalDao = new LocalDbDao();
            }
            if (personalDao.findRecordId("personal_all", resType, bookId) != -1) {
                favorite = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return favorite;
    }

    /* add (state == 1) or remove the current book from the personal favorites */
    public void updateFavorite(int state) {
        try {
            if (personalDao == null) {
                personalDao = new LocalDbDao();
            }
            RecordBean bean = recordList.get(pendingIndex);
            if (!CommonUtils.isNotEmpty(bean.getNetLrcurl())) {
                bean.setNetMp3Url(recordList.get(pendingIndex).getNetMp3Url());
            }
            if (state == 1) {
                personalDao.saveRecord("personal_all", bean, resType);
            } else {
                personalDao.deleteByColumn("personal_all", "bookId", String.valueOf(bean.getBookId()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* parse an LRC file; returns 1 when parsing stopped early */
    public int parseLrcFile(String filePath, String encoding) {
        lrcList = new ArrayList<LrcBean>(10);
        boolean stop = false;
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), encoding));
            String line = "";
            LrcBean bean = null;
            while ((line = br.readLine()) != null) {
                try {
                    line = line.trim();
                    if (lrcList.size() <= 2 && CommonUtils.isMostlyPunctuation(line)) {
                        stop = true;
                        break;
                    }
                    if (CommonUtils.isNotEmpty(line)) {
                        if (line.startsWith("[") && !line.contains("www.")) {
                            // The pending entry is kept only if it has English text. The
                            // previously added line's end time becomes this entry's start, so each
                            // end equals the next kept line's start.
                            if (bean != null && CommonUtils.isNotEmpty(bean.getEn())) {
                                if (lrcList.size() >= 1) {
                                    lrcList.get(lrcList.size() - 1).setEndTime(bean.getTime());
                                }
                                lrcList.add(bean);
                            }

                            bean = new LrcBean();
                            int y = line.indexOf("]");
                            bean.setTime(parseTime(line.substring(0, y + 1)));
                            line = line.substring(y + 1, line.length());
                            bean.setEn(line.replace("\\", "\n"));
                        } else if (!line.startsWith("[") && bean != null) {
                            bean.setZh(line);
                        }
                    }
                } catch (Exception e) {
                }
            }
            // Flushes the final entry; the last line never gets an end time here. Exceptions on
            // single lines skip only that line, and the reader is closed in finally.
            if (bean != null && bean.getEn() != null && bean.getEn().trim().length() >= 1) {
                if (lrcList.size() >= 1)
                    lrcList.get(lrcList.size() - 1).setEndTime(bean.getTime());
                lrcList.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                }
            }
        }
        return stop ? 1 : 0;
    }

    /* parse SRT style content into lyric lines */
    public void parseSrtContent(String path) {
        String str = NetApi.readFile(path);
        lrcList = new ArrayList<>();
        String[] array = str.replace("#*", "").split("\\n\n");
        for (int x = 0; x < array.length; x++) {
            LrcBean bean = new LrcBean();
            try {
                String[] su = array[x].split("\\n");
                String[] times = su[1].split("\\-->");
                String[] content = su[2].split("\\#");
                bean.setEn(content[0].replace("#", ""));
                if (content.length >= 5) {
                    bean.setZh(content[4].replace("#", ""));
                } else if (content.length >= 4) {
                    bean.setZh(content[3].replace("#", ""));
                } else if (content.length >= 3) {
                    bean.setZh(content[2].replace("#", ""));
                } else if (content.length >= 2) {
                    bean.setZh(content[1].replace("#", ""));
                }

                bean.setTime(parseLrcTimeColon(times[0]));
                bean.setEndTime(parseLrcTimeColon(times[1]));
                lrcList.add(bean);
            } catch (Exception e) {
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstancesState) {
        super.onCreate(savedInstancesState);
        setContentView(R.layout.activity_artical_detail);
        Bundle bundle = getIntent().getExtras();
        recordList = (List<RecordBean>) bundle.getSerializable("data");
        pendingIndex = bundle.getInt("position", 0);
        resType = bundle.getInt("resType", 2);
        PrefsHelper.putIntPref("read_loop", 1);
        isLooping = false;
        seekOffset = 1;
        ArticalDetail.playSpeed2 = 0;
        ArticalDetail.readSpeed = 1.0f;
        AudioPlayerManager.progressEnabled = true;
        initTitleBar(R.string.splash_title);

        // The counter goes 1, 2, 3 across launches. At 3 or more, if the companion package is
        // missing, the dialog shows and the counter returns to 1, so the prompt appears every
        // third launch; if the package is installed, the counter stays where it is.
        int alertVoa = PrefsHelper.getIntPref("first_voa", 1);
        if (alertVoa >= 3) {
            if (!CommonUtils.isPackageInstalled(this, "com.example.voaenglish")) {
                CommonUtils.showConfirmDialog(this, R.string.confirm_get_voa_app);
                PrefsHelper.putIntPref("first_voa", 1);
            }
        } else {
            PrefsHelper.putIntPref("first_voa", alertVoa + 1);
        }

        lrcListView = (ListView) findViewById(R.id.listViewLrc);
        emptyLayout = (EmptyLayout) findViewById(R.id.layoutEmpty);
        emptyLayout.setInfoView(lrcListView);
        ((RelativeLayout) findViewById(R.id.fl)).setOnClickListener(new TedStoryListRefreshClickListener(this));

        // bindViews must come before initListeners, which attaches listeners to the fields it
        // fills.
        bindViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        try {
            AudioPlayerManager.progressEnabled = true;
            if (playerController != null && playerController.mediaPlayer != null) {
                if (playerController.mediaPlayer.isPlaying()) {
                    if (!isLooping) {
                        playerController.startProgressTimer();
                    }
                }
            }
        } catch (Exception e) {
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            AudioPlayerManager.progressEnabled = false;
            if (playerController != null) {
                playerController.cancelTimers();
            }
        } catch (Exception e) {
        }
    }
}
