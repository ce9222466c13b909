/*
 * Shows one NewsBean, taken from the "data" extra, in a ShengxinWebView. The title bar has a
 * collect toggle and a display-mode dialog tied to the "show_zhen" preference. onCreate sets up
 * the web view with the PageHandler. initData starts LoadWebContentTask on a thread and sets the
 * collect icon from DataHelper. onDestroy releases the web view. lrcList, highlightIndex, paused
 * and player are left package- or subclass-visible for the helper classes.
 */
package com.ixtenia.ncenglish.read;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.data.DataHelper;
import com.ixtenia.ncenglish.data.NewsBean;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.Prefs;
import com.ixtenia.ncenglish.widget.ShengxinWebView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class NewsContent2 extends BaseActivity {

    public ShengxinWebView webView;
    NewsBean newsBean;
    private RelativeLayout rootLayout;
    private LinearLayout container;

    PronunciationPlayer player;
    private DataHelper database;

    boolean collected = false;
    public boolean paused = false;

    protected List<LrcBean> lrcList = new ArrayList<LrcBean>();

    /**
     * Uses the same news<id>.ely naming as NewsContent, so both screens point at the same cached
     * file.
     */
    String elyPath = "";
    /**
     * Starts at -1, before the first index of lrcList.
     */
    int highlightIndex = -1;
    Handler handler = new PageHandler(this);

    /**
     * Pending handler messages are cleared first so that nothing posted later reaches a destroyed
     * WebView. The view is detached from rootLayout before destroy(). Every exception is
     * swallowed.
     */
    private void releaseWebView() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        try {
            if (webView != null) {
                rootLayout.removeView(webView);
                webView.destroy();
            }
        } catch (final IllegalArgumentException e) {

        } catch (final RuntimeException e) {
        } catch (final Exception e) {
        }
    }

    /**
     * 收藏数据
     */
    public void saveCollect(int type) {
        try {
            if (database == null) {
                database = new DataHelper();
            }
            // Type 1 inserts the bean and keeps the returned id unless it is -1. Any other value
            // deletes the row by the stored collect id.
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

    public void loadContent() {
        new Thread(new LoadWebContentTask(this)).start();
    }

    @Override
    protected void initData() {

        loadContent();

        try {
            if (database == null) {
                database = new DataHelper();
            }
            // -1 means not collected. Otherwise the id is stored on the bean for a later delete in
            // saveCollect.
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

    public void showSpeedDialog() {
        // Preselects the current "show_zhen" value; the chosen item is handled by
        // PayChannelAdapter.
        new AlertDialog.Builder(this)
                .setTitle(R.string.show_mode)
                .setSingleChoiceItems(getResources().getStringArray(R.array.show_zhen),
                        Prefs.getInt("show_zhen", 0),
                        new PayChannelAdapter(this)).create().show();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }

        setContentView(R.layout.act_reader_content);
        newsBean = (NewsBean) getIntent().getSerializableExtra("data");
        setTitleText("详情");

        elyPath = AppConfig.CACHE_PATH + "news"
                + newsBean.getNewsId() + ".ely";
        titleExtraButton.setVisibility(View.VISIBLE);
        int resId = R.drawable.player_mode_cirlce;
        int status = Prefs.getInt("show_zhen", 0);
        // Values 0, 1 and 2 pick the circle, shuffle and single icons; any other value keeps
        // circle.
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
        titleExtraButton.setOnClickListener(new TelephoneClickListener(this));

        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        webView = (ShengxinWebView) findViewById(R.id.sx_webview);
        container = (LinearLayout) findViewById(R.id.container);

        findViewById(R.id.sx_divider).setVisibility(View.GONE);
        // The web view receives the container and the PageHandler during setup, so it must be
        // initialized before content loads.
        webView.init(container, handler);

        titleRightButton.setVisibility(View.VISIBLE);
        // Starts blue; initData switches it to grey when the news is not collected.
        titleRightButton.setImageResource(R.drawable.ic_collection_blue);
        titleRightButton.setOnClickListener(new DialogCallback(this));

        titleBackButton.setOnClickListener(new BackClickListener(this));

        webView.setOnScrollChangedCallback(new PayListenerThree(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(), and also clears the handler queue.
        releaseWebView();
    }

}
