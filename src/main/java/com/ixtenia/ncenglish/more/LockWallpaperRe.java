/*
 * Shows a three-column grid of lock-screen wallpapers fetched from the Bmob backend.
 * initViewsAndEvents shows the loading state, initializes Bmob and calls queryData. queryData
 * chooses a cache policy by network availability and hands the results to LockWallQueryListener. A
 * failure while building or starting the query posts message 2 to queryHandler.
 */
package com.ixtenia.ncenglish.more;

import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.LockWallBean;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LockWallpaperRe extends ThemedActivity {

    private GridView gridView = null;
    LockWallAdapter gridAdapter;

    List<LockWallBean> wallpapers;

    EmptyLayout emptyLayout;

    // image from local storage
    String defaultImagePath = AppConfig.storageDir + "def_lock.jpg";

    Handler queryHandler = new LockWallpaperHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lockwallsre);
        initTitleBar(R.string.page_title_lockswall);

        initGridView();
        initImageLoad();

    }

    @Override
    protected void initViewsAndEvents() {
        // Any exception thrown while initializing Bmob or starting the query is swallowed here
        // with no message.
        try {
            // The loading state is shown before the query starts, so the grid area is not blank
            // while waiting.
            emptyLayout.showLoading();
            // 初始化Bmob
            Bmob.initialize(this, "YOUR_BMOB_APP_ID");
            queryData();
        } catch (Exception e) {
        }
    }

    public void initGridView() {
        gridView = (GridView) findViewById(R.id.lockswall_gv);
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        gridView.setNumColumns(3);

        gridAdapter = new LockWallAdapter(this);
        gridView.setAdapter(gridAdapter);

        gridView.setOnItemClickListener(new LockWallpaperItemClickListener(this));
    }

    @Override
    public void queryData() {
        // 使用BmobSDK提供的查询方法
        try {
            BmobQuery<LockWallBean> query = new BmobQuery<LockWallBean>();
            // Returns at most 50 rows, sorted by the "order" column.
            query.setLimit(50);
            // 排序
            query.order("order");
            // 设置90天的缓存有效期
            query.setMaxCacheAge(TimeUnit.DAYS.toMillis(90));
            // Offline, the cache is read first and the network is the fallback. Online, the
            // network is asked first and the cached copy, kept up to 90 days, is the fallback.
            if (!NetworkUtil.isNetworkAvailable(this)) {
                query.setCachePolicy(BmobQuery.CachePolicy.CACHE_ELSE_NETWORK);
            } else {
                query.setCachePolicy(BmobQuery.CachePolicy.NETWORK_ELSE_CACHE);
            }
            query.findObjects(this, new LockWallQueryListener(this));
        } catch (Exception e) {
        e.printStackTrace();

        // Reached only when building or starting the query throws.
        queryHandler.sendEmptyMessage(2);
    }
    }
}
