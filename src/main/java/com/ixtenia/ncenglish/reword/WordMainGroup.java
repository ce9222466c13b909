/*
 * Paged list of word groups with pull-to-refresh and search. queryGroups asks BmobQuery for up to
 * 200 WordGroup rows sorted by "order", and results arrive in PayListenerTwo. Incoming rows are
 * staged in pendingGroups, and mergePendingGroups moves them into groups, toggles load-more and
 * advances pageIndex. GroupHandler receives message 3 when there is nothing to merge.
 * RefreshLayout callbacks go to PayHelper and PayListenerOne, and search goes to PayListenerFour.
 */
package com.ixtenia.ncenglish.reword;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WordGroup;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.CommonSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WordMainGroup extends ThemedActivity {

	RefreshLayout refreshLayout;
	private ListView listView;
	GroupAdapter adapter;
	/**
	 * Counts successful merges; it starts at 0 and rises by one after each completed
	 * mergePendingGroups.
	 */
	int pageIndex = 0;
	List<WordGroup> groups;
	/**
	 * Staging slot for the latest fetched batch; it is cleared to null after each merge.
	 */
	List<WordGroup> pendingGroups;

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_main_group);
		initTitleBar(R.string.str_word_group_title);

		// initViews must come before the adapter line, because it assigns listView.
		initViews();

		adapter = new GroupAdapter(this, this);
		listView.setAdapter(adapter);
	}

	public void initViews() {
		searchView = (CommonSearch) findViewById(R.id.word_search);
		refreshLayout = (RefreshLayout) findViewById(R.id.pay_refresh);
		listView = (ListView) findViewById(R.id.app_list);
		// The threshold of 20 matches the batch size in mergePendingGroups that switches load-more
		// back on; load-more starts disabled.
		refreshLayout.setMinLoadMore(20);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setListView(listView);
		refreshLayout.setPtrHandler(new PayHelper(this));
		refreshLayout.setLoading(false);
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setOnLoadListener(new PayListenerOne(this));
		searchView.setOnSearchListener(new PayListenerFour(this));
	}

	@Override
	protected void initViewsAndEvents() {
		queryGroups(false, 1);
	}

	CommonSearch searchView;

	/**
	 * 获取分组列表
	 * 
	 * @param loadMore
	 */
	public void queryGroups(final boolean loadMore, int page) {
		// Any exception while building or sending the query is swallowed, so a failure simply
		// leaves the list unchanged.
		try {
			BmobQuery<WordGroup> query = new BmobQuery<WordGroup>();
			query.order("order");
			query.setLimit(200);
			query.setMaxCacheAge(TimeUnit.DAYS.toMillis(360));
			boolean isCache = query.hasCachedResult(this, WordGroup.class);
			boolean network = NetworkUtil.isNetworkAvailable(this);
			// A cached result is preferred only when one exists and there is no network; in every
			// other case the network is tried first, with the cache as fallback.
			if (isCache && (!network)) {
				query.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
			} else {
				query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
			}
			query.findObjects(this, new PayListenerTwo(this));
		} catch (IllegalStateException e) {
		} catch (Exception e) {
		}
	}

	/**
	 * With reset true, groups is created or emptied first, so even a missing batch leaves an empty
	 * list before message 3 is sent.
	 */
	public void mergePendingGroups(boolean reset) {
		try {
			if (reset) {
				if (groups == null) {
					groups = new ArrayList<WordGroup>();
				} else {
					groups.clear();
				}
			}
			if (groups == null || pendingGroups == null) {
				handler.sendEmptyMessage(3);
				return;
			}
			// A batch already fully present is not re-added; if only some of its items are
			// present, the whole batch is appended.
			if (!groups.containsAll(pendingGroups)) {
				groups.addAll(pendingGroups);
			}

			// A batch of 20 or more enables load-more, and a smaller one disables it; for example,
			// 20 rows enable it, while 19 mark the last page.
			if (pendingGroups != null && pendingGroups.size() >= 20) {
				refreshLayout.setEnableLoadMore(true);
			} else {
				refreshLayout.setEnableLoadMore(false);
			}
			// Nulling the batch means a second merge without a new fetch takes the message-3 path.
			pendingGroups = null;
			pageIndex++;
		} catch (Exception e) {
		}

	}

	/** 消息处理 */
	Handler handler = new GroupHandler(this);
}
