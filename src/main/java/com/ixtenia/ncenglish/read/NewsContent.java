/*
 * Plays the audio for one NewsBean, taken from the "data" extra, above a ListView of its content.
 * The title bar carries a collect toggle and a play-mode button. onCreate builds the header and
 * derives the cache paths news<id>.ely and news<id>.eng. initData starts LoadContentTask on a
 * thread and sets the collect icon from DataHelper. downloadFile saves into one of the two paths
 * through DownloadCallback, and startPlay plays engPath. Player callbacks either update the seek
 * bar directly or post numbered messages to NewsHandler.
 */
package com.ixtenia.ncenglish.read;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.simple.widget.media.AudioPlayerManager;
import com.ixtenia.ncenglish.widget.HintSeekBar.OnSeekBarHintProgressChangeListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.ixtenia.framework.net.NetworkUtil;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseListenActivity;
import com.ixtenia.ncenglish.data.DataHelper;
import com.ixtenia.ncenglish.data.NewsBean;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.Prefs;
import com.ixtenia.ncenglish.widget.ArcLoadProgress;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.HintSeekBar;
import com.ixtenia.ncenglish.widget.SmartRoundImageView;

@SuppressLint("HandlerLeak")
public class NewsContent extends BaseListenActivity implements
        OnSeekBarHintProgressChangeListener {

    ListAdapter adapter;
    private HttpHandler request;
    public ListView listView;
    EmptyLayout emptyLayout;
    NewsBean newsBean;
    int fileSize;
    ArcLoadProgress loadProgress;
    private DataHelper database;

    /**
     * True when the bean has a row in the "reader" collection; initData sets it from the database.
     */
    boolean collected = false;

    /**
     * Set in onCreate to CACHE_PATH + "news" + id + ".eng" / ".ely". For example, news id 77 gives
     * news77.eng and news77.ely.
     */
    String engPath = "";
    String elyPath = "";
    String dirPath = "";
    private String fileName = "";

    public boolean playing = false;

    Handler handler = new NewsHandler(this);

    /**
     * 构建
     */
    final String buildAudioUrl() {
        // Reparses the news time from "yyyy-MM-dd HH:mm" and formats it as "yyyy/MM/dd/", then
        // appends the news id and ".mp3". So year Y, month M, day D and id 77 yield the path
        // segment Y/M/D/77.mp3.
        return "http://news.iyuba.com/essay/"
                + CommonUtils.formatDate(CommonUtils.parseDate(newsBean.getTime(),
                "yyyy-MM-dd HH:mm"), "yyyy/MM/dd/") + newsBean.getNewsId()
                + ".mp3";
    }

    private View createHeaderView() {
        final View view = LayoutInflater.from(this).inflate(
                R.layout.listitem_read_header, null);

        final SmartRoundImageView icon = (SmartRoundImageView) view
                .findViewById(R.id.item_list_icon);
        final TextView tvTitle = (TextView) view.findViewById(R.id.item_list_title);
        final TextView tvType = (TextView) view.findViewById(R.id.item_list_type);
        final TextView tvSbmitle = (TextView) view
                .findViewById(R.id.item_list_submitle);

        // String.replace removes every "_s" in the picture URL, not just the first.
        icon.setImageUrl(newsBean.getPicUrl().replace("_s", ""));
        if (CommonUtils.isNotEmpty((Object) newsBean.getTitle())) {
            tvTitle.setText(newsBean.getTitle());
        } else {
            tvTitle.setText("省心新概念英语");
        }

        if (CommonUtils.isNotEmpty((Object) newsBean.getSubtitle())) {
            tvSbmitle.setText(newsBean.getSubtitle());
        } else {
            tvSbmitle.setText("省心新概念");
        }

        // Shows the time as "MM-dd HH:mm", or "today" when the bean has no time.
        if (CommonUtils.isNotEmpty((Object) newsBean.getTime())) {
            tvType.setText(CommonUtils.formatDate(CommonUtils.parseDate(newsBean.getTime(),
                    "yyyy-MM-dd HH:mm"), "MM-dd HH:mm"));
        } else {
            tvType.setText("today");
        }

        return view;
    }

    public void loadContent() {
        new Thread(new LoadContentTask(this)).start();
    }

    @Override
    protected void initData() {
        loadContent();

        try {
            if (database == null) {
                database = new DataHelper();
            }
            // -1 means not collected. Otherwise the id is stored on the bean so that saveCollect
            // can later delete that row.
            final int collection = database.queryCollectId("reader", -1,
                    newsBean.getNewsId());
            if (collection == -1) {
                collected = false;
                titleRightButton
                        .setImageResource(R.drawable.ic_collection_grey);
            } else {
                newsBean
                        .setCollectId((long) collection);
                collected = true;
                titleRightButton
                        .setImageResource(R.drawable.ic_collection_blue);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBufferUpdate(final int status) {

    }

    @Override
    public void onProgress(int current, int total) {
        try {
            // Ignores the callback arguments and reads position and duration from the player
            // itself. The seek bar's max is set to the duration so its progress matches the
            // position. When the player is not ready, message 881 is sent instead.
            if (isPlayerReady()) {
                currentPosition = player.getCurrentPosition();
                totalDuration = player.getDuration();
                seekBar.setMax(totalDuration);
                seekBar.setProgress(currentPosition);
                timeText.setText(CommonUtils.formatTime(currentPosition) + "/"
                        + CommonUtils.formatTime(totalDuration));
            } else {
                handler.sendEmptyMessage(881);
            }
        } catch (Exception e) {
        }
    }

    public void cancelDownload() {
        try {
            if (request != null) {
                request.cancel(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 开始下载
     */
    public void downloadFile(String url, final int downloadType) {
        // Without a connection, message 53 is sent and the previous request is kept.
        if (!NetworkUtil.isConnected()) {
            handler.sendEmptyMessage(53);
            return;
        }
        // downloadType 1 writes to elyPath and any other value writes to engPath. The same type
        // goes to DownloadCallback, so it knows which file finished.
        String path = downloadType == 1 ? elyPath : engPath;
        request = new HttpUtils().start("", url, path, "", 0,
                "Mozilla/5.0", false, new DownloadCallback(this,
                downloadType));
    }

    public void startPlay() {
        try {
            // Playback speed comes from "play_speed" (default 1.0). Registering this activity as
            // listener routes onProgress, onComplete and onLoading here. Playback reads engPath,
            // so that file is expected to be downloaded first.
            playStopped = false;
            player = AudioPlayerManager.getInstance();
            float speed = Prefs.getFloat("play_speed", 1f);
            player.setSpeed(speed);
            player.setListener(this);
            player.play(engPath);
            playButton.setImageResource(R.drawable.ic_widget_acticity_pause);
        } catch (Exception e) {
        }
    }

    @Override
    public void onComplete(boolean status) {
        // Completion is reported as message 881, the same code onProgress sends when the player is
        // not ready.
        handler.sendEmptyMessage(881);
    }

    @Override
    public void onPlayStateChanged(int total, boolean status) {
    }

    /**
     * 收藏数据
     */
    public void saveCollect(int type) {
        try {
            if (database == null) {
                database = new DataHelper();
            }
            // Type 1 inserts the bean and keeps the new id unless the insert returns -1. Any other
            // value deletes the row by the bean's stored collect id.
            if (type == 1) {
                long id = database.insertCollect(newsBean);
                if (id != -1) {
                    newsBean.setCollectId(id);
                }
            } else {
                database.deleteCollect("reader",
                        newsBean.getCollectId());
            }
        } catch (final Exception e) {

        }
    }

    @Override
    public void onModeChanged(int state) {
        int resId = R.drawable.player_mode_cirlce;
        int status = Prefs.getInt("show_zhen", 0);
        // "show_zhen" values 0, 1 and 2 pick the circle, shuffle and single icons; any other value
        // keeps the circle default. Message 18 follows every mode change.
        switch (status) {
            case 0:
                resId = R.drawable.player_mode_cirlce;
                break;
            case 1:
                resId = R.drawable.player_mode_shuffle;
                break;
            case 2:
                resId = R.drawable.player_mode_single;
                break;
            default:
                break;
        }
        titleExtraButton.setImageResource(resId);
        handler.sendEmptyMessage(18);
    }

    @Override
    public void onLoading(boolean status) {
        if (status) {
            playButton.setVisibility(View.GONE);
            loadProgress.setVisibility(View.VISIBLE);
            // Progress starts at 1 so the arc is visible as soon as loading begins.
            loadProgress.setProgress(1);
        } else {
            playButton.setVisibility(View.VISIBLE);
            loadProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPrepared() {
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }

        setContentView(R.layout.act_reader_news);
        newsBean = (NewsBean) getIntent().getSerializableExtra("data");
        setTitleText(newsBean.getTitle());

        playerTitle = (TextView) findViewById(R.id.tv_player_title);
        playerTitle.setText("新闻速递");
        timeText = (TextView) findViewById(R.id.tv_player_time);

        playButton = (ImageButton) findViewById(R.id.ib_palyer_pause);
        seekBar = (HintSeekBar) findViewById(R.id.player_progress);
        loadProgress = (ArcLoadProgress) findViewById(R.id.arcProgress_loading);

        emptyLayout = (EmptyLayout) this.findViewById(R.id.error_layout);

        listView = (ListView) findViewById(R.id.list_news);
        emptyLayout.setInfoView(listView);
        listView.setSmoothScrollbarEnabled(true);
        emptyLayout.showLoading();
        listView.addHeaderView(createHeaderView());

        // 文件路径
        dirPath = AppConfig.CACHE_PATH;
        fileName = "news" + newsBean.getNewsId();
        elyPath = dirPath + fileName + ".ely";
        engPath = dirPath + fileName + ".eng";

        titleExtraButton.setVisibility(View.VISIBLE);
        // Value 0 shows circle and 1 shows shuffle. Any other value shows single, whereas
        // onModeChanged shows circle for unknown values.
        titleExtraButton.setImageResource(Prefs.getInt("show_zhen", 0) == 0 ? R.drawable.player_mode_cirlce
                : Prefs.getInt("show_zhen", 1) == 1 ? R.drawable.player_mode_shuffle
                : R.drawable.player_mode_single);
        titleExtraButton.setOnClickListener(new ZhenClickListener(this));

        titleRightButton.setVisibility(View.VISIBLE);
        // Starts blue; initData switches it to grey when the news is not collected.
        titleRightButton.setImageResource(R.drawable.ic_collection_blue);
        titleRightButton.setOnClickListener(new CollectClickListener(this));

        // 设置播放
        playButton.setOnClickListener(new PlayClickListener(this));

        listView.setOnItemClickListener(new ItemClickListener(this));
        findViewById(R.id.bottom_panel).setVisibility(View.GONE);
    }
}
