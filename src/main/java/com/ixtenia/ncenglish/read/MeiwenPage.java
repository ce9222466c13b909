/*
 * Lists MeiweiBean content in a tabbed ViewPager, or as a single "all" page when the intent type
 * is 2. onCreate parses the type and calls initViews, which hides the pager behind an EmptyLayout
 * in loading state. initData calls loadData, which either starts a DismissListener thread or runs
 * a Bmob query that reports to ColorListener. setupAdapter then builds the fragments and reveals
 * the pager. type, beans, loading and the GrowUpdateListener handler are shared with those helper
 * classes.
 */
package com.ixtenia.ncenglish.read;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.ixtenia.framework.widget.ShanxueFloatTab;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.TabPagerAdapter;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.MeiweiBean;
import com.ixtenia.ncenglish.data.ConfigUtil;
import com.ixtenia.ncenglish.discuss.FragmentFactory;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.Prefs;
import com.ixtenia.ncenglish.util.ResUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MeiwenPage extends BaseActivity {

    private ShanxueFloatTab tabs;
    private ViewPager viewPager = null;
    public List<MeiweiBean> beans = null;
    EmptyLayout emptyLayout;
    private ArrayList<Fragment> fragments;
    /**
     * setupAdapter creates one fragment per id, in this order, and passes typeTitles for the tab
     * labels by index.
     */
    private String[] typeIds = new String[]{"10001", "10003", "10004", "10002"};
    private String[] typeTitles = new String[]{"美文", "笑话", "故事", "诗歌", "其它"};
    int position = 0;
    /**
     * Defaults to 1. onCreate replaces it with the "type" intent extra and returns to 1 if parsing
     * throws.
     */
    private int type = 1;
    boolean loading = false;

    Handler handler = new GrowUpdateListener(this);

    public void initViews() {
        emptyLayout = (EmptyLayout) this.findViewById(R.id.error_layout);
        viewPager = (ViewPager) this.findViewById(R.id.pager);
        // Keeps four pages on each side alive, which covers all four tab fragments.
        viewPager.setOffscreenPageLimit(4);
        tabs = (ShanxueFloatTab) findViewById(R.id.tabs);
        tabs.setTextSize((int) ResUtil.getDimension(R.dimen.slide_tabs_indicator_padding));
        tabs.setShouldExpand(true);
        tabs.setBackgroundColor(getThemeColor(this));
        tabs.setDividerColor(Color.TRANSPARENT);
        tabs.setTabTextColors(getThemeColorShade(this, 5), getThemeColorShade(this, 1));

        // The pager stays hidden while EmptyLayout shows loading; setupAdapter reverses both
        // visibilities.
        viewPager.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setInfoView(viewPager);
        emptyLayout.showLoading();
        emptyLayout.setonEmptyListener(new LineChangeListener(this));

    }

    public void loadData(final boolean reflesh) {
        try {
            final boolean netConn = NetworkUtil.isConnected(this);
            // The "reflesh_mw" preference defaults to "1-0". Any value not ending in "#0-0" forces
            // a refresh, so the default always does. A stored value such as "3#0-0" leaves refresh
            // to depend only on the argument.
            String refreshMark = Prefs.getString("reflesh_mw", "1-0");
            final boolean version = !refreshMark.endsWith("#0-0");
            final boolean refresh = reflesh || version;

            // 查询配置
            final String info = ConfigUtil.getConfig(3, "0");
            if (info.contains("1")) {
                // offline is true when there is no network or no refresh is wanted. For example,
                // connected with refresh true gives false.
                loadPageThread(type, !netConn || !refresh);
            } else {
                Bmob.initialize(this, "YOUR_BMOB_APP_ID");
                BmobQuery<MeiweiBean> bmobQuery = new BmobQuery<MeiweiBean>();
                bmobQuery.order("order");
                bmobQuery.setLimit(200);
                bmobQuery.addWhereEqualTo("type", type);
                bmobQuery
                        .setMaxCacheAge(TimeUnit.DAYS.toMillis(360));
                // The network goes first when nothing is cached, or when a refresh is wanted and
                // the device is connected. Otherwise the cache goes first, accepting entries up to
                // 360 days old. For example, with a cached result and no refresh, the cache
                // answers.
                if (!bmobQuery
                        .hasCachedResult(this, MeiweiBean.class)
                        || (refresh && netConn)) {
                    bmobQuery.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
                } else {
                    bmobQuery.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
                }
                bmobQuery.findObjects(this, new ColorListener(this));
            }
        } catch (Throwable e) {
            // Any failure falls back to the background thread in offline mode.
            loadPageThread(type, true);
        }

    }

    public void loadPageThread(int pageType, boolean offline) {
        // Only one page-load thread runs at a time; loading is not cleared in this class.
        if (!loading) {
            loading = true;
            final Thread pagerThread = new Thread(new DismissListener(this,
                    pageType, offline));
            pagerThread.start();
        }
    }

    @Override
    protected void initData() {
        try {
            Bmob.initialize(this, "YOUR_BMOB_APP_ID");
            loadData(false);
        } catch (Exception e) {
        }
    }

    public void refresh() {
        emptyLayout.showLoading();
        loadData(true);
    }

    public void setupAdapter() {
        // Stops here when the activity is closing, so no fragments are attached to it.
        if (isFinishing())
            return;

        fragments = new ArrayList<Fragment>();
        // Every type other than 2 gets the four tabbed pages. Type 2 gets one untitled "all" page
        // and leaves the tab strip untouched.
        if (type != 2) {
            for (int i = 0; i < typeIds.length; i++) {
                fragments.add(FragmentFactory.newInstance(typeIds[i]));
            }
            viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, typeTitles));
            tabs.setViewPager(viewPager);
            tabs.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            fragments.add(FragmentFactory.newInstance("all"));
            viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
            viewPager.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.act_viewpager);
        try {
            String stringExtra = getIntent().getStringExtra("type");
            if (CommonUtils.isNotEmpty((Object) stringExtra))
                type = Integer.parseInt(stringExtra);
        } catch (Throwable e) {
            type = 1;
        }
        // Type 2 is the chat-topic variant; every other type uses the bilingual-article title.
        if (type == 2)
            setTitleText("聊天主题");
        else
            setTitleText("双语美文");

        initViews();
    }

}
