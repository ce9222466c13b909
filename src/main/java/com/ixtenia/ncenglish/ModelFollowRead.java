/*
 * Runs sentence-by-sentence follow reading over a lyric list passed in the intent. The audio
 * segment for each sentence can be looped; the user then records, and the speech evaluator scores
 * the recording. recordState cycles through idle, recording and stopped. The record button's
 * action depends on that state, and retry resets it to idle and deletes the sentence's wav file.
 * Handler messages, evaluator callbacks and the init result are handled by separate classes given
 * this activity. Repeat count, speed and auto-play are read from preferences each time they are
 * used.
 */
package com.ixtenia.ncenglish;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.cloud.SpeechUtility;
import com.simple.widget.media.AudioPlayerManager;
import com.simple.widget.media.ProgressListener;
import com.simple.widget.media.SimpleMediaPlayer;
import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.ncenglish.base.LrcPlayerActivity;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ixtenia.ncenglish.widget.UnderlineImageSpan;
import com.ixtenia.ncenglish.wxapi.EvalWord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 模仿跟读
 */
public class ModelFollowRead extends LrcPlayerActivity implements
        View.OnClickListener, ProgressListener {
    private SmartTextView englishText;
    private SmartTextView chineseText;
    TextView scoreText;
    private Button nextButton;
    private Button prevButton;
    private Button indexButton;
    ImageButton retryButton;
    DonutProgress recordProgress;
    ImageButton playButton;
    ImageButton recordButton;
    FrameLayout recordLayout;
    FrameLayout resultLayout;
    TextView recordHint;
    String[] followTimesNames;
    private TextView speedText;
    private String audioPath;
    String fileName;
    TextView followTimesText;
    SpeechEvaluator evaluator;
    PopupWindow popup;
    /**
     * Current recording state, compared against idleState, recordingState and stoppedState.
     */
    int recordState = 0;
    private int idleState = 0;
    int recordingState = 1;
    int stoppedState = 2;
    long startTimeMs = 0L;
    long endTimeMs = 0L;
    long elapsedMs = 0L;
    private double scoreValue = 0.0;
    /**
     * Loop passes left for the current segment; reset from "follow_times" each time a segment
     * starts playing.
     */
    private int remainingRepeats = 2;
    /**
     * Zero-based index into lrcList of the sentence on screen.
     */
    int sentenceIndex = 0;
    String pendingText;
    /**
     * Set to true by stopPlayer whenever playback of the recording is stopped.
     */
    boolean stopRequested = false;
    SimpleMediaPlayer player;
    /**
     * True until the first sentence has scheduled its auto-play, which uses a longer delay than
     * later sentences.
     */
    private boolean firstSentence = true;
    /**
     * Colour span for the score digits, created in onCreate from the theme colour; it is null
     * until then.
     */
    private ForegroundColorSpan highlightSpan = null;
    int levels[] = {
            1, 2, 3, 4, 5
    };
    @SuppressLint("HandlerLeak")
    Handler handler = new FollowReadHandler(this);
    EvaluatorListener evaluatorListener = new FollowReadEvaluatorListener(this);
    InitListener initListener = new FollowReadInitListener(this);

    /**
     * Configures read-sentence evaluation for US English with complete results and wav output. The
     * saved audio goes to recordPath plus fileName, so playCurrentSentence must have set fileName
     * first. timeout is passed as text, so 8000 becomes "8000".
     */
    void configureEvaluator(String text, int timeout) {
        evaluator.setParameter("language", "en_us");
        evaluator.setParameter("category", "read_sentence");
        evaluator.setParameter("text_encoding", "utf-8");
        evaluator.setParameter("vad_bos", "5000");
        evaluator.setParameter("vad_eos", "1800");
        evaluator.setParameter("speech_timeout", timeout + "");
        evaluator.setParameter("result_level", "complete");
        evaluator.setParameter("audio_format", "wav");
        // The same audioPath is what retry deletes and what the record button plays back in the
        // stopped state.
        audioPath = AppConfig.recordPath + fileName + ".wav";
        evaluator.setParameter("ise_audio_path", audioPath);
    }

    @SuppressLint("InflateParams")
    final void showFollowPopup() {
        if (popup == null) {
            operateXY();
            View v = getLayoutInflater().inflate(R.layout.model_follow_popup, null);
            RelativeLayout mask = (RelativeLayout) v.findViewById(R.id.maskLayout);
            RelativeLayout voice = (RelativeLayout) v.findViewById(R.id.followVoiceLayout);
            RelativeLayout cancel = (RelativeLayout) v.findViewById(R.id.cancelButton);
            RelativeLayout ok = (RelativeLayout) v.findViewById(R.id.okButton);
            ImageView voiceButton = (ImageView) v.findViewById(R.id.voiceToggle);
            // The OK row is shown only from API level 16 on.
            if (Build.VERSION.SDK_INT >= 16) {
                ok.setVisibility(View.VISIBLE);
            } else {
                ok.setVisibility(View.GONE);
            }
            followTimesText = (TextView) v.findViewById(R.id.times);
            speedText = (TextView) v.findViewById(R.id.speed);
            // follow_times is one-based, so a stored 1 selects the first name; the value must lie
            // between 1 and the array length.
            followTimesText.setText(followTimesNames[PrefsHelper.getIntPref("follow_times", 1) - 1]);
            speedText.setText(PrefsHelper.getFloatPref("play_speed", 1.0f) + "X");
            if (PrefsHelper.getBooleanPref("follow_voice", true)) {
                voiceButton.setImageResource(R.drawable.checkbox_checked);
            } else {
                voiceButton.setImageResource(R.drawable.checkbox_unchecked);
            }
            voice.setOnClickListener(new FollowVoiceToggleListener(this, voiceButton));
            ok.setOnClickListener(new FollowPopupOkListener(this));
            cancel.setOnClickListener(new FollowPopupCancelListener(this));
            mask.setOnTouchListener(new FollowPopupTouchListener(this));
            popup = new PopupWindow(v, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
            popup.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popup.setFocusable(true);
            popup.setOutsideTouchable(true);
        }
        // Speed may have changed since the popup was built, so its label is refreshed on every
        // show.
        if (speedText != null) {
            speedText.setText(PrefsHelper.getFloatPref("play_speed", 1.0f) + "X");
        }
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rootLayout);
        popup.showAtLocation(rl, Gravity.RIGHT | Gravity.TOP, yOffset, xOffset);
    }

    public void bindViews() {
        scoreText = (TextView) findViewById(R.id.scoreView);
        indexButton = (Button) findViewById(R.id.indexButton);
        retryButton = (ImageButton) findViewById(R.id.retryButton);
        recordProgress = (DonutProgress) findViewById(R.id.recordProgress);
        playButton = (ImageButton) findViewById(R.id.playButton);
        recordButton = (ImageButton) findViewById(R.id.recordButton);
        recordHint = (TextView) findViewById(R.id.recordHint);
        recordLayout = (FrameLayout) findViewById(R.id.recordLayout);
        resultLayout = (FrameLayout) findViewById(R.id.resultLayout);
        englishText = (SmartTextView) findViewById(R.id.englishText);
        chineseText = (SmartTextView) findViewById(R.id.chineseText);
        nextButton = (Button) findViewById(R.id.nextButton);
        prevButton = (Button) findViewById(R.id.prevButton);
        DayNightTheme.applyThemeBackground(retryButton);
        DayNightTheme.applyThemeBackground(playButton);
        recordProgress.setVisibility(View.GONE);
        scoreText.setVisibility(View.GONE);
        scoreText.setOnClickListener(new FollowReadGrammarClickListener(this));
        englishText.setClickable(true);
        chineseText.setClickable(true);
        retryButton.setVisibility(View.GONE);
        // The hint text passes through tran2, just as in the retry handler, which restores the
        // same text.
        recordHint.setText(tran2("点击录音"));

        recordLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        retryButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
    }

    @Override
    public void onProgress(int i, int j) {
        try {
            if (playerController != null && playerController.mediaPlayer != null && playerController.mediaPlayer.isPlaying()) {
                currentPosition = playerController.mediaPlayer.getCurrentPosition();
                duration = playerController.mediaPlayer.getDuration();
                int idx = updateLrcIndex();
                if (idx >= 0) {
                    if (isOutOfLoopRange()) {
                        currentPosition = (int) lrcList.get(previousIndex).getTime();
                        remainingRepeats--;
                        if (remainingRepeats <= 0) {
                            playerController.pause();
                            handler.sendEmptyMessage(90);
                        } else {
                            playerController.mediaPlayer.seekTo(((int) loopStart - 30));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows "得分 : value" with the number coloured by highlightSpan, and draws the trailing details
     * text as an underlined image span. For value 85, the prefix is 5 characters, so the number
     * spans 5 to 7 and the image covers 7 to the end at 13.
     */
    public void showScore(int value, ArrayList<EvalWord> evalWord2s) {
        try {
            CharSequence text = "得分 : " + value;
            text = text + " 查看详情 ";
            SpannableStringBuilder ss = new SpannableStringBuilder(text);
            int color = getMyColor(this, R.color.colorPrimaryWhite);
            int size = scoreText.getLineHeight();
            UnderlineImageSpan image = new UnderlineImageSpan(size, scoreText.getPaint(), " 查看详情", color);
            ss.setSpan(image, ("得分 : " + value).length(), text.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(highlightSpan, "得分 : ".length(), ("得分 : " + value).length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            scoreText.setText(ss);
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoopChanged(boolean b) {
        if (b) {
            try {
                loopStart = lrcList.get(lrcList.size() - 1).getTime();
                playerController = AudioPlayerManager.getInstance();
                playerController.setListener(this);
                playerController.playWithSpeed(currentTitle, loopStart);
            } catch (Exception e) {
            }
        } else {
            try {
                currentPosition = 0;
                if (playerController != null) {
                    playerController.release();
                    playerController = null;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onSpeedIndexChanged(int speedIndex) {

    }

    @Override
    public void onPositionChanged(int position) {
    }

    /**
     * Single-choice dialog over followTimesNames; it preselects the stored one-based follow_times
     * minus one.
     */
    public void showFollowTimesDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.app_read_loop).setSingleChoiceItems(followTimesNames, PrefsHelper.getIntPref("follow_times", 1) - 1, new FollowTimesDialogListener(this)).create().show();
    }


    /**
     * Shows the sentence at sentenceIndex after resetting the recording. If not recording, the
     * retry click resets the views. If recording, the state is marked stopped and the evaluator is
     * stopped before retry resets to idle. Messages 90, 100 and 990 are cleared before 90 is sent
     * again, so switching sentences quickly leaves only the new sentence's messages.
     */
    public void playCurrentSentence() {
        try {
            if (recordState != recordingState) {
                retryButton.performClick();
            } else {
                recordState = stoppedState;
                if (evaluator != null) {
                    if (evaluator.isEvaluating()) {
                        try {
                            evaluator.stopEvaluating();
                            player.onReady();
                        } catch (Exception e) {
                        }
                    }
                }
                retryButton.performClick();
            }
            if (sentenceIndex <= lrcList.size() && sentenceIndex >= 0) {
                handler.removeMessages(90);
                handler.removeMessages(100);
                handler.removeMessages(990);
                handler.sendEmptyMessage(90);
                // fileName is a hex digest of the title and index, such as title_3, so each
                // sentence of each audio gets its own recording file.
                fileName = CommonUtils.digestToHex(currentTitle + "_" + sentenceIndex);
                // The label is one-based: index 2 of 20 sentences shows "3/20".
                indexButton.setText((sentenceIndex + 1) + "/" + lrcList.size());
                englishText.setText(lrcList.get(sentenceIndex).getEn());
                chineseText.setText(lrcList.get(sentenceIndex).getZh());
                // When follow_voice is on, message 100 is sent after 1500 ms for the first
                // sentence and after 600 ms for later ones.
                if (PrefsHelper.getBooleanPref("follow_voice", true)) {
                    if (firstSentence) {
                        handler.removeMessages(100);
                        handler.sendEmptyMessageDelayed(100, 1500);
                        firstSentence = false;
                    } else {
                        handler.removeMessages(100);
                        handler.sendEmptyMessageDelayed(100, 600);
                    }
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Plays only the current sentence's slice: a fresh shared player starts at loopStart with the
     * stored speed, and onProgress enforces the end. The silent-mode check only warns; playback
     * still starts.
     */
    public void startSegmentPlayback() {
        try {
            if (playerController != null) {
                playerController.release();
            }
            if (CommonUtils.isSilent(this)) {
                showToast(R.string.system_silent_mode);
            }
            currentIndex = sentenceIndex;
            try {
                // The offsets start earlier and end earlier. With times 2000 and 5000, sentence 0
                // gives loopStart 1000 and loopEnd 4700. A middle sentence at 8000 followed by
                // 11000 gives 7500 and 10740. The last sentence starts 300 early, with loopEnd 0.
                if (sentenceIndex >= lrcList.size() - 1) {
                    loopStart = lrcList.get(sentenceIndex).getTime() - 300;
                    loopEnd = 0;
                } else {
                    if (sentenceIndex == 0) {
                        loopStart = lrcList.get(sentenceIndex).getTime() - 1000;
                        loopEnd = lrcList.get(sentenceIndex + 1).getTime() - 300;
                    } else {
                        loopStart = lrcList.get(sentenceIndex).getTime() - 500;
                        loopEnd = lrcList.get(sentenceIndex + 1).getTime() - 260;
                    }
                }
            } catch (Exception e) {
            }
            playButton.setImageResource(R.drawable.player_pause);
            remainingRepeats = PrefsHelper.getIntPref("follow_times", 1);
            // Lets the player report progress again; stopAll turns this off.
            AudioPlayerManager.progressEnabled = true;
            playerController = AudioPlayerManager.getInstance();
            playerController.setPlaybackSpeed(PrefsHelper.getFloatPref("play_speed", 1.0f));
            playerController.setListener(this);
            playerController.playWithSpeed(currentTitle, loopStart);
        } catch (Exception e) {
        }
    }

    /**
     * Stops playback of the recording; stopRequested ends up true whether or not stop threw.
     */
    public void stopPlayer() {
        try {
            if (player != null) {
                player.stop();
            }
            stopRequested = true;
        } catch (Exception e) {
        }
        stopRequested = true;
    }

    /**
     * Final cleanup, called from onDestroy. It stops everything, writes the shared ArticalDetail
     * loop and speed values to preferences and resets them, clears the keep-screen-on flag and
     * destroys the evaluator.
     */
    public void release() {
        stopAll();
        try {
            if (ArticalDetail.playSpeed2 != 0) {
                PrefsHelper.putIntPref("read_loop", ArticalDetail.playSpeed2);
                ArticalDetail.playSpeed2 = 0;
            }
            // ArticalDetail.readSpeed is saved as play_speed and then reset to 1.
            PrefsHelper.putFloatPref("play_speed", ArticalDetail.readSpeed);
            ArticalDetail.readSpeed = 1f;
            handler.removeMessages(100);
            handler.removeMessages(990);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (evaluator != null) {
                evaluator.destroy();
            }
        } catch (Exception e) {
        }
    }

    public void stopAll() {
        // A recording in progress moves to stoppedState so the next record-button press plays it
        // back. The
        // evaluator or player may still be null here, and the resulting exception is swallowed.
        AudioPlayerManager.progressEnabled = false;
        if (recordState == recordingState) {
            recordState = stoppedState;
        }
        // Nulling playerController makes the play button start a new segment on its next press.
        try {
            if (playerController != null) {
                playerController.release();
                playerController = null;
            }
        } catch (Exception e) {
        }
        try {
            if (evaluator.isEvaluating()) {
                evaluator.stopEvaluating();
            }
            player.onReady();
        } catch (Exception e) {
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // playCurrentSentence runs before player exists; stopPlayer's null check covers the retry
        // click it triggers.
        playCurrentSentence();
        player = new SimpleMediaPlayer();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Returns to idle: stops playback of the recording, deletes its wav and hides the
            // score, progress and result views. If audioPath is still unset, new File throws and
            // the delete is skipped, but the views are still reset.
            case R.id.retryButton:
                recordState = idleState;
                try {
                    stopPlayer();
                    File temp = new File(audioPath);
                    if (temp != null && temp.exists()) {
                        temp.delete();
                    }
                } catch (Exception e) {
                }
                scoreText.setVisibility(View.GONE);
                recordProgress.setVisibility(View.INVISIBLE);
                retryButton.setVisibility(View.GONE);
                recordHint.setText(tran2("点击录音"));
                recordLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.GONE);
                recordButton.setImageResource(R.drawable.view_record);
                break;
            // Action depends on recordState: recording sends message 3, idle sends message 2, and
            // stopped plays the saved wav with progress shown from 00:00. The segment player is
            // released first, so the lesson audio stops before recording or playback.
            case R.id.recordButton:
                try {
                    try {
                        if (playerController != null) {
                            playerController.release();
                        }
                        playButton.setImageResource(R.drawable.player_play);
                        if (recordState == recordingState) {
                            handler.sendEmptyMessage(3);
                        } else if (recordState == idleState) {
                            handler.sendEmptyMessage(2);
                        } else if (recordState == stoppedState) {
                            try {
                                stopPlayer();
                                recordProgress.setVisibility(View.VISIBLE);
                                recordProgress.setProgress(0);
                                recordButton.setImageResource(R.drawable.view_record_pause);
                                recordHint.setText("00:00");
                                player.playUri(this, audioPath);
                                player.setListener(new FollowReadPlayListener(this));
                            } catch (Exception e) {
                            }
                        }
                    } catch (UnsatisfiedLinkError uer) {
                        showToast("您的手机不能跟读");
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.playButton:
                // Toggles playback: a playing segment is released; otherwise the current segment
                // starts again from loopStart.
                if (playerController != null && playerController.isPlaying()) {
                    playButton.setImageResource(R.drawable.player_play);
                    playerController.release();
                } else {
                    startSegmentPlayback();
                }
                break;
            case R.id.prevButton:
                // Keeps the index between 0 and size - 1 and shows a toast at either end instead
                // of moving.
                if (sentenceIndex >= 1) {
                    sentenceIndex--;
                    playCurrentSentence();
                } else {
                    showToast("已经是第一句了!");
                }
                break;
            case R.id.nextButton:
                if (sentenceIndex < lrcList.size() - 1) {
                    sentenceIndex++;
                    playCurrentSentence();
                } else {
                    showToast("已经是最后一句了!");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Keeps the screen on for the whole session; release clears the flag. The intent must
        // carry a serializable list and mp3path. With fewer than two lines or no path, the
        // activity shows a toast and finishes.
        super.onCreate(bundle);
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }
        setContentView(R.layout.model_follow_read);
        initTitleBar(R.string.app_read_follow);
        Intent intent = getIntent();
        Bundle bundle2 = intent.getExtras();
        this.lrcList = (List) bundle2.getSerializable("list");
        bundle2.getString("title");
        currentTitle = bundle2.getString("mp3path");
        if (lrcList != null && lrcList.size() > 1 && CommonUtils.isNotEmpty(currentTitle)) {
            // read_loop is forced to 2 on every entry; release may overwrite it from
            // ArticalDetail.
            PrefsHelper.putIntPref("read_loop", 2);
            followTimesNames = ResourceHelper.getStringArray(R.array.read_follow_times);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setOnClickListener(new FollowReadRetryListener(this));
            bindViews();
            highlightSpan = new ForegroundColorSpan(ThemedActivity.getColor(this, 1));
        } else {
            showToast("此文章无法进行跟读!");
            finish();
        }
        // The speech utility is initialised with an app id before the evaluator is created, and
        // initListener gets the init result.
        SpeechUtility.createUtility(ModelFollowRead.this, "appid=YOUR_APP_ID");
        evaluator = SpeechEvaluator.createEvaluator(this, initListener);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // release runs after super.onDestroy, so destroying the evaluator is the last step.
        release();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Back stops audio and evaluation before onBackClick and consumes the key.
        if (i == KeyEvent.KEYCODE_BACK) {
            stopAll();
            onBackClick();
            return true;
        } else {
            return super.onKeyDown(i, keyevent);
        }
    }

    @Override
    protected void onPause() {
        // Pausing stops any evaluation and resets the recording player but keeps the segment
        // player; onStop then releases that through stopAll.
        super.onPause();
        try {
            if (evaluator.isEvaluating()) {
                evaluator.stopEvaluating();
            }
            player.onReady();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopAll();
    }
}
