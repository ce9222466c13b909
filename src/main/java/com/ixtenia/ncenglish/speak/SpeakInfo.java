/*
 * Shows a pageable list of oral courses fetched from Bmob, filtered by the category id in the
 * launching intent's "pid" extra. Without that extra, a grid header of eight categories is shown,
 * and each one opens this same activity with its own pid and title. onCreate reads the extras and
 * builds the views through initView and bindViews, while initViewsAndEvents starts the first load
 * and the retry check. loadCourses queries 20 rows after skipping page*20 and passes a
 * PayListenerOne as the callback; showCourses merges pendingCourses into courses, advances page
 * and turns load-more on or off. The loading flag, page and courses are shared by these calls.
 */
package com.ixtenia.ncenglish.speak;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;

import com.ixtenia.framework.widget.SwipRefreshLayout;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.MenuBean;
import com.ixtenia.ncenglish.bean.OralCourse;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SpeakInfo extends ThemedActivity {
    SwipRefreshLayout refreshLayout;
    ListView listView;
    EmptyLayout emptyLayout;
    PayListenerFour adapter = null;
    /**
     * Number of pages already merged into courses; loadCourses skips page*20 rows, so with page 2
     * it asks for rows 40 to 59.
     */
    int page = 0;
    List<OralCourse> courses = new ArrayList<OralCourse>();
    /**
     * Page waiting to be merged by showCourses, which resets it to null after merging; while it is
     * null, showCourses sends message 3 to handler instead of touching the list.
     */
    List<OralCourse> pendingCourses = null;
    /**
     * Set while a query is pending so a second refresh or load-more is ignored; showCourses or a
     * failure while building the query clears it.
     */
    boolean loading = false;
    boolean hasMore = true;
    /**
     * -1 means no category: no group filter is added to the query, and the category header is
     * shown instead of a title.
     */
    private int categoryId = -1;
    private String title;
    /**
     * Preference key per category, e.g. "speak_info_3" for pid 3; checkRefreshTimeout compares the
     * timestamp stored under it with the current time.
     */
    String cacheKey = "";
    /**
     * Attempts made by checkRefreshTimeout; onCreate resets it to 1.
     */
    int retryCount = 1;
    Handler handler = new SpeakHandler(this);

    /**
     * Ranks 1 to 3 get their own label; any other rank keeps the initial value, the rank-1 label.
     */
    public String levelName(int rank) {
        String rankText = "新手级";
        switch (rank) {
            case 1:
                rankText = "新手级";
                break;
            case 2:
                rankText = "提高级";
                break;
            case 3:
                rankText = "挑战级";
                break;
            default:
        }
        return rankText;
    }

    public void showCourses(boolean isRefresh) {
        try {
            // On refresh the old list is emptied first, so the new page replaces the list rather
            // than extending it.
            if (isRefresh) {
                if (courses == null) {
                    courses = new ArrayList<OralCourse>();
                } else {
                    courses.clear();
                }
            }
            if (courses == null || pendingCourses == null) {
                handler.sendEmptyMessage(3);
                return;
            }
            // The merge is skipped only when every pending course is already present, so a
            // repeated page is not appended twice; a page that only partly overlaps is appended
            // whole.
            if (!courses.containsAll(pendingCourses))
                courses.addAll(pendingCourses);
            int loadedCount = pendingCourses.size();
            pendingCourses = null;
            page++;
            adapter.notifyDataSetChanged();
            emptyLayout.showList();
            // A full page of 20 means more rows may exist, so load-more stays on; a short page,
            // e.g. 13 rows, ends paging.
            if (loadedCount >= 20) {
                hasMore = true;
                refreshLayout.setEnableLoadMore(true);
            } else {
                hasMore = false;
                refreshLayout.setEnableLoadMore(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached after a merge or a swallowed error, so the next load can start; the early return
        // above skips it.
        loading = false;
    }

    public void loadCourses(boolean isRefresh, int releoadCounter) {
        try {
            if (!loading) {
                loading = true;
                // Clamps a negative page so the skip below never goes below 0.
                if (page <= 0)
                    page = 0;
                BmobQuery<OralCourse> query = new BmobQuery<>();
                query.order("-rank,-createdAt");
                query.setLimit(20);
                query.setSkip(page * 20);
                if (categoryId != -1) {
                    query.addWhereEqualTo("group", categoryId);
                }
                boolean hasCache = query.hasCachedResult(this, OralCourse.class);
                // Only a refresh with cached data reads the cache first; the other two branches
                // set the same policy: network first, with the cache as fallback.
                if (isRefresh && hasCache) {// 优先从缓存中取数据
                    query.setCachePolicy(BmobQuery.CachePolicy.CACHE_ELSE_NETWORK);
                } else if (!isRefresh && NetworkUtil.isNetworkAvailable(this)) {// 先从网络获取新数据
                    query.setCachePolicy(BmobQuery.CachePolicy.NETWORK_ELSE_CACHE);
                } else {
                    query.setCachePolicy(BmobQuery.CachePolicy.NETWORK_ELSE_CACHE);
                }
                // Cached results stay usable for up to a year, so reads that fall back to the
                // cache can still succeed.
                query.setMaxCacheAge(TimeUnit.DAYS.toMillis(365));
                query.findObjects(this, new PayListenerOne(this, isRefresh, releoadCounter));
            }
        } catch (Throwable e) {
            // Clears the guard so a failed query setup does not block all later loads.
            loading = false;
            e.printStackTrace();
        }
    }

    public void checkRefreshTimeout() {
        // True when the stored timestamp lies within 150 seconds of now; the default 0 for a
        // missing preference counts as not recent.
        boolean timeout = isWithin(PrefsHelper.getLongPref(cacheKey, 0), 150);
        if (!timeout) {
            // retryCount starts at 1: the first pass makes it 2 and shows loading if the list is
            // empty, the second makes it 3, and the third shows the error view and stops.
            if (retryCount >= 3) {
                emptyLayout.showError();
                return;
            }
            retryCount++;
            if ((courses == null || courses.size() < 1) && retryCount >= 2) {
                emptyLayout.showLoading();
            }
            // Posts TelephoneClickListener to run 300 ms later.
            refreshLayout.postDelayed(new TelephoneClickListener(this), 300);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        try {
            Bmob.initialize(this, "YOUR_BMOB_APP_ID");
            // The first load runs as a refresh with counter 1, so existing cached data can be
            // shown before the network is asked.
            loadCourses(true, 1);
            checkRefreshTimeout();
            com.umeng.analytics.MobclickAgent.onEvent(this, "speak_resouse");
        } catch (Throwable e) {

        }
    }

    /**
     * Must run before the rest of initView, which uses listView, refreshLayout and emptyLayout.
     */
    public void bindViews() {
        refreshLayout = (SwipRefreshLayout) findViewById(R.id.swip_ly);
        listView = (ListView) findViewById(R.id.lib_list);
        refreshLayout.setWithoutCount(false);
        emptyLayout = (EmptyLayout) findViewById(R.id.swiperreshloadviewl_empty);
        emptyLayout.setInfoView(refreshLayout);
        refreshLayout.setColorSchemeResources(R.dimen.item_padding_big, R.dimen.course_index_height, R.dimen.shanxue_menu_top, R.dimen.item_ba_img_wd);
        refreshLayout.setSize(1);
        listView.setDividerHeight(2);
        refreshLayout.setListView(this.listView);
        // 20 matches the page size used in loadCourses.
        refreshLayout.setMinLoadMore(20);
        listView.setSmoothScrollbarEnabled(true);
        refreshLayout.setOnRefreshListener(new DialogCallback(this));
        refreshLayout.setLoading(false);
        refreshLayout.setOnLoadListener(new BackClickListener(this));
        emptyLayout.setonEmptyListener(new EmptyListener(this));

        listView.setOnItemClickListener(new PayChannelAdapter(this));
    }

    public void initView() {
        bindViews();
        if (categoryId == -1) {
            List<MenuBean> topBeans = buildMenuBeans();
            View[] headers = buildHeader(topBeans, false);
            // The header is added before setAdapter below; on older Android versions addHeaderView
            // fails once an adapter is set.
            listView.addHeaderView(headers[0]);
            initTitleBar("选择课程");
        } else {
            initTitleBar(title);
        }

        // The adapter gets this activity; showCourses notifies it after courses changes.
        adapter = new PayListenerFour(this, this);
        listView.setAdapter(adapter);

        RelativeLayout item_setting = (RelativeLayout) findViewById(R.id.item_setting);
        item_setting.setOnClickListener(new HeaderClickListener(this));
        // btnRight is inherited; it is hidden here but still gets an icon and a click listener.
        btnRight.setVisibility(View.INVISIBLE);
        btnRight.setImageResource(R.drawable.speak_action);
        btnRight.setOnClickListener(new PayHelper(this));
    }

    /**
     * Eight categories in display order; their pid values run 1, 2, 3, 5, 4, 7, 8, 6. Each pid
     * becomes categoryId, and so the group filter, in the activity it launches.
     */
    public List<MenuBean> buildMenuBeans() {
        List<MenuBean> topBeans = new ArrayList<MenuBean>();
        MenuBean topBean1 = new MenuBean();
        topBean1.setZh("日常生活");
        topBean1.setColor("#FF5043");
        topBean1.setClassId(R.drawable.speak_class_4);
        topBean1.setIntent(new Intent(this, SpeakInfo.class).putExtra("pid", 1).putExtra("title", "日常生活"));
        topBeans.add(topBean1);

        MenuBean topBean2 = new MenuBean();
        topBean2.setZh("商务职场");
        topBean2.setColor("#36B6FF");
        topBean2.setClassId(R.drawable.speak_class_2);
        topBean2.setIntent(new Intent(this, SpeakInfo.class).putExtra("pid", 2).putExtra("title", "商务职场"));
        topBeans.add(topBean2);

        MenuBean topBeanNew4 = new MenuBean();
        topBeanNew4.setZh("出国旅游");
        topBeanNew4.setColor("#BA68FF");
        topBeanNew4.setClassId(R.drawable.speak_class_5);
        topBeanNew4.setIntent(new Intent(this, SpeakInfo.class).putExtra("pid", 3).putExtra("title", "出国旅游"));
        topBeans.add(topBeanNew4);

        MenuBean topBeanNew5 = new MenuBean();
        topBeanNew5.setZh("家庭情感");
        topBeanNew5.setColor("#24C8AF");
        topBeanNew5.setClassId(R.drawable.speak_class_3);
        topBeanNew5.setIntent(new Intent(this, SpeakInfo.class).putExtra("pid", 5).putExtra("title", "家庭情感"));
        topBeans.add(topBeanNew5);

        MenuBean topBeanNew = new MenuBean();
        topBeanNew.setZh("影音娱乐");
        topBeanNew.setColor("#EE82EE");
        topBeanNew.setClassId(R.drawable.speak_class_4);
        topBeanNew.setIntent(new Intent(this, SpeakInfo.class).putExtra("pid", 4).putExtra("title", "影音娱乐"));
        topBeans.add(topBeanNew);

        MenuBean topBean3New = new MenuBean();
        topBean3New.setZh("时尚购物");
        topBean3New.setColor("#FFC939");
        topBean3New.setClassId(R.drawable.speak_class_1);
        topBean3New.setIntent(new Intent(this, SpeakInfo.class).putExtra("pid", 7).putExtra("title", "时尚购物"));
        topBeans.add(topBean3New);

        MenuBean topBean6New = new MenuBean();
        topBean6New.setZh("课堂教程");
        topBean6New.setColor("#4cd964");
        topBean6New.setClassId(R.drawable.speak_class_7);
        topBean6New.setIntent(new Intent(this, SpeakInfo.class).putExtra("pid", 8).putExtra("title", "课堂教程"));
        topBeans.add(topBean6New);

        MenuBean topBean5New = new MenuBean();
        topBean5New.setZh("校园生活");
        topBean5New.setColor("#FF9C00");
        topBean5New.setClassId(R.drawable.speak_class_6);
        topBean5New.setIntent(new Intent(this, SpeakInfo.class).putExtra("pid", 6).putExtra("title", "校园生活"));
        topBeans.add(topBean5New);
        return topBeans;
    }

    /** True when time (ms) lies less than the given seconds back. */
    static boolean isWithin(long time, int seconds) {
        // Multiplying by 1000L keeps the product a long, so 150 seconds becomes 150000 ms;
        // Math.abs also counts timestamps that lie in the future.
        return Math.abs(System.currentTimeMillis() - time) < seconds * 1000L;
    }

    /**
     * Category header: rows of four entries (icon classId, text zh, color); an entry starts its
     * intent. dark draws the texts white instead of in the entry color.
     */
    public View[] buildHeader(List<MenuBean> beans, boolean dark) {
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < beans.size(); i++) {
            // A new row starts every four entries, so eight beans give two rows of four; index 0
            // always creates a row before the first use, and an empty list gives a header with no
            // rows.
            if (i % 4 == 0) {
                row = new LinearLayout(this);
                header.addView(row);
            }
            final MenuBean bean = beans.get(i);
            TextView item = new TextView(this);
            item.setGravity(Gravity.CENTER);
            item.setText(bean.getZh());
            // Color.parseColor throws IllegalArgumentException for a malformed color string.
            item.setTextColor(dark ? Color.WHITE : Color.parseColor(bean.getColor()));
            item.setCompoundDrawablesWithIntrinsicBounds(0, bean.getClassId(), 0, 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(bean.getIntent());
                    onStartAnim();
                }
            });
            // Zero width with weight 1 splits each row equally, so a last row with fewer than four
            // entries spreads them over the full width.
            row.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // Single-element array; initView uses index 0.
        return new View[] { header };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dict_rem_player);
        Intent intent = getIntent();
        // A missing extra gives -1, the all-categories view.
        categoryId = intent.getIntExtra("pid", -1);
        title = intent.getStringExtra("title");
        cacheKey = "speak_info_" + categoryId;
        retryCount = 1;
        // Runs after categoryId and title are set, since initView uses them to choose between the
        // header and the title.
        initView();
    }
}
