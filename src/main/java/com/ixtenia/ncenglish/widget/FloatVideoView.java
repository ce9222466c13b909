/*
 * Inline video player that inflates its own control layout, sizes the video container and reacts
 * to playback events. initViews looks up the controls, records the screen width and height, forces
 * the large mode at a 16:9 height, and calls bindListeners before adding the inflated tree to this
 * layout. toggleFullscreen switches between the large mode (viewMode 1, screen width) and the
 * small mode (viewMode 0, the height value). It notifies OnViewChangeListener after each switch,
 * and on completion a small player is returned to the large mode before onVideoCompleted is
 * reported.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

public class FloatVideoView extends RelativeLayout implements
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

  public ImageButton playButton,  closeButton;
   LinearLayout controlBar;
   MyVideoView videoView;
   SeekBar progressBar;
   TextView timeView;
   OnViewChangeListener viewChangeListener;
  private ImageView bufferIcon,posterView,fullscreenIcon;
  private RelativeLayout containerLayout;
  private Context context;
  private String url = "";
  boolean mounted = false;

  /**
   * 1 is the large layout and 0 the small one; isSmallMode and toggleFullscreen read it.
   */
  private int viewMode = 0;// 0 :小视频界面；1：大视频界面
  private int lastMode = -1;
  private int fullWidth = 100;
  private int smallWidth = 100;

  /**
   * Built by a field initializer, so it already exists when the constructor runs initViews.
   */
  Handler handler = new PlaybackHandler(this);

  public FloatVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    this.initViews();
  }

  /**
   * Takes milliseconds and pads both fields to two digits: 125000 gives 02:05. Minutes are never
   * folded into hours, so 3,600,000 gives 60:00.
   */
  public String formatTime(int time) {
    int minutes = time / 1000 / 60;
    int seconds = time / 1000 % 60;

    String minutesText = minutes < 10 ? "0" + minutes : new StringBuilder(
        String.valueOf(minutes)).toString();
    String secondText = seconds < 10 ? "0" + seconds : "" + seconds;

    return new StringBuilder(String.valueOf(minutesText)).append(":")
        .append(secondText).toString();
  }

  public void initViews() {
    // Inflated without a parent; the addView call at the end attaches it with this layout's
    // default params.
    View v = View.inflate(context, R.layout.float_view_layout, null);

    playButton = (ImageButton) v.findViewById(R.id.pb_play);
    closeButton = (ImageButton) v.findViewById(R.id.pb_exit);
    progressBar = (SeekBar) v.findViewById(R.id.sb_progress);
    timeView = (TextView) v.findViewById(R.id.tv_time);
    videoView = (MyVideoView) v.findViewById(R.id.mvv_video);
    controlBar = (LinearLayout) v.findViewById(R.id.ll_control);
    containerLayout = (RelativeLayout) v.findViewById(R.id.rl_videoview);
    posterView = (ImageView) v.findViewById(R.id.iv_poster);
    bufferIcon = (ImageView) v.findViewById(R.id.iv_loading);
    fullscreenIcon = (ImageView) v.findViewById(R.id.btn_fullscreen);

    fullWidth = CommonUtils.getScreenWidth(NCEnglishApp.getInstance());
    smallWidth = CommonUtils.getScreenHeight(NCEnglishApp.getInstance());

    // 设置事件监听
    videoView.setOnCompletionListener(this);
    videoView.setOnErrorListener(this);
    // bindListeners later sets a different click listener on the same view, which replaces this
    // one.
    videoView.setOnClickListener(new VideoClickListener(this));
    this.setClickable(true);

    // 重置大小
    viewMode = 1;
    // The container sits in a RelativeLayout, so its params are RelativeLayout.LayoutParams, which
    // is the type LayoutParams resolves to here.
    LayoutParams params = (LayoutParams) containerLayout.getLayoutParams();
    params.width = fullWidth;
    params.height = calcHeight(1);
    containerLayout.setLayoutParams(params);

    bindListeners();

    this.addView(v);

  }

  /**
   * Mode 1 gives a 640:360 ratio of the full width, e.g. 1080 px becomes 607. Any other mode gives
   * 80% of the full width, 864 px for the same screen.
   */
  public int calcHeight(int mode) {
    int retHeight;
    if(mode == 1) {
      retHeight = (int) (fullWidth / 640f * 360f);
    } else {
      int smallWidth = this.smallWidth;
      retHeight = (int) (fullWidth * 0.8f);
    }
    return retHeight;
  }

  /**
   * 绑定事件监听器
   */
  public void bindListeners() {
    videoView.setOnTouchListener(new VideoTouchListener(this));
    videoView.setOnClickListener(new ControlToggleClickListener(this));

    posterView.setOnClickListener(new CoverClickListener(this));

    progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

    playButton.setOnClickListener(new PlayButtonClickListener(this));

    closeButton.setOnClickListener(new CloseButtonClickListener(this));
  }

  /**
   * 切换全屏播放
   */
  public void toggleFullscreen() {
    if (viewMode == 1) {

      // 重置大小
      viewMode = 0;

      LayoutParams params = (LayoutParams) containerLayout.getLayoutParams();

      params.width = smallWidth;
      params.height = calcHeight(2);

      containerLayout.setLayoutParams(params);

      // The listener is optional; the resize happens either way.
      if(this.viewChangeListener != null) this.viewChangeListener.onViewShrunk();
    } else {
      viewMode = 1;
      LayoutParams params = (LayoutParams) containerLayout.getLayoutParams();

      params.width = fullWidth;
      params.height = calcHeight(1);
      containerLayout.setLayoutParams(params);

      if(this.viewChangeListener != null) this.viewChangeListener.onViewEnlarged();

    }
  }

  public boolean isSmallMode() {
    return viewMode == 0;
  }

  public void stopVideo() {
    try {
       // Any exception while stopping is swallowed, and the play icon has already been reset by
       // then.
       playButton.setImageResource(R.drawable.vw_play_mini);
       videoView.stopPlayback();
    } catch (Exception ex) {

    }
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    // Completion in the small layout first restores the large one, which fires onViewEnlarged, and
    // then reports onVideoCompleted.
    if(isSmallMode()) {
      toggleFullscreen();
    }

    if(viewChangeListener != null) {
      viewChangeListener.onVideoCompleted();
    }
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    // Returning false tells the media framework that the error was not handled here.
    return false;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setViewChangeListener(OnViewChangeListener viewChangeListener) {
    this.viewChangeListener = viewChangeListener;
  }

}
