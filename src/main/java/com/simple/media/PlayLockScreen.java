/*
 * Shows a player screen above the keyguard that mirrors and controls the playback service.
 * onResume binds to MusicService, and once onServiceConnected supplies musicPlayer, the screen
 * registers playerListener and calls showRecord to fill in the title, play icon and lyrics.
 * onPause unregisters the listener and unbinds, so every resume binds again. Button clicks go to
 * musicPlayer or PlayControl and then shrink the clicked view, while taps on the lyric view seek.
 * A receiver registered in onCreate for the minute tick and two app actions is unregistered in
 * onDestroy, which also clears the AppConfig.lockScreenShowing flag that onResume sets.
 */
package com.simple.media;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.common.ConfigUtil;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.CustomRelativeLayout;
import com.ixtenia.ncenglish.widget.CustomSettingView;
import com.ixtenia.ncenglish.widget.LyricViewSimple;
import com.ixtenia.ncenglish.widget.PlayerClickListener;
import com.ixtenia.ncenglish.widget.PullDoorView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("NewApi")
public class PlayLockScreen extends AppCompatActivity implements ServiceConnection,
        OnClickListener, PlayerClickListener {

    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected, so the methods
     * that use it wrap their calls in try blocks.
     */
    protected MusicPlayer musicPlayer;
    TextView timeView;
    TextView subtitleView;
    LyricViewSimple lyricView;
    private ImageView prevButton;
    ImageView playButton;
    private ImageView animIcon;
    private ImageView shareButton;
    private ImageView settingsButton;
    private ViewStub settingStub;
    private CustomSettingView settingView;
    CustomRelativeLayout settingLayout;

    private PullDoorView pullDoor;
    protected PlaybackReceiver receiver;// 广播监听器
    private AnimationDrawable iconAnimation = null;
    ValueAnimator pressAnimator;
    private ValueAnimator runningAnimator;
    private final int settingWidth = 375;
    /**
     * Duration in milliseconds shared by the shrink and grow animators.
     */
    private long animDuration = 120;
    private TextView artistView;
    private TextView titleView;

    /**
     * Lyrics loaded by showRecord. Nothing in this class resets the field, so once it holds a
     * non-empty list, every later showRecord call reuses that list instead of loading again.
     */
    List<LrcBean> lyrics = null;
    /**
     * PlayHandler bound to this activity. Message 81 is posted in onResume and removed in onPause,
     * and onDestroy drops every pending message and callback.
     */
    Handler handler = new PlayHandler(this);
    private PlayerListener playerListener = new PlayerListenerImpl(this);
    private boolean flag = false;

    /**
     * The settings panel is the first child of the layout inflated from settingStub, so this must
     * run only after that inflate, as onClick does.
     */
    private void initSettingView() {
        settingView = (CustomSettingView) settingLayout.getChildAt(0);
        settingView.setOnTextSizeChangeListener(new TextSizeListener(this));
        settingView.setOnColorItemChangeListener(new ColorListener(this));
        settingView.setOnDismissBtnClickListener(new DismissListener(this));
        settingView.setOnLineSpaceChangeListener(new LineSpaceListener(this));
        settingView.setOnLineChangeListener(new LineChangeListener(this));
    }

    /**
     * Reads the current window attributes, ORs in the flag and writes them back; onCreate calls it
     * only on API 19 and above.
     */
    @TargetApi(19)
    private void setTranslucentStatus() {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = 0x4000000; // FLAG_TRANSLUCENT_STATUS
        winParams.flags |= bits;
        win.setAttributes(winParams);
    }

    /**
     * Builds, but does not start, an animation from the view's current scaleX to 70% of it: at
     * scale 1.0 it runs 1.0 to 0.7 over 120 ms. The listeners receive the view and the starting
     * scale to apply each value.
     */
    public ValueAnimator createShrinkAnimator(View view) {
        float curScale = view.getScaleX();
        ValueAnimator animator = ValueAnimator.ofFloat(curScale,
                curScale * 0.7f);
        animator.addUpdateListener(new ShrinkUpdateListener(this, view));
        animator.addListener(new ShrinkAnimListener(this, view, curScale));
        animator.setDuration(animDuration);
        return animator;
    }

    /**
     * 格式化时间
     */
    public String formatTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault())
                .format(new Date());
    }

    @Override
    public void onPlayerClick(float progress, String line) {
        // Progress is truncated toward zero before seeking, so 12345.9 becomes 12345; the tapped
        // line text is not used.
        PlayControl.seekTo(getApplicationContext(), (int) progress);
    }

    /**
     * Works in two phases: first the title and play icon, then the lyrics, which are loaded only
     * when no non-empty list is cached.
     */
    public void showRecord(RecordBean bean) {
        try {
            titleView.setText(bean.getTitleZh());
            artistView.setText("");
            // Any failure here is swallowed, including one from a null musicPlayer, so that the
            // lyric phase below still runs.
            if (musicPlayer.isPlaying()) {
                setPlayingIcon(true);
            } else {
                setPlayingIcon(false);
            }
        } catch (Throwable e) {
        }

        // A cached non-empty list is handed straight to the view without reading any file.
        if (lyrics != null && lyrics.size() >= 1) {
            lyricView.setLyricFile(lyrics);
        } else {
            try {
                // The record type picks the source. Type 1 reads a .dat file next to the local
                // audio ("/x/a.eng" becomes "/x/a.dat"). Type 3 passes true with the record's
                // local lyric path. All other types pass false with the matching .ely path.
                if (bean.getRecrdType() == 1) {
                    lyrics = ConfigUtil.readDatLyrics(bean.getLocalPath().replace(".eng",
                            ".dat"));
                } else if (bean.getRecrdType() == 3) {
                    lyrics = ConfigUtil.loadLyrics(true, bean.getLrc(),
                            bean.getLocalLrc());
                } else {
                    lyrics = ConfigUtil.loadLyrics(false, bean.getLrc(),
                            bean.getLocalPath().replace(".eng", ".ely"));
                    // When nothing was loaded and the .ely file is absent, a download to that
                    // file's absolute path is requested; the lyrics stay null on this call.
                    if (lyrics == null) {
                        File lrc = new File(bean.getLocalPath().replace(
                                ".eng", ".ely"));
                        if (lrc == null || !lrc.exists()) {
                            musicPlayer.downloadLyric(bean.getLrc(), bean.getBookId(),
                                    lrc.getAbsolutePath(), 1);
                        }
                    }
                }
                // A null or empty result shows the no-lyrics message instead of an empty view.
                if (lyrics == null || lyrics.size() < 1) {
                    lyricView.showMessage("暂无本地歌词");
                } else {
                    lyricView.setLyricFile(lyrics);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                lyricView.showMessage("暂无本地歌词");
            }
        }
    }

    /**
     * While playing, the button shows pause and the animation-list drawable is set and started;
     * the drawable is kept in iconAnimation so that the stopped branch can halt it before swapping
     * in the static icon.
     */
    public void setPlayingIcon(boolean isPlaying) {
        if (isPlaying) {
            playButton.setImageResource(R.drawable.btn_play_lock_pause_sel);
            animIcon.setImageResource(R.anim.animlist_locksreen);
            iconAnimation = (AnimationDrawable) animIcon.getDrawable();
            iconAnimation.start();
        } else {
            playButton.setImageResource(R.drawable.btn_play_lock_play_sel);
            // Null when no playing state has been shown yet, so there is nothing to stop.
            if (iconAnimation != null) {
                iconAnimation.stop();
            }
            animIcon.setImageResource(R.drawable.ic_play_anim);
        }
    }

    /**
     * The inverse of createShrinkAnimator: it scales by 10/7, about 1.4286, so a view shrunk from
     * 1.0 to 0.7 returns to 1.0.
     */
    public ValueAnimator createGrowAnimator(View view) {
        float curScale = view.getScaleX();
        ValueAnimator animator = ValueAnimator.ofFloat(curScale,
                curScale * 10.f / 7.f);
        animator.addUpdateListener(new GrowUpdateListener(this, view));
        animator.addListener(new GrowAnimListener(this, view, curScale));
        animator.setDuration(animDuration);
        return animator;
    }

    /**
     * Must run after setContentView. Lyric line space and text size come from the "desk_linespace"
     * (default 12) and "desk_size" (default 15) preferences, and the settings stub is only looked
     * up here; it is inflated on the first settings click.
     */
    public void initViews() {
        pullDoor = (PullDoorView) findViewById(R.id.pull_door);
        timeView = (TextView) findViewById(R.id.lock_time);
        subtitleView = (TextView) findViewById(R.id.lock_text_line);
        titleView = (TextView) findViewById(R.id.lock_artist_title);
        artistView = (TextView) findViewById(R.id.lock_artist);
        prevButton = (ImageView) findViewById(R.id.btn_last);
        playButton = (ImageView) findViewById(R.id.btn_play);
        shareButton = (ImageView) findViewById(R.id.btn_share);
        animIcon = (ImageView) findViewById(R.id.lock_anim);
        settingsButton = (ImageView) findViewById(R.id.desk_settings);
        lyricView= (LyricViewSimple) findViewById(R.id.lyric_simple);
        lyricView.setOnPlayerClickListener(this);
        lyricView.setLineSpace(PrefsHelper.getFloatPref("desk_linespace", 12.0F));
        lyricView.setTextSize(PrefsHelper.getFloatPref("desk_size", 15.0F));
        lyricView.setHighLightTextColor(Color.parseColor("#4FC5C7"));
         settingStub = (ViewStub) findViewById(R.id.desk_setting_stub);

        prevButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        pullDoor.setFinishListener(new FinishListener(this));
    }

    /**
     * Finishes the activity and applies fade_in as both the enter and exit transition.
     */
    public void closeScreen() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_in);
    }

    @Override
    public void onAttachedToWindow() {
        // 在锁屏的情况下保持显示
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Adds the same two keyguard flags that onCreate adds, plus one that still allows the
        // device to lock while this window keeps the screen on.
        params.flags |= WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View view) {

        //停止正在运行的动画
        if (runningAnimator != null && runningAnimator.isRunning()) {
            // Cancelling both animators first keeps two scale animations from driving views at the
            // same time.
            runningAnimator.cancel();
        }

        if (pressAnimator != null && pressAnimator.isRunning()) {
            pressAnimator.cancel();
        }

        switch (view.getId()) {
            case R.id.btn_last:
                PlayControl.previous(getApplicationContext());
                break;
            case R.id.btn_play:
                // Toggles playback; if musicPlayer is still null or the call fails, the lock
                // screen closes instead.
                try {
                    if (musicPlayer.isPlaying()) {
                        musicPlayer.pause();
                    } else {
                        musicPlayer.play();
                    }
                } catch (Throwable e) {
                    closeScreen();
                }

                break;
            case R.id.btn_share:
                PlayControl.share(getApplicationContext());
                break;
            case R.id.desk_settings:
                // ViewStub.inflate can only be called once, so the inflated layout is kept and
                // reused on later clicks.
                if (settingLayout == null) {
                    settingLayout = (CustomRelativeLayout) settingStub.inflate();
                    initSettingView();
                }
                settingLayout.show();
                break;
            case R.id.desk_dismiss:
                finish();
                break;
            default:
                break;
        }

        //使用创建的属性动画
        runningAnimator = createShrinkAnimator(view);
        runningAnimator.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Flag failures are ignored so that the layout still gets set.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        } catch (Throwable e) {
        }

        setContentView(R.layout.desk_lockscreen);
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus();
        }

        initViews();
        AppLog.log("PlayLockScreen");
        //注册广播接收器
        receiver = new PlaybackReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction("ixtenia.ncenglish.action.PLAYING_CHANGED");
        filter.addAction("ixtenia.ncenglish.action.PROGRAM_CHANGED");
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        try {
            AppConfig.lockScreenShowing = false;
            // A null token removes every pending message and callback. Unregistering a receiver
            // that is not registered throws, which the catch absorbs, so super.onDestroy still
            // runs.
            handler.removeCallbacksAndMessages(null);
            unregisterReceiver(receiver);
        } catch (Throwable e) {
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Menu are consumed by returning true, so these keys do not close or cover the
        // lock screen.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The listener is unregistered in its own try so that unbindService still runs if that
            // call fails. Unregistering first stops the service from calling back into a paused
            // screen.
            handler.removeMessages(81);
            AppLog.log("PlayLockScreen---onPause()");
            if (musicPlayer != null) {
                try {
                    musicPlayer.unregisterListener(playerListener);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            unbindService(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppConfig.lockScreenShowing = true;
        AppLog.log("PlayLockScreen---onResume()");
        // Binding on every resume pairs with the unbind in onPause.
        handler.sendEmptyMessage(81);
        try {
            //绑定播放器服务
            Intent playIntent = new Intent(this, MusicService.class);
            bindService(playIntent, this, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // The listener is registered before the first showRecord call, so changes after this
            // point also reach the screen.
            musicPlayer = MusicPlayerStub.asInterface(service);
            musicPlayer.registerListener(playerListener);
            if (musicPlayer.getCurrentRecord() != null) {
                showRecord(musicPlayer.getCurrentRecord());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        try {
            // Clears the reference so that later calls fail inside their try blocks rather than
            // using a dead binder.
            musicPlayer.unregisterListener(playerListener);
            musicPlayer = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
