/*
 * Abstract base for screens that play audio alongside timed lyrics. It turns LRC time tags into
 * milliseconds, maps the player position to a lyric index, and keeps a loop window over the shared
 * AudioPlayerManager. findLrcIndex and updateLrcIndex scan lrcList in order and compare each entry
 * with the next, so they assume ascending start times. updateLrcIndex stores the prior index in
 * previousIndex; enableSingleLoop turns that index into loopStart/loopEnd and stores loop mode 2
 * under "read_loop", and isOutOfLoopRange checks the live position against that window. onCreate
 * loads preferences and registers receivers, and onDestroy removes them.
 */
package com.ixtenia.ncenglish.base;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.simple.widget.media.AudioPlayerManager;
import com.simple.widget.smartext.ClipbardService;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.service.MediaControlHelper;
import com.ixtenia.ncenglish.service.PlayStateListener;
import com.ixtenia.ncenglish.service.PlaybackListeners;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.HintSeekBar;
import com.ixtenia.ncenglish.widget.ImageTextButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity that manages lyric playback: playback control
 * and loop management.
 *
 */
public abstract class LrcPlayerActivity extends ThemedActivity implements
        PlayStateListener {
    public TextView currentTimeText;
    // Holds audio control interface and related information
    public AudioPlayerManager playerController = null;
    public String currentTitle;
    /**
     * Speed multiplier loaded from "play_speed" in onCreate; SpeedConfirmClickListener saves
     * whatever this holds when the user confirms.
     */
    protected float playSpeed;
    public ImageButton playPauseButton;
    // Current lyric data for the playback list
    public List<LrcBean> lrcList = new ArrayList<>();
    public HintSeekBar progressBar;
    public TextView totalTimeText;
    // Duration of the current playback
    public int duration = 0;
    // Current playback position (ms)
    public int currentPosition = 0;
    public int seekOffset = 0;
    public ListView lrcListView;
    /**
     * Index of the lyric line at the playing position: -1 until updateLrcIndex first runs, and 0
     * whenever it runs while nothing plays.
     */
    public int currentIndex = -1;
    public Button backButton;
    public int pendingIndex = 0;
    public boolean isLooping = false;
    public ImageTextButton lrcButton;
    public ImageTextButton loopButton;
    public ImageTextButton speedButton;
    /**
     * Loop window in milliseconds, set by enableSingleLoop; isOutOfLoopRange replaces a loopEnd of
     * 0 with the track duration.
     */
    public float loopStart;
    public float loopEnd;
    /**
     * Starting value only: onCreate overwrites it with the "fontsize" preference, whose default is
     * 19.5.
     */
    public float fontSize = 19f;
    public ImageTextButton fontButton;
    public LinearLayout controlLayout;
    public Button modeButton;
    public ImageButton favoriteButton;
    public ImageButton listButton;
    public ImageButton repeatButton;
    public ImageButton lockButton;
    /**
     * Index that was current before the latest updateLrcIndex; enableSingleLoop loops this sentence.
     */
    public int previousIndex;
    public ImageTextButton zhenButton;
    /**
     * Labels for the loop-mode and display-mode dialogs, read from string arrays in onCreate,
     * which must run before either dialog opens.
     */
    private String[] loopModeNames = null;
    private String[] zhenNames = null;
    public boolean sleepPending = false;
    public ImageTextButton sleepButton;
    public MediaControlHelper sleepTimer = null;
    /**
     * Assigned only when the sleep-timer preference is on in onCreate; otherwise it stays null.
     */
    public PlaybackListeners sleepManager = null;
    public ImageButton prevButton;
    public ImageButton nextButton;
    private final String phoneStateAction = "android.intent.action.PHONE_STATE";
    private PhoneStateReceiver phoneStateReceiver;
    /**
     * Created with the activity and handed to registerReceivers for the becoming-noisy broadcast.
     */
    private final BroadcastReceiver noisyReceiver = new NoisyReceiver(this);

    /**
     * Writes each entry as its raw time tag, then the English line, then the Chinese line, so a
     * tag shares its line with the English text. Any error while building or saving is printed and
     * otherwise ignored.
     */
    public void saveLrcFile(List<LrcBean> list, String filePath) {
        try {
            // 编辑LRC文件
            StringBuffer buffer = new StringBuffer();
            for (LrcBean lrcBean : list) {
                buffer.append(lrcBean.getTimeSrc());
                buffer.append(lrcBean.getEn()).append("\n");
                buffer.append(lrcBean.getZh()).append("\n");
            }
            NetApi.saveToFile(filePath, buffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理点号时间:[00:00.72]
     */
    public int parseTime(String time) {
        // Strips the brackets, then turns both ':' and '.' into '@', so "00:00.72" splits into
        // minutes, seconds and hundredths.
        time = time.replace("[", "").replace("]", "");
        // A zero time preceded by a byte-order mark, as on the first line of a BOM-prefixed file,
        // is read as 00:00.01 instead.
        String[] split = time.trim().equals("\uFEFF00:00.00")
                ? new String("00:00.01").replace(":", ".").replace(".", "@")
                .split("@") : time.replace(":", ".").replace(".", "@")
                .split("@");
        // Any input that does not split into exactly three parts returns 1 ms.
        int _time = 1;
        if (split.length == 3) {
            // Each part is parsed on its own; a part that fails stays 0 while the others still
            // count.
            int min = 0, ms = 0, splitSecond = 0;
            try {
                min = Integer.parseInt(split[0].replace(" ", "").trim()
                        .replace("00", "0"));// 分钟
            } catch (Exception e) {
            }
            try {
                ms = Integer.parseInt(split[1].replace(" ", "").trim()
                        .replace("00", "0"));// 秒
            } catch (Exception e) {
            }
            try {
                splitSecond = Integer.parseInt(split[2].replace(" ", "")
                        .trim().replace("00", "0"));// 百分之一秒
            } catch (Exception e) {
            }
            // Example: [01:05.72] gives 1*60000 + 5*1000 + 72*10 = 65720 ms.
            _time = min * 60 * 1000 + (ms) * 1000 + splitSecond * 10;
        }
        return _time;
    }

    /**
     * Spaces are removed and ',' is treated like ':'; with exactly four fields the first is
     * ignored and the rest are minutes, seconds and hundredths, so "0:01:05,72" gives 65720 ms.
     * Any other field count returns 1.
     */
    public int parseLrcTimeColon(String time) {
        String[] split = time.trim().replace(" ", "").replace(",", ":")
                .split("\\:");
        int _time = 1;
        if (split.length == 4) {
            int min = 0, ms = 0, splitSecond = 0;
            try {
                min = Integer.parseInt(split[1].replace(" ", "").trim()
                        .replace("00", "0"));// 分钟
            } catch (Exception ignored) {
            }
            try {
                ms = Integer.parseInt(split[2].replace(" ", "").trim()
                        .replace("00", "0"));// 秒
            } catch (Exception e) {
            }
            try {
                splitSecond = Integer.parseInt(split[3].replace(" ", "")
                        .trim().replace("00", "0"));
            } catch (Exception e) {
            }
            _time = min * 60 * 1000 + (ms) * 1000 + splitSecond * 10;
        }
        return _time;
    }

    /**
     * Only a true isPlay has any effect: the shared player instance is released and the button
     * shows the play image. The button update sits in finally so it still runs when release
     * throws, and failures in either step are ignored.
     */
    @Override
    public void onPlayStateChanged(boolean isPlay) {
        if (isPlay) {
            try {
                AudioPlayerManager pc = AudioPlayerManager.getInstance();
                if (pc != null) {
                    pc.release();
                }
            } catch (Exception e) {
            } finally {
                try {
                    if (playPauseButton != null) {
                        playPauseButton
                                .setImageResource(R.drawable.player_control_play);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 根据当前播放进度找到歌词的index
     *
     * @param currentPlayTime 当前播放进度
     * @return 歌词index
     */
    public int findLrcIndex(int currentPlayTime) {
        // This local shadows the field, so the method leaves the activity's currentIndex
        // unchanged; an empty list returns 0.
        int currentIndex = 0;
        try {
            for (int i = 0; i < lrcList.size(); i++) {
                // For each line except the last, a match is a position inside [start of i, start
                // of i+1), or any position before the first line, which maps to 0.
                if (i < lrcList.size() - 1) {
                    // 当前正常的一句歌词
                    if ((currentPlayTime >= lrcList.get(i).getTime() && currentPlayTime < lrcList
                            .get(i + 1).getTime())
                            || (currentPlayTime < lrcList.get(i).getTime() && i == 0)) {
                        currentIndex = i;
                        break;
                    }
                    // With no match the index keeps advancing, so a position at or past the last
                    // start reaches the last-line branch holding the next-to-last index.
                    currentIndex = i;
                } else {
                    // 最后一句歌词
                    if (i == lrcList.size() - 1
                            && currentPlayTime > lrcList.get(i).getTime()) {
                        // With starts 0, 2000 and 5000, position 6000 arrives here holding 1 and
                        // ends as 2, while 3000 has already stopped at 1.
                        currentIndex = i;
                    }
                }
            }
        } catch (Exception e) {
        }
        return currentIndex;
    }

    /**
     * SpeedConfirmClickListener calls this with 2 after storing the chosen speed.
     */
    public abstract void onSpeedIndexChanged(int index);

    public abstract void onPositionChanged(int currentPosition);

    /**
     * Drops the sub-second part and pads to two digits: 65720 gives "01:05". Minutes are not
     * capped, so 3,600,000 gives "60:00".
     */
    public String formatTime(int dura) {
        int minute = dura / 1000 / 60, second = dura / 1000 % 60;
        String minuteStr = minute < 10 ? "0" + minute : minute + "";
        String secondStr = second < 10 ? "0" + second : second + "";
        return minuteStr + ":" + secondStr;
    }

    /**
     * Listeners are attached after show() because the dialog finds its buttons in onCreate, which
     * show() triggers; before that the getters return null.
     */
    public void showSpeedDialog() {
        PlaySpeedDialog sd = new PlaySpeedDialog(this, 0);
        sd.show();
        sd.getConfirmButton().setOnClickListener(
                new SpeedConfirmClickListener(this, sd));
        sd.getCancelButton().setOnClickListener(
                new DialogDismissListener(this, sd));
        sd.setSpeedListener(new PlaySpeedListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode 2 is written only by enableSingleLoop; resetting it here keeps a sentence loop from
        // carrying over into a new screen.
        if (PrefsHelper.getIntPref("read_loop", 1) == 2) {
            PrefsHelper.putIntPref("read_loop", 1);
        }
        playSpeed = PrefsHelper.getFloatPref("play_speed", 1.0F);
        loopModeNames = getResources().getStringArray(R.array.loopmode_items);
        zhenNames = getResources().getStringArray(R.array.view_mode_items);
        fontSize = PrefsHelper.getFloatPref("fontsize", 19.5F);
        // With the sleep-timer preference on, this activity receives play-state changes in
        // onPlayStateChanged. The timer is toggled only while the static
        // ClipbardService.sleepActive flag is false.
        if (PrefsHelper.getBooleanPref("sleep_time_on", false)) {
            sleepManager = PlaybackListeners.getInstance();
            sleepManager.addPlayStateListener(this);
            if (!ClipbardService.sleepActive) {
                new MediaControlHelper(this).toggleSleepTimer();
            }
        }
        // Paired with unregisterReceivers in onDestroy, so the receivers are active for as long as
        // the activity exists.
        registerReceivers();
    }

    @Override
    protected void onDestroy() {
        unregisterReceivers();
        super.onDestroy();
    }

    /**
     * Registers noisyReceiver for the becoming-noisy broadcast, then a new PhoneStateReceiver at
     * the highest priority for phone-state, headset-plug and outgoing-call actions. Any exception
     * is swallowed, and one thrown by the second registration leaves the first in place.
     */
    public void registerReceivers() {
        try {
            IntentFilter noisyFilter = new IntentFilter(
                    AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            registerReceiver(noisyReceiver, noisyFilter);
            phoneStateReceiver = new PhoneStateReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.setPriority(Integer.MAX_VALUE);
            filter.addAction("android.intent.action.PHONE_STATE");
            filter.addAction("android.intent.action.HEADSET_PLUG");
            filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
            registerReceiver(phoneStateReceiver, filter);
        } catch (Exception e) {
        }
    }

    public void unregisterReceivers() {
        try {
            // The two fields never hold the same object, so this test always passes and
            // noisyReceiver is unregistered.
            if (phoneStateReceiver != noisyReceiver) {
                unregisterReceiver(noisyReceiver);
            }
            if (phoneStateReceiver != null) {
                unregisterReceiver(phoneStateReceiver);
                // Clearing the field makes a repeated call skip this unregister.
                phoneStateReceiver = null;
            }

            // sleepManager is null unless sleep timing was on in onCreate; the exception that
            // follows is caught, and since this is the last step nothing else is skipped.
            sleepManager.removePlayStateListener(this);
        } catch (Exception e) {
        }
    }

    /**
     * Acts only on a player that exists and is playing; playPauseButton must already be set,
     * because it is used without a null check.
     */
    public void pausePlayback() {
        if (playerController != null && playerController.mediaPlayer != null
                && playerController.mediaPlayer.isPlaying()) {
            playerController.mediaPlayer.pause();
            playPauseButton
                    .setImageResource(R.drawable.player_control_play);
        }
    }

    public void enableSingleLoop() {
        // A previousIndex outside lrcList, such as the -1 copied from currentIndex before the
        // first update, throws at the first get, and the catch leaves the mode and bounds
        // unchanged.
        try {
            // Both bounds are read before anything is stored. On the last sentence loopEnd is 0,
            // which isOutOfLoopRange reads as the end of the track.
            float start = lrcList.get(previousIndex).getTime();
            // The end stops 500 ms before the next line starts: lines at 4000 and 7500 give the
            // window 4000 to 7000.
            float end = previousIndex + 1 < lrcList.size()
                    ? lrcList.get(previousIndex + 1).getTime() - 500.0F : 0;
            PrefsHelper.putIntPref("read_loop", 2);
            loopStart = start;
            loopEnd = end;
            // A running player restarts its progress timer so the new window applies at once.
            if (isPlaying()) {
                playerController.restartProgressTimer();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Translates the stored mode into the dialog's checked row: 1→2, 3→1, 4→3 and 5→4. Mode 2 and
     * any other value check row 0.
     */
    public void showLoopModeDialog() {
        int checked = 0;
        switch (PrefsHelper.getIntPref("read_loop", 1)) {
            case 1:
                checked = 2;
                break;
            case 3:
                checked = 1;
                break;
            case 4:
                checked = 3;
                break;
            case 5:
                checked = 4;
                break;
        }
        new AlertDialog.Builder(this).setTitle(R.string.select_loop_mode)
                .setSingleChoiceItems(loopModeNames, checked, new ReadLoopListener(this)).create()
                .show();
    }

    /**
     * The stored "show_zhen" value is used directly as the checked row, defaulting to 0; the title
     * reuses the loop-mode string.
     */
    public void showZhenDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.select_loop_mode)
                .setSingleChoiceItems(zhenNames,
                        PrefsHelper.getIntPref("show_zhen", 0),
                        new ShowModeListener(this)).create().show();
    }

    /**
     * Also refreshes currentPosition and duration. With loopStart 4000 and loopEnd 7000, 5000
     * gives false, while 6800 (past 7000 - 300) and 3000 both give true. A player that is missing,
     * released or not playing, and any exception, all give false.
     */
    public boolean isOutOfLoopRange() {
        try {
            if (playerController.mediaPlayer != null && !playerController.released) {
                if (playerController.mediaPlayer != null
                        && playerController.mediaPlayer.isPlaying()) {
                    currentPosition = playerController.mediaPlayer.getCurrentPosition();
                    duration = playerController.mediaPlayer.getDuration();
                    // The duration is stored into loopEnd, so later calls compare against the
                    // track length rather than 0.
                    if (loopEnd == 0) {
                        loopEnd = duration;
                    }
                    if (currentPosition >= loopStart && currentPosition <= loopEnd - 300) {
                        return false;
                    } else if (currentPosition >= loopEnd - 300) {
                        return true;
                    } else if (currentPosition <= loopStart) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void stopPlayback() {
        try {
            // The stored position resets before the shared instance is released; any failure in
            // release is ignored.
            currentPosition = 0;
            AudioPlayerManager pc = AudioPlayerManager.getInstance();
            if (pc != null) {
                pc.release();
            }
        } catch (Exception e) {
        }
    }

    public boolean isPlaying() {
        // The checks run in order, so isPlaying is called only on a player that exists and is not
        // released.
        return playerController != null && !playerController.released
                && playerController.mediaPlayer != null
                && playerController.mediaPlayer.isPlaying();
    }

    public int updateLrcIndex() {
        try {
            // The old index is saved first, so enableSingleLoop can loop the line that was current
            // before this update.
            previousIndex = currentIndex;
            currentIndex = 0;
            boolean playing = isPlaying();
            if (playing) {
                // Reading 100 ms ahead moves each change of line earlier: with lines at 0, 2000
                // and 5000, a player at 1900 reads as 2000 and selects index 1.
                int position = playerController.mediaPlayer.getCurrentPosition() + 100;
                duration = playerController.mediaPlayer.getDuration();
                for (int i = 0; i < lrcList.size(); i++) {
                    // 得到当前歌词的起始时间
                    float startTime = lrcList.get(i).getTime() - 50.0F;
                    // The last line has no end time; -1 marks it, and it matches any position past
                    // its start less 50 ms, so a player at 6000 selects index 2.
                    float endTime = i + 1 == lrcList.size() ? -1 : lrcList.get(i + 1).getTime();
                    // 在中间
                    if (endTime != -1 && position >= startTime && position < endTime) {
                        currentIndex = i;
                        break;
                    } else if (endTime == -1 && position > startTime) {
                        currentIndex = i;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return currentIndex;
    }
}
