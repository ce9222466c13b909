/*
 * The fragment shows a pull-to-refresh list of WordPlanBean items behind an EmptyLayout
 * placeholder. onInit runs initAdapter, which builds the DAO, image loader and views, then wraps a
 * NewsListAdapter in two swing-in animation adapters on the list. Loading work runs on fresh
 * threads through the list, server and save tasks. updateItems merges any batch held in
 * pendingItems into items and notifies the adapter. The NewsHandler bound to this fragment
 * receives message 3 both when the device is offline and when no batch is pending.
 */
package com.ixtenia.ncenglish.book;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.framework.reflesh.header.RefreshHeaderView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseImageFragment;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.data.WordPlanBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class CourseListFragment extends BaseImageFragment {

	private NewsListAdapter adapter;
	RefreshLayout refreshLayout;
	ListView listView;
	EmptyLayout emptyLayout;
	LocalDbDao dataManager;
	/**
	 * Advances by one each time updateItems merges a pending batch.
	 */
	int page = 1;
	List<WordPlanBean> items = new ArrayList<WordPlanBean>();
	/**
	 * Holds the next batch until updateItems merges it; null means nothing is pending.
	 */
	List<WordPlanBean> pendingItems = null;
	Handler handler = new NewsHandler(this);

	public static CourseListFragment newInstance() {
		final CourseListFragment pageImg = new CourseListFragment();
		return pageImg;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_list;
	}

	@Override
	protected void onUserInvisible() {
	}

	@Override
	protected void onUserVisible() {

	}

	@Override
	protected void onFirstUserVisible() {
		// This shows the loading view, starts another list load (initAdapter already started one)
		// and queues the delayed network check. It needs emptyLayout and refreshLayout, which
		// initViews assigns.
		emptyLayout.showLoading();
		startRemoteLoad();
		scheduleDelayedRefresh();
	}

	@Override
	protected void onInit() {
		initAdapter();
	}

	public void scheduleDelayedRefresh() {
		// CheckNetworkTask runs on refreshLayout's message queue 888 ms later.
		refreshLayout.postDelayed(new CheckNetworkTask(this), 888);
	}

	// check network and refresh
	final void checkNetworkAndLoad() {
		// Message 3 is posted when offline, but the server-load thread starts either way.
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			handler.sendEmptyMessage(3);
		}
		new Thread(new LoadServersTask(this)).start();
	}

	public void initAdapter() {
		dataManager = new LocalDbDao();
		initImageLoader();
		// The list-load thread starts before the views exist. initViews must run before the
		// adapter is attached, because it is what assigns listView.
		startRemoteLoad();
		initViews();
		adapter = new NewsListAdapter(this);
		// The adapter is wrapped twice, right-in inside bottom-in, with 900 ms animations after a
		// 200 ms initial delay. setAbsListView gives the outer wrapper the list to animate.
		AnimationAdapter animAdapter = new SwingBottomInAnimationAdapter(
				new SwingRightInAnimationAdapter(adapter));
		animAdapter.setAnimationDurationMillis(900);
		animAdapter.setInitialDelayMillis(200);
		animAdapter.setAbsListView(listView);
		listView.setAdapter(animAdapter);
		listView.setOnItemClickListener(new NewsItemClickListener(this));
	}

	public void initViews() {
		// getView() must be non-null here, so this runs only after the layout is inflated. The
		// header, pull handler, load-more listener and empty-view listener all get callbacks
		// holding this fragment.
		refreshLayout = (RefreshLayout) getView()
				.findViewById(R.id.ultra_refresh);
		listView = (ListView) getView().findViewById(R.id.news_download_open);
		refreshLayout.setWithoutCount(false);

		emptyLayout = (EmptyLayout) getView().findViewById(R.id.my_empty_view);
		emptyLayout.setInfoView(refreshLayout);

		listView.setDividerHeight(CommonUtils.dpToPx(getActivity(), 6.0F));

		RefreshHeaderView header = new RefreshHeaderView(getActivity());
		header.setPadding(0, CommonUtils.dpToPx(getActivity(), 35.0F), 0, 0);
		header.setTextColor(ThemedActivity.getColor(getActivity(), 1));
		header.setBackgroundColor(Color.TRANSPARENT);
		header.setHeaderText("NCE China...");

		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setListView(listView);
		refreshLayout.setPtrHandler(new RefreshCallback(this));
		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new RetryListener(this));
		emptyLayout.setonEmptyListener(new EmptyListener(this));
	}

	public void startRemoteLoad() {
		new Thread(new LoadListTask(this)).start();
	}

	public void refreshList() {
		new Thread(new LoadServersFirstTask(this)).start();
	}

	public void startReload() {
		new Thread(new LoadServersSecondTask(this)).start();
	}

	public void afterRefresh() {
		new Thread(new SaveNewsTask(this)).start();
	}

	/**
	 * Example: items [A,B] and pending [B,C] with clear=false gives [A,B,C], pending becomes null
	 * and page goes from 1 to 2. With clear=true the result is [B,C].
	 */
	public void updateItems(boolean clear) {
		try {
			// clear only acts when a batch is pending, so a call with nothing new keeps the old
			// rows.
			if (clear && pendingItems != null) {
				if (items == null)
					items = new ArrayList<WordPlanBean>();
				else
					items.clear();
			}
			// With no batch, or null items, message 3 is posted and page stays unchanged. Any
			// exception in the merge is swallowed.
			if (items != null && pendingItems != null) {
				for (WordPlanBean item : pendingItems) {
					// indexOf depends on WordPlanBean equality, so rows already shown are skipped.
					// Duplicates inside one batch keep only the first.
					if (items.indexOf(item) == -1)
						items.add(item);
				}
				pendingItems = null;
				page++;
				adapter.notifyDataSetChanged();
			} else
				handler.sendEmptyMessage(3);
		} catch (Exception e) {
		}
	}
}
