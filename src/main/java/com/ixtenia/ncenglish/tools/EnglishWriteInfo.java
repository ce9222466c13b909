/*
 * Pages through articles of one type fetched with a Bmob query, 20 per page ordered by creation
 * time, with pull-to-refresh and load-more. b() sets up the list, the refresh header and the
 * listeners, and sends message 18 to the handler. initViewsAndEvents loads the first page and then
 * posts ResetAndRefreshTask. loadArticles only starts an asynchronous query whose results go to
 * ArticleFindListener. onDataLoaded expects the fetched page in pendingArticles and merges it into
 * articles without duplicates. It then advances pageIndex and decides whether load-more stays
 * enabled.
 */
package com.ixtenia.ncenglish.tools;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.framework.reflesh.header.RefreshHeaderView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WriteArtical;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EnglishWriteInfo extends ThemedActivity {

	RefreshLayout refreshLayout;
	List<WriteArtical> articles = new ArrayList<WriteArtical>();
	/**
	 * Holds one fetched page waiting to be merged. It is set to null after each merge.
	 */
	List<WriteArtical> pendingArticles;
	/**
	 * The "type" extra, default 1, used as the query filter.
	 */
	private int articleType;
	EmptyLayout emptyLayout;
	/**
	 * Zero-based page number; the query skips pageIndex * 20 items. For example, pageIndex 2 skips
	 * 40 and fetches items 40 to 59.
	 */
	int pageIndex = 0;
	ArticleAdapter adapter = null;
	ListView listView = null;
	Handler handler = new WriteInfoHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_listview_refreshable);
		initTitleBar(R.string.title_activity_show_info);
		articleType = getIntent().getIntExtra("type", 1);
		b();
		initImageLoad();
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.removeMarkBtn);
		rl.setOnClickListener(new RefreshTopClickListener(this));
	}

	public void b() {
		refreshLayout = (RefreshLayout) findViewById(R.id.swipe_refresh_layout);
		listView = (ListView) findViewById(R.id.swipe_target);
		refreshLayout.setListView(listView);
		// Sets 6 dp gaps between list items.
		listView.setDividerHeight(CommonUtils.dpToPx(this, 6.0f));
		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		emptyLayout.setInfoView(refreshLayout);
		refreshLayout.setMinLoadMore(20);
		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);
		handler.sendEmptyMessage(18);
		RefreshHeaderView header = new RefreshHeaderView(this);
		header.setPadding(0, CommonUtils.dpToPx(this, 35.0f), 0, 0);
		header.setHeaderColor(ThemedActivity.getColor(this, 1));
		header.setBackgroundColor(Color.TRANSPARENT);
		header.setHeaderText("NCE China...");
		refreshLayout.setMinLoadMore(20);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setListView(listView);
		refreshLayout.setPtrHandler(new PullRefreshListener(this));
		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new LoadMoreListener(this));
		listView.setOnItemClickListener(new ArticleItemClickListener(this));
		emptyLayout.setonEmptyListener(new EmptyRetryListener(this));
	}

	@Override
	protected void initViewsAndEvents() {
		// 加载BMOB数据库
		try {
			// Any failure here is swallowed, and a() still runs afterwards.
			Bmob.initialize(this, "YOUR_BMOB_APP_ID");
			loadArticles(true, 1);
		} catch (Exception ex) {
		}
		a();
	}

	public void a() {
		refreshLayout.postDelayed(new ResetAndRefreshTask(this), 788);
	}

	public void loadArticles(final boolean forceFresh, final int mode) {
		try {
			Bmob.initialize(this, "YOUR_BMOB_APP_ID");
			// 创建查询
			BmobQuery<WriteArtical> bmobQuery = new BmobQuery<WriteArtical>();
			// A negative page is clamped to 0.
			if (pageIndex <= 0) {
				pageIndex = 0;
			}
			bmobQuery.order("createdAt");
			bmobQuery.addWhereEqualTo("type", articleType);
			bmobQuery.setLimit(20);
			bmobQuery.setSkip(pageIndex * 20);
			// A forced or offline load reads the cache first and falls back to the network.
			// Otherwise the network comes first, with the cache as fallback. Cached results are
			// kept up to 30 days.
			if (forceFresh || !NetworkUtil.isNetworkAvailable(this)) {
				bmobQuery.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
			} else {
				bmobQuery.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
			}
			bmobQuery.setMaxCacheAge(TimeUnit.DAYS.toMillis(30));
			// The query runs asynchronously, and mode is passed on to the listener.
			bmobQuery.findObjects(this, new ArticleFindListener(this, mode));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onDataLoaded(boolean isFirst) {
		try {
			// A first load empties the list, or creates it, so that a refresh replaces the items
			// instead of appending.
			if (isFirst) {
				if (articles == null) {
					articles = new ArrayList<WriteArtical>();
				} else {
					articles.clear();
				}
			}
			if (articles != null && pendingArticles != null) {
				for (WriteArtical article : pendingArticles) {
					// indexOf compares with WriteArtical's equals, so an article already present
					// is not added again.
					if (articles.indexOf(article) == -1) {
						articles.add(article);
					}
				}
				// A full page suggests more may exist: 20 items keep load-more on, 13 turn it off.
				// The size is counted before duplicates are dropped.
				if (pendingArticles != null && pendingArticles.size() >= 20) {
					refreshLayout.setEnableLoadMore(true);
				} else {
					refreshLayout.setEnableLoadMore(false);
				}
				pendingArticles = null;
				// Advances after every merged page, so the next query skips one more block of 20.
				pageIndex++;
				adapter.notifyDataSetChanged();
			} else {
				// With nothing to merge, message 3 goes to the handler instead.
				handler.sendEmptyMessage(3);
			}
		} catch (Exception ex) {
		}
	}

}
