/*
 * Shows a paged list of oral topics fetched with Bmob. onCreate builds the pull-to-refresh list
 * and shows a loading state; initViewsAndEvents starts a cache-first query and schedules an auto
 * refresh. queryTopics asks for 20 topics at a time, and the loading flag drops requests made
 * while one is running. mergeNewTopics appends newTopics to topics without repeats, advances
 * pageIndex and clears loading. The listener and handler classes receive this activity to drive
 * refresh, load-more, the empty state and item clicks.
 */
package com.ixtenia.ncenglish.speak;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.framework.reflesh.header.RefreshHeaderView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.OralTopic;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 口语大咖话题列表
 */
public class TopicInfo extends ThemedActivity  {

	
	RefreshLayout refreshLayout;
	ListView topicList;
	EmptyLayout emptyLayout;
	TopicAdapter topicAdapter = null;
	/**
	 * pageIndex counts merged pages; each query skips pageIndex * 20 topics.
	 */
	int pageIndex = 0;
	List<OralTopic> topics = new ArrayList<OralTopic>();
	List<OralTopic> newTopics = null;
	/**
	 * Set when a query starts; cleared after a completed merge or when setting up the query
	 * throws.
	 */
	boolean loading = false;
	Handler handler = new TopicRefreshHandler(this);
	
	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.fragment_content);
		initTitleBar("口语大咖");
		this.initViews();
		// The loading view stays until mergeNewTopics calls showList.
		this.emptyLayout.showLoading();
	}

	
	public void initViews() {
		this.initRefreshLayout();
		RelativeLayout back_layout = (RelativeLayout) findViewById(R.id.title_bar);
		back_layout.setOnClickListener(new TopicHeaderClickListener(this));
		// The right button is hidden but is still given the back image and a click listener.
		btnRight.setVisibility(View.INVISIBLE);
		btnRight.setImageResource(R.drawable.top_back_imageview);
		btnRight.setOnClickListener(new TopicBackClickListener(this));
	}
	
	public void initRefreshLayout() {
		this.refreshLayout = (RefreshLayout) findViewById(R.id.fetch_cloud_refresh_layout);
		this.topicList = (ListView) findViewById(R.id.fetch_cloud_list_view);
		this.refreshLayout.setWithoutCount(false);

		this.emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		this.emptyLayout.setInfoView(this.refreshLayout);

		RelativeLayout.LayoutParams layout_ = (RelativeLayout.LayoutParams) this.refreshLayout
				.getLayoutParams();
		// Sets 10 dp margins on the top and sides; the gap between topics below is also 10 dp.
		layout_.topMargin = CommonUtils.dpToPx(this, 10.0F);
		layout_.leftMargin = CommonUtils.dpToPx(this, 10.0F);
		layout_.rightMargin = CommonUtils.dpToPx(this, 10.0F);
		this.refreshLayout.setLayoutParams(layout_);

		this.topicList.setDividerHeight(CommonUtils.dpToPx(this, 10.0F));
		// header
		RefreshHeaderView header = new RefreshHeaderView(this);
		header.setPadding(0, CommonUtils.dpToPx(this, 35.0F), 0, 0);
		header.setHeaderColor(getThemeColor(this, 1));
		header.setBackgroundColor(0);
		header.setHeaderText("NCE China...");

		this.refreshLayout.setDurationToCloseHeader(1000);
		this.refreshLayout.setHeaderView(header);
		this.refreshLayout.addPtrUIHandler(header);
		this.refreshLayout.setListView(this.topicList);
		this.refreshLayout.setMinLoadMore(30);
		this.refreshLayout.setDurationToClose(1000);
		this.topicAdapter = new TopicAdapter(this, this);
		this.topicList.setAdapter(topicAdapter);
		this.topicList.setFastScrollEnabled(true);
		this.topicList.setSmoothScrollbarEnabled(true);
		this.refreshLayout.setPtrHandler(new TopicPtrHandler(this));
		this.refreshLayout.setLoading(false);
		this.refreshLayout.setOnLoadListener(new TopicLoadMoreListener(this));
		this.emptyLayout.setonEmptyListener(new TopicEmptyListener(this));
		this.topicList.setOnItemClickListener(new TopicItemClickListener(this));
	}
	
	@Override
	protected void initViewsAndEvents() {
		this.queryTopics(true, 1);
		this.autoRefresh();
	}
	
	
	public void queryTopics(final boolean isCache, final int type) {
		try {
			if (!loading) {
				loading = true;
				Bmob.initialize(this, "YOUR_BMOB_APP_ID");
				BmobQuery<OralTopic> bmobQueryLrc = new BmobQuery<OralTopic>();
				// A negative pageIndex is reset to 0. Pages are cut from the createdAt order, so
				// pageIndex 2 skips 40 topics and asks for topics 41 to 60.
				if (pageIndex <= 0) {
					pageIndex = 0;
				}
				bmobQueryLrc.order("createdAt");
				bmobQueryLrc.setLimit(20);
				bmobQueryLrc.setSkip(pageIndex*20);
				// The cached copy is preferred when the caller asks for it or when there is no
				// network; otherwise the network is tried first. Cache entries older than 30 days
				// are not used, and each topic's userInfo is fetched along with it.
				if (isCache
						|| !NetworkUtil.isNetworkAvailable(TopicInfo.this)) {
					bmobQueryLrc
							.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
				} else {
					bmobQueryLrc
							.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
				}
				bmobQueryLrc.setMaxCacheAge(TimeUnit.DAYS.toMillis(30));
				bmobQueryLrc.include("userInfo");
				bmobQueryLrc.findObjects(TopicInfo.this,
						new TopicQueryCallback(this,type));
			}
		} catch (Exception e) {
			loading = false;
			e.printStackTrace();
		}
	}

	public void mergeNewTopics(boolean clean) {
		try {
			// With clean set, the list is emptied (or created) before merging; otherwise results
			// are appended.
			if (clean) {
				if (this.topics == null) {
					this.topics = new ArrayList<OralTopic>();
				} else {
					this.topics.clear();
				}
			}
			// With no new results, the handler gets message 3 and pageIndex does not advance.
			if (this.topics == null || newTopics == null) {
				handler.sendEmptyMessage(3);
				return;
			}
			for (OralTopic t1 : newTopics) {
				// Topics already in the list, as judged by OralTopic's equals, are skipped.
				int position = this.topics.indexOf(t1);
				if (position == -1) {
					this.topics.add(t1);
				}
			}
			// A full page of 20 enables load-more, since another page may follow; a shorter page,
			// for example 13 results, disables it.
			if (newTopics != null && newTopics.size() >= 20) {
				refreshLayout.setEnableLoadMore(true);
			} else {
				refreshLayout.setEnableLoadMore(false);
			}
			newTopics = null;
			pageIndex++;
			this.topicAdapter.notifyDataSetChanged();
			emptyLayout.showList();
		} catch (Exception e) {
			e.printStackTrace();
		}
		loading = false;
	}
	
	public void autoRefresh() {
		// Runs TopicRefreshRunnable 300 ms later through the refresh layout's message queue.
		refreshLayout.postDelayed(new TopicRefreshRunnable(this), 300);
	}

	

	
}
