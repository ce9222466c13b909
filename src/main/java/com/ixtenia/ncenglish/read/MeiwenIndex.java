/*
 * Shows the index of entries for one MeiweiBean, passed in the intent as "bean", as a ListView
 * under a header with its picture and synopsis. onCreate reads the bean and wires the views and
 * listeners. initData then shows the loading state and calls loadIndex. loadIndex either starts a
 * background FinishListener thread or runs a Bmob query whose callback is PlayerListenerImpl.
 * indexList, adapter, loading and the PlayerListener handler are package-visible, so those helper
 * classes share them with this activity.
 */
package com.ixtenia.ncenglish.read;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.MeiweiBean;
import com.ixtenia.ncenglish.bean.MeiweiIndexBean;
import com.ixtenia.ncenglish.data.ConfigUtil;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ViewUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.SmartRoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MeiwenIndex extends BaseActivity {

    /**
     * Set from the intent in onCreate; createHeaderView and loadIndex both dereference it, so it
     * must be assigned before either runs.
     */
    MeiweiBean bean;
    List<MeiweiIndexBean> indexList = new ArrayList<MeiweiIndexBean>();
    ShrinkUpdateListener adapter = null;
    ListView listView = null;
    EmptyLayout emptyLayout;
    /**
     * Guards startLoadThread. It is set to true when a thread starts and is not cleared anywhere
     * in this class, so later calls start nothing unless other code resets it.
     */
    boolean loading = false;
    private String defaultSynopsis = "我们发现很多的英语学习者水平有限,用英语讨论说着说着又回到了中文,所以我们精心准备了这些讨论主题,依靠这些主题,你可以与同学互相救里面的问题提问和回答,从此再不用担心无话可说！快叫上你的小伙伴一起来讨论吧！";

    Handler handler = new PlayerListener(this);

    public void loadIndex() {
        try {
            // A config value containing "1" sends loading to the background thread instead of the
            // Bmob query.
            String info = ConfigUtil.getConfig(3, "0");
            if (info.contains("1")) {
                startLoadThread();
            } else {
                BmobQuery<MeiweiIndexBean> bmobQuery = new BmobQuery<MeiweiIndexBean>();
                bmobQuery.order("order");
                bmobQuery.addWhereEqualTo("book", bean.getId());
                // Asks for at most 500 rows, sorted by "order", whose "book" matches the bean id
                // and whose "type" matches the bean type.
                bmobQuery.setLimit(500);
                bmobQuery.addWhereEqualTo("type", bean.getType());
                bmobQuery.setMaxCacheAge(TimeUnit.DAYS.toMillis(90));
                // Cached answers up to 90 days old are accepted. With a cached result the cache
                // answers first and the network is the fallback; without one, the network goes
                // first.
                if (bmobQuery.hasCachedResult(this, MeiweiIndexBean.class)) {
                    bmobQuery.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
                } else {
                    bmobQuery.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
                }
                bmobQuery.findObjects(this, new PlayerListenerImpl(this));
            }
        } catch (final Throwable e) {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    protected void initData() {
        try {
            emptyLayout.showLoading();
            // Bmob is initialized before loadIndex builds its query. Exceptions are swallowed, so
            // a failure leaves the loading state on screen.
            Bmob.initialize(this, "YOUR_BMOB_APP_ID");
            loadIndex();
        } catch (final Throwable e) {

        }
    }

    public void startLoadThread() {
        if (!loading) {
            loading = true;
            final Thread downLoadThread = new Thread(new FinishListener(this));
            downLoadThread.start();
        }
    }

    public View createHeaderView() {
        final View view = LayoutInflater.from(this).inflate(
                R.layout.listitem_meiwen_header, null);

        SmartRoundImageView icon = (SmartRoundImageView) view
                .findViewById(R.id.item_header);
        TextView tvSbmitle = (TextView) view.findViewById(R.id.item_synopsis);

        icon.setImageUrl(bean.getPicUri());
        if (CommonUtils.isNotEmpty((Object) bean.getSynopsis())) {
            tvSbmitle.setText(bean.getSynopsis());
        } else {

            // Used whenever the bean's synopsis is empty.
            tvSbmitle.setText(defaultSynopsis);
        }
        // Builds the color from "#e8" plus the theme color without its "#", so the first byte acts
        // as alpha. For example, theme "#3F51B5" gives "#e83F51B5", a mostly opaque version of the
        // theme color.
        ViewUtil.setBackgroundColor(view, Color.parseColor("#e8"
                + ViewUtil.getThemeColorString().replace("#", "")));

        return view;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_list_general);
        bean = (MeiweiBean) getIntent().getSerializableExtra("bean");

        listView = (ListView) findViewById(R.id.listview);
        setTitleText(bean.getTitle_cn());

        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        emptyLayout.setInfoView(listView);
        // The header sits at list position 0, so positions seen by the item click listener are
        // offset by one from indexList.
        listView.addHeaderView(createHeaderView());
        listView.setOnItemClickListener(new IndexItemClickListener(this));

        emptyLayout.setonEmptyListener(new EmptyRetryListener(this));

        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.progress_acticity);
        layout.setOnClickListener(new PlayHandler(this));
    }

}
