/*
 * Lists the shown chat groups in creation order, 20 per page, with the groups the signed-in user
 * belongs to moved to the top. queryGroups hands each page to ChatGroupQueryCallback with a mode
 * and a cache flag, and queryMyGroups hands up to 100 membership rows to ChatGroupInQueryListener.
 * mergeMemberships then reorders groups from memberships, so it needs memberships filled and
 * groupAdapter created first. Loading starts from the cache in initViewsAndEvents, and a reload
 * task is posted after a delay.
 */
package com.ixtenia.ncenglish.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.ChatGroupBean;
import com.ixtenia.ncenglish.bean.ChatGroupIn;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The circles list: the groups the user joined first (masterCount of them), then the others, 20
 * per page. A tap opens the group in ChatInfoMain.
 */
@SuppressLint("HandlerLeak")
public class ChatInfoGroup extends ThemedActivity implements AdapterView.OnItemClickListener {

	List<ChatGroupBean> groups = new ArrayList<ChatGroupBean>();
	List<ChatGroupBean> fetchedGroups;
	List<ChatGroupIn> memberships;
	/**
	 * Number of joined groups at the head of groups, set by mergeMemberships.
	 */
	int masterCount = 0;
	/**
	 * Next page to fetch; the query skips page times 20 rows.
	 */
	int page = 0;
	boolean firstLoad = true;
	Handler loadHandler = new ChatGroupHandler(this);
	ChatGroupAdapter groupAdapter;
	ListView groupListView;
	EmptyLayout emptyLayout;
	RefreshLayout refreshLayout;

	final void queryGroups(boolean isCache, int mode) {
		// Guards against a negative page so the skip never goes below zero.
		if (page <= 0)
			page = 0;
		BmobQuery<ChatGroupBean> query = new BmobQuery<ChatGroupBean>();
		query.addWhereEqualTo("isShow", true);
		query.order("createdAt");
		query.setLimit(20);
		// Page 2 skips 40 rows and returns rows 41 to 60 in createdAt order.
		query.setSkip(page * 20);
		query.setMaxCacheAge(TimeUnit.DAYS.toMillis(30));
		// Cached results come first when asked for or when offline; otherwise the network is tried
		// first with the cache as fallback, and cached entries are kept up to 30 days.
		query.setCachePolicy(isCache || !NetworkUtil.isNetworkAvailable(this)
				? CachePolicy.CACHE_ELSE_NETWORK : CachePolicy.NETWORK_ELSE_CACHE);
		query.findObjects(this, new ChatGroupQueryCallback(this, mode, isCache));
	}

	final void queryMyGroups() {
		MyUser user = ImageFileHelper.loadUserFromPrefs();
		// Without a stored user there is nothing to mark, so no membership query runs.
		if (user == null)
			return;
		BmobQuery<ChatGroupIn> query = new BmobQuery<ChatGroupIn>();
		query.addWhereEqualTo("userId", user.getObjectId());
		query.setLimit(100);
		query.findObjects(this, new ChatGroupInQueryListener(this));
	}

	/**
	 * Moves the joined groups to the top; each keeps its membership objectId in toUserId, which
	 * ChatInfoMain reads as the follow state and deletes by.
	 */
	final void mergeMemberships() {
		List<ChatGroupBean> mine = new ArrayList<ChatGroupBean>();
		for (ChatGroupBean g : groups) {
			// Clears earlier marks so a group with no matching membership row no longer counts as
			// joined.
			g.setToUserId(null);
			for (ChatGroupIn in : memberships) {
				// The contains check keeps a group from being added twice when two membership rows
				// name it.
				if (g.getInfoId() != null && g.getInfoId().equals(in.getGroupId()) && !mine.contains(g)) {
					g.setToUserId(in.getObjectId());
					mine.add(g);
				}
			}
		}
		groups.removeAll(mine);
		// Example: groups A, B, C with memberships for C and A give mine A, C (the order of
		// groups), a final order A, C, B and a masterCount of 2.
		groups.addAll(0, mine);
		masterCount = mine.size();
		groupAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ChatInfoMain.class);
		// position is used as the index into groups with no header offset.
		intent.putExtra("bean", groups.get(position));
		startActivity(intent);
		onStartAnim();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_info_group);
		initTitleBar("省心吧");
		initImageLoad();
		refreshLayout = (RefreshLayout) findViewById(R.id.ptr_layout);
		groupListView = (ListView) findViewById(R.id.listview);
		emptyLayout = (EmptyLayout) findViewById(R.id.page_not_find);
		emptyLayout.setInfoView(refreshLayout);
		emptyLayout.setonEmptyListener(new ChatGroupEmptyListener(this));
		refreshLayout.setListView(groupListView);
		refreshLayout.setMinLoadMore(20);
		refreshLayout.setPtrHandler(new ChatGroupRefreshListener(this));
		refreshLayout.setOnLoadListener(new ChatGroupLoadMoreListener(this));
		groupAdapter = new ChatGroupAdapter(this, this);
		groupListView.setAdapter(groupAdapter);
		groupListView.setOnItemClickListener(this);
		findViewById(R.id.header).setOnClickListener(new ChatGroupScrollTopListener(this));
		emptyLayout.showLoading();
	}

	@Override
	protected void initViewsAndEvents() {
		Bmob.initialize(this, "YOUR_BMOB_APP_ID");
		// First pass reads from the cache in mode 1; ChatGroupReloadTask is posted to run 788 ms
		// later.
		queryGroups(true, 1);
		refreshLayout.postDelayed(new ChatGroupReloadTask(this), 788L);
	}
}
