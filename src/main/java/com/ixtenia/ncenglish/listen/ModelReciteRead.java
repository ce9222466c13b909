/*
 * Plays an article's audio one sentence at a time, replaying each sentence a configurable number
 * of times with an optional pause between sentences. onCreate reads the sentence list and audio
 * path from the intent, loads the repeat and gap settings from Prefs, and builds the two-page
 * pager and its controls through initPager and initViews. onProgressUpdate detects each sentence
 * end, counts down remainingRepeats, advances currentIndex and posts message 108 to playHandler;
 * the other playback methods cancel that message before restarting the player. Speed is saved to
 * Prefs on stop, onStop pauses playback, and onDestroy tears it down.
 */
package com.ixtenia.ncenglish.listen;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.simple.widget.media.AudioPlayerManager;
import com.ixtenia.ncenglish.widget.HintSeekBar.OnSeekBarHintProgressChangeListener;
import me.relex.circleindicator.CircleIndicator;
import com.joooonho.SelectableRoundedImageView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseListenActivity;
import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.Prefs;
import com.ixtenia.ncenglish.util.ResUtil;
import com.ixtenia.ncenglish.widget.ImageTextButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 逐句复读播放界面
 */
public class ModelReciteRead extends BaseListenActivity implements OnSeekBarHintProgressChangeListener
{

    /**
     * Starting text size; onCreate replaces it with the "fontsize" preference, whose default there
     * is 19.5.
     */
    float fontSize = 19.0f;
    boolean paused = false;

    // 重复当前句子
    boolean loopSentence = false;
    // 重复次数, 默认2次
    int repeatTimes = 2;
    /**
     * Sentence replayed while loopSentence is on; it is set when a sentence is tapped in loop mode
     * and used as the start point in onPlayStatusChanged.
     */
    int sentenceIndex = 0;
    // 每句播放间隔
    int gapMillis = 0;
    /**
     * Ten gap choices, 0 to 9, the same range showGapDialog clamps the stored "recite_gaps" value
     * to.
     */
    int[] gapValues = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
    int[] timesValues = {1, 2, 3, 4, 5 };
    // 音频播放间隔选项
    String[] gapItems;

    // 播放模式选项
    String[] modeItems;

    /** 单句句子播放剩余次数 */
    private int remainingRepeats = 0;

    private ViewPager pager;
    private CircleIndicator pageIndicator;
    PopupWindow settingsPopup;
    TextView playingView;
    private TextView subtitleView;
    private TextView titleView;
    private String title, titleZh;
    String noteKey;
    private SelectableRoundedImageView coverImage;
    private TextView timeText;
    TextView timesText;
    private TextView speedText;
    TextView gapsText;
    SeekBar progressBar;
    ImageButton zhenButton;
    ImageTextButton repeatButton;
    private SentenceAdapter sentenceAdapter;

    /** 进行音频播放控制 */
    Handler playHandler = new PayListenerTwo(this);

    @Override
    protected void initData()
    {
        setPageName("listen_play_recite");
    }

    /** 初始化ViewPager */
    public void initPager()
    {
        pager = (ViewPager) findViewById(R.id.listen_viewpager);
        pageIndicator = (CircleIndicator) findViewById(R.id.ts_indicator);
        // A limit of 2 keeps both pages, the cover page and the sentence list, alive while
        // swiping.
        pager.setOffscreenPageLimit(2);
        pageIndicator.setIndicatorStyle(dip2px(this, 1),
                ResUtil.getColor(R.color.ts_theme_color));

        LayoutInflater inflater = LayoutInflater.from(this);
        // The pages are inflated without a parent and are not attached to the window yet, so their
        // child views are looked up on the inflated views, not through the activity.
        View view1 = inflater.inflate(R.layout.listen_play_normal, null);
        View view2 = inflater.inflate(R.layout.listen_play_list, null);

        ArrayList<View> views = new ArrayList<View>();
        views.add(view1);
        views.add(view2);

        // listView, coverImage and playingView must be assigned before initViews runs below,
        // because it configures all three.
        listView = (ListView) view2.findViewById(R.id.listen_lyric_list);
        coverImage = (SelectableRoundedImageView) view1.findViewById(R.id.listen_cover);
        playingView = (TextView) view1.findViewById(R.id.listen_playinglist_count);
        titleView = (TextView) view1.findViewById(R.id.listen_playing_title);
        subtitleView = (TextView) view1.findViewById(R.id.listen_playing_artist);
        // 设置标题
        titleView.setText(title);
        // Without a Chinese title the subtitle is hidden but still takes its space, since
        // INVISIBLE is used rather than GONE.
        if (CommonUtils.isNotEmpty(titleZh))
        {
            subtitleView.setText(titleZh);
        } else
        {
            subtitleView.setVisibility(View.INVISIBLE);
        }

        // 初始化两个页面共有的控件
        initViews();

        pager.addOnPageChangeListener(new PageChangeListener(this));

        ViewPagerAdapter contentAdapter = new ViewPagerAdapter(this, views);
        pager.setAdapter(contentAdapter);
        // The indicator is attached after the adapter is set so it can count the two pages.
        pageIndicator.setViewPager(pager);
    }

    /** 播放间隔 */
    public void showGapDialog()
    {
        // The stored gap is clamped to 0–9 so it is a valid checked index; for example, a stored
        // 12 checks item 9 and -3 checks item 0.
        int gap = Prefs.getInt("recite_gaps", 0);
        if (gap >= 9)
        {
            gap = 9;
        } else if (gap <= 0)
        {
            gap = 0;
        }
        new AlertDialog.Builder(this).setTitle(R.string.profile_setting)
                .setSingleChoiceItems(gapItems, gap,
                        new GapChoiceListener(this))
                .create().show();
    }

    /** 播放模式 */
    public void showModeDialog()
    {
        new AlertDialog.Builder(this).setTitle(R.string.profile_setting)
                .setItems(modeItems, new ModeClickListener(this)).create().show();
    }

    final void showSettingsPopup()
    {
        // The popup and its views are built on first use only and reused on later calls.
        if (settingsPopup == null)
        {
            preparePopup();
            View view = getLayoutInflater().inflate(R.layout.listen_setting_pop_recite,
                    null);
            RelativeLayout touchView = (RelativeLayout) view.findViewById(R.id.touch_layout);
            RelativeLayout listenModeView = (RelativeLayout) view.findViewById(R.id.listen_mode_layout);
            RelativeLayout showModeView = (RelativeLayout) view.findViewById(R.id.listen_gap_layout);
            RelativeLayout showSpeedView = (RelativeLayout) view.findViewById(R.id.listen_speed_layout);
            RelativeLayout showTimesView = (RelativeLayout) view.findViewById(R.id.listen_times_layout);
            ImageView noticeView = (ImageView) view.findViewById(R.id.listen_note_icon);

            // The repeat-times row is offered only on API level 16 and above.
            if (Build.VERSION.SDK_INT >= 16)
            {
                showTimesView.setVisibility(View.VISIBLE);
            } else
            {
                showTimesView.setVisibility(View.GONE);
            }

            timesText = (TextView) view.findViewById(R.id.listen_times_string);
            speedText = (TextView) view.findViewById(R.id.listen_speed_string);
            gapsText = (TextView) view.findViewById(R.id.listen_gap_string);
            timesText.setText(Prefs.getInt("recite_times", 1)
                    + localizeText("次"));
            speedText.setText(Prefs.getFloat("play_speed", 1.0f) + "X");
            gapsText.setText(String.format(ResUtil.getString(R.string.recite_fmt),
                    Prefs.getInt("recite_gaps", 0) + ""));
            if (Prefs.getBoolean("notice", true))
            {
                noticeView.setImageResource(R.drawable.listen_noticeicon_on);
            } else
            {
                noticeView.setImageResource(R.drawable.listen_noticeicon_off);
            }
            showSpeedView.setOnClickListener(new SpeedClickListener(this));
            listenModeView.setOnClickListener(new NoticeClickListener(this, noticeView));
            showTimesView.setOnClickListener(new TimesClickListener(this));
            showModeView.setOnClickListener(new GapsClickListener(this));
            touchView.setOnTouchListener(new TouchListener(this));

            settingsPopup = new PopupWindow(view,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // A background drawable is set because on older Android releases a PopupWindow reacts
            // to outside touches only when it has one.
            settingsPopup.setBackgroundDrawable(new BitmapDrawable(
                    getResources()));
            settingsPopup.setFocusable(true);
            settingsPopup.setOutsideTouchable(true);
        }
        // Speed can change while the popup is closed, so its label is read again from Prefs each
        // time the popup is shown.
        if (speedText != null)
        {
            speedText.setText(Prefs.getFloat("play_speed", 1.0f) + "X");
        }
        settingsPopup.showAtLocation(
                (RelativeLayout) findViewById(R.id.activity_listen_playing),
                Gravity.TOP | Gravity.RIGHT, xOffset, yOffset);
    }

    /** 初始化其他弹框外公共控件 */
    public void initViews()
    {
        playButton = (ImageButton) findViewById(R.id.listen_playbutton);
        timeText = (TextView) findViewById(R.id.listen_playing_time);
        progressBar = (SeekBar) findViewById(R.id.listen_playprogress);
        repeatButton = (ImageTextButton) findViewById(R.id.repeat_button);
        zhenButton = (ImageButton) findViewById(R.id.zhen_toggle);
        // 不显示
        zhenButton.setVisibility(View.INVISIBLE);
        // 圆角
        coverImage.setCornerRadiiDP(8, 8, 0, 0);
        // 去除边框
        coverImage.setBorderWidthDP(0);
        coverImage.setBorderColor(getColorCompat(this, R.color.transparent));
        // 初始时间显示
        timeText.setText("--/--");
        // 隐藏复读按钮
        repeatButton.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.GONE);
        leftButton.setImageResource(R.drawable.listen_list_icon);
        leftButton.setOnClickListener(new LeftClickListener(this));

        // A "show_zhen" value of 0 picks the original icon, 1 the lyrics icon and any other value
        // the third icon, though the button itself is hidden above.
        zhenButton.setImageResource(
                Prefs.getInt("show_zhen", 0) == 0
                        ? R.drawable.zhen_original
                        : (Prefs.getInt("show_zhen", 1) == 1 ? R.drawable.zhen_lyrics
                                : R.drawable.zhen_listerner));
        zhenButton.setOnClickListener(new ZhenClickListener(this));

        playingView.setOnClickListener(new TitleClickListener(this));
        // 播控
        playButton.setOnClickListener(new PlayClickListener(this));
        progressBar.setOnSeekBarChangeListener(new SeekListener(this));
        listView.setOnItemClickListener(new SentenceItemListener(this));

    }

    @Override
    public void onBufferChanged(int bufferPercent, boolean isMobileMedia)
    {
    }

    /** 播放状态通知 */
    @Override
    public void onPlayStateChanged(int playstate)
    {
        // State 1 resets the speed to normal and saves it before resuming; every state ends by
        // resuming playback.
        if (playstate == 1)
        {
            playSpeed = 1.0f;
            Prefs.putFloat("play_speed", playSpeed);
            resumePlayback();
        } else
        {
            resumePlayback();
        }
    }

    /** 播放控制 */

    public void resumePlayback()
    {
        /** 播放音频 */
        try
        {
            // A message 108 posted after a sentence end is cancelled first so it cannot arrive
            // after this restart; the old player is released before the shared normal player
            // resumes from position.
            playHandler.removeMessages(108);
            releasePlayer();
            paused = false;
            player = AudioPlayerManager.getPlayer();
            player.setListener(this);
            player.setAutoPlay(true);
            player.play(mp3Path, position);
            playButton.setImageResource(R.drawable.listen_play_pause_selector);
        } catch (Exception e)
        {
        }
    }

    /** 重新播放音频 */
    public void startPlayback()
    {
        try
        {
            // Unlike resumePlayback, this sets the reciting flag, uses the recite player, shows
            // the playing label and replays from startPosition rather than position.
            playHandler.removeMessages(108);
            releasePlayer();
            playingView.setVisibility(View.VISIBLE);
            
            AudioPlayerManager.reciting=true;
            player = AudioPlayerManager.getRecitePlayer();
            player.setListener(this);
            player.setAutoPlay(true);
            player.replay(mp3Path, startPosition);
    
            playButton.setImageResource(R.drawable.listen_play_pause_selector);
        } catch (Exception e)
        {
        }
    }

    /** 关闭播放 */
    public void stopPlayback()
    {
        releasePlayer();
        try
        {
            // A value of -1 means there is no speed to save; a changed speed is written to
            // "play_speed" and the marker is restored so the next stop does not save it again.
            if (AudioPlayerManager.speed != -1)
            {
                Prefs.putFloat("play_speed", AudioPlayerManager.speed);
                AudioPlayerManager.speed = -1;
            }
            // The delayed 0x03DE that onCreate may post is dropped so it cannot arrive after
            // playback is closed.
            playHandler.removeMessages(0x03DE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e)
        {
        }
    }

    /** 暂停播放 */
    public void pausePlayback()
    {
        // The reciting flag is cleared even when there is no player to pause.
        AudioPlayerManager.reciting = false;
        try
        {
            if (player != null)
            {
                player.pause();
                paused = true;
                playButton.setImageResource(R.drawable.listen_pause_play_selector);
            }
        } catch (Exception e)
        {
        }
    }

    /** 进度同步 */
    @Override
    public void onProgressUpdate(int cacheTime, int isSeeking)
    {
        try
        {
            // Nothing is updated until isPlayerReady reports a usable player; position and
            // duration are read from the player on each tick.
            if (isPlayerReady())
            {
                position = player.getCurrentPosition();
                duration = player.getDuration();
                progressBar.setMax(duration);
                progressBar.setProgress(position);
                timeText.setText(CommonUtils.formatTime(position)
                        + "/" + CommonUtils.formatTime(duration));

                // At a sentence end the player pauses and one repeat is used. For example, with
                // repeatTimes 2 and loopSentence off, the first end of sentence 0 leaves
                // remainingRepeats at 1, so that sentence plays again; the second end brings it to
                // 0, resets it to 2 and moves currentIndex to 1.
                if (isSentenceEnd((long) position, (long) duration))
                {

                    player.pause();
                    remainingRepeats--;
                    playHandler.removeMessages(108);

                    if (!loopSentence && remainingRepeats <= 0)
                    {
                        remainingRepeats = repeatTimes;
                        currentIndex++;
                        // Past the last sentence, playback is released and the display returns to
                        // its idle state, with no message posted.
                        if (currentIndex >= sentences.size())
                        {
                            // 播放结束
                            releasePlayer();
                            position = 0;
                            progressBar.setProgress(0);
                            playButton.setImageResource(R.drawable.listen_pause_play_selector);
                            timeText.setText("00:00/--:--");
                            return;
                        }
                    }

                    // position becomes the start time of the sentence to play next, which stays
                    // the same sentence while repeats remain or looping is on.
                    position = (int) sentences.get(currentIndex).getTime();
                    // Message 108 is sent at once when the gap is zero, or else after gapMillis
                    // seconds.
                    if (gapMillis == 0)
                    {

                        if (currentIndex >= sentences.size())
                        {
                            currentIndex = 0;
                            playHandler.sendEmptyMessageDelayed(108, 0);
                        } else
                        {
                            playHandler.sendEmptyMessageDelayed(108, 0);
                        }

                    } else
                    {
                        // gapMillis holds the stored "recite_gaps" value, so a setting of 3 delays
                        // message 108 by 3000 ms.
                        playHandler.sendEmptyMessageDelayed(108, gapMillis * 1000L);
                    }
                } else if (selectedIndex != currentIndex)
                {
                    scrollToSentence(currentIndex);
                }
            }
        } catch (Exception e)
        {
        }
    }

    /** 更改当前播放状态 */
    @Override
    public void onPlayStatusChanged(boolean isPlaying)
    {
        if (isPlaying)
        {
            try
            {
                // Starting playback uses one repeat. With loopSentence on, the start moves to the
                // tapped sentence; when repeats run out, the count resets and playback restarts from
                // the first sentence.
                remainingRepeats--;

                // When neither branch applies, startPosition keeps the value it had before.
                if (loopSentence)
                {
                    startPosition = sentences.get(sentenceIndex)
                            .getTime();
                } else if (remainingRepeats <= 0)
                {
                    remainingRepeats = repeatTimes;
                    currentIndex = 0;
                    startPosition = sentences.get(0).getTime();
                }

                player = AudioPlayerManager.getRecitePlayer();
                player.setListener(this);
                player.setAutoPlay(true);
                player.play(mp3Path,
                        startPosition);
            } catch (Exception e)
            {
            }

        } else
        {
            /** 播放结束 */
            try
            {
                // When playback stops, position, the seek bar and the time label return to their
                // idle values before the player is released.
                position = 0;
                playButton.setImageResource(R.drawable.listen_pause_play_selector);
                progressBar.setProgress(0);
                timeText.setText("00:00/--:--");
                releasePlayer();

            } catch (Exception e)
            {
            }
        }
    }

    /** 点击句子时 */
    @Override
    public void onSentenceSelected(int position)
    {
        try
        {
            // A pending message 108 is cancelled so an earlier sentence end cannot move playback
            // away from the tapped sentence.
            playHandler.removeMessages(108);
            setCurrentSentence(position);
            // In loop mode the tapped sentence becomes the one replayed, and the repeat button
            // shows its 1-based number, so row 0 is shown as sentence 1.
            if (loopSentence)
            {
                sentenceIndex = position;
                repeatButton.setText(localizeText("正在复读第 "
                        + (position + 1) + " 句..."));
            }
            this.position = (int) sentences.get(position).getTime();
            // A ready player seeks straight to startPosition, not to the time just stored in
            // position; otherwise seekTarget is set 30 before startPosition and message 990 is
            // sent to playHandler.
            if (isPlayerReady())
            {
                player.seekTo((int) startPosition);
            } else
            {
                seekTarget = (int) (startPosition - 30);
                playHandler.sendEmptyMessage(990);
            }
            scrollToSentence(position);
        } catch (Exception e)
        {
        }
    }

    /** 停止播放 */
    @Override
    public void onStopped()
    {

    }

    /** 列表内容滚动 */
    @SuppressLint("NewApi")
    public void scrollToSentence(int sentencePosition)
    {
        try
        {
            // Because && binds tighter than ||, any row except the last scrolls at once, while the
            // last row scrolls only when the seek bar is absent or past 50 and position has
            // reached that sentence's start time.
            if (sentencePosition != sentences.size() - 1
                    || (progressBar == null || progressBar.getProgress() > 50)
                    && position >= sentences.get(sentencePosition).getTime())
            {
                // Negative positions are clamped to 0, and both selectedIndex and currentIndex
                // move to the scrolled row.
                int currentSelection = sentencePosition <= 0 ? 0
                        : sentencePosition;
                selectedIndex = currentSelection;
                currentIndex = currentSelection;
                listView.setSelection(currentSelection);
                listView.smoothScrollToPosition(currentSelection);
                sentenceAdapter.notifyDataSetChanged();
            }
        } catch (Exception e)
        {
        }
    }

    /** 刷新按钮 */
    @Override
    public void refreshIcons(int language)
    {
        // The language argument is not used here; the rows are redrawn and the same "show_zhen"
        // icon choice as in initViews is made again.
        sentenceAdapter.notifyDataSetChanged();
        zhenButton.setImageResource(
                Prefs.getInt("show_zhen", 0) == 0
                        ? R.drawable.zhen_original
                        : (Prefs.getInt("show_zhen", 1) == 1 ? R.drawable.zhen_lyrics
                                : R.drawable.zhen_listerner));
    }

    /** 初次装载配置 */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        try
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e)
        {
        }

        setContentView(R.layout.activity_listen_playing);
        slidingMenu.setTouchModeAbove(2);

        fontSize = Prefs.getFloat("fontsize", 19.5f);
        // 间隔时间
        gapMillis = Prefs.getInt("recite_gaps", 0);

        setTitleText(R.string.activity_recite);
        Bundle extras = getIntent().getExtras();
        articleType = extras.getInt("artype", 0);

        // 取传递过来的值
        sentences = (List<SentenceBean>) extras.getSerializable("list");
        title = extras.getString("title");
        titleZh = extras.getString("title_zh");
        noteKey = extras.getString("note_key");
        mp3Path = extras.getString("mp3path");
        // 传递参数不合格时:
        if (sentences == null || sentences.size() <= 1 || !CommonUtils.isNotEmpty(mp3Path))
        {
            // At least two sentences and a non-empty mp3 path are required; otherwise a message is
            // shown and the screen closes before any view is wired.
            showToast("此文章无法进行临摹!");
            finish();
            return;
        }

        gapItems = ResUtil.getStringArray(R.array.recite_gap_items);
        modeItems = ResUtil.getStringArray(R.array.recite_mode_items);
        // 初始时间间隔
        gapMillis = Prefs.getInt("recite_gaps", 0);
        // The repeat count defaults to 1 and seeds remainingRepeats, so playback starts on
        // sentence 0 with a full set of repeats.
        repeatTimes = Prefs.getInt("recite_times", 1);
        sentenceIndex = 0;
        currentIndex = sentenceIndex;
        remainingRepeats = repeatTimes;
        gapsButton.setVisibility(View.VISIBLE);
        gapsButton.setOnClickListener(new GapsButtonListener(this));

        // initPager must run before the adapter is set, because it is what assigns listView.
        initPager();

        // 加载列表
        sentenceAdapter = new SentenceAdapter(ModelReciteRead.this);
        listView.setAdapter(sentenceAdapter);

        playButton.setImageResource(R.drawable.listen_pause_play_selector);
        setCurrentSentence(0);

        // 播放次数
        repeatTimes = Prefs.getInt("recite_times", 1);

        if (Prefs.getBoolean("notice", true))
        {
            // With the "notice" preference on, message 0x03DE is posted after 888 ms; stopPlayback
            // removes it if the screen closes first.
            playHandler.sendEmptyMessageDelayed(0x03DE, 888);
        }

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // After stopPlayback, every pending message and callback on playHandler is removed (a null
        // token matches all), so none runs against the destroyed screen.
        stopPlayback();
        if (playHandler != null)
        {
            playHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Leaving the foreground pauses the audio and clears the reciting flag; the player is
        // released only in onDestroy.
        pausePlayback();
    }
}
