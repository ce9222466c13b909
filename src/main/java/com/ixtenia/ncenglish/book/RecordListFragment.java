/*
 * Shows a paged list of RecordBean items with pull-to-refresh, load-more and an empty or error
 * view. Background tasks such as RecordLoadTask fill pendingRecords and post codes to
 * RecordListHandler. The handler then calls mergeRecords on the fragment's thread, which moves
 * that batch into records and refreshes the adapter. On first visibility the list loads from
 * LocalDbDao and a network retry is scheduled.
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
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class RecordListFragment extends BaseImageFragment
{
	ListView listView;
	EmptyLayout emptyLayout;
	RefreshLayout refreshLayout;
	LocalDbDao recordManager;
	/**
	 * Starts at 1 and rises by one with each successful merge, so it is 2 after the first batch.
	 */
	int page = 1;
	List<RecordBean> records = new ArrayList<RecordBean>();
	/**
	 * The batch waiting to be merged, where null means none; worker threads set it and
	 * mergeRecords clears it.
	 */
	List<RecordBean> pendingRecords = null;
	Handler handler = new RecordListHandler(this);
	private RecordListAdapter adapter;

	public static RecordListFragment newInstance()
	{
		final RecordListFragment fragment = new RecordListFragment();
		return fragment;
	}

	final void startLoading()
	{
		// Without a network, code 3 ends the indicators and shows the error view if the list is
		// empty, but the fetch thread starts anyway.
		if (!NetworkUtil.isNetworkAvailable(getActivity()))
		{
			handler.sendEmptyMessage(3);
		}
		final Thread thread = new Thread(new FetchNewsTask(this));
		thread.start();
	}

	// 更新listview的显示
	public void mergeRecords(final boolean clearOld)
	{
		try
		{
			// With clearOld and a pending batch, existing records are dropped first. If nothing
			// is pending, the shown records stay and 3 reports the error.
			if (clearOld && pendingRecords != null)
			{
				if (records == null)
				{
					records = new ArrayList<RecordBean>();
				}
				else
				{
					records.clear();
				}
			}
			if ((records == null) || (pendingRecords == null))
			{
				handler.sendEmptyMessage(3);
				return;
			}
			// Duplicates are detected with indexOf, which uses RecordBean.equals; merging n new
			// items into m existing ones takes about n×m comparisons.
			for (final RecordBean newsBean : pendingRecords)
			{
				// 已存在的记录不重复添加
				if (records.indexOf(newsBean) == -1)
				{
					records.add(newsBean);
				}
			}
			// Clearing the batch makes a repeated merge post code 3 instead of appending again;
			// page advances only after a merge has completed.
			pendingRecords = null;
			this.page++;
			adapter.notifyDataSetChanged();

		}
		catch (final Exception e)
		{
		}
	}

	@Override
	protected void onFirstUserVisible()
	{
		// Shows the loading view, reads local records on a worker thread, and schedules the
		// network retry.
		emptyLayout.showLoading();
		fetchRecords();
		scheduleRefresh();
	}

	@Override
	protected void onUserVisible()
	{
	}

	@Override
	protected void onUserInvisible()
	{
	}

	@Override
	protected void onInit()
	{
		setupAdapter();
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_book_list;
	}

	/**
	 * 初始化View
	 */
	public void setupAdapter()
	{
		// getView() must already return the inflated layout, since bindViews looks up its
		// children; LocalDbDao and the image loader are set up first.
		recordManager = new LocalDbDao();
		initImageLoader();
		bindViews();
		adapter = new RecordListAdapter(this);

		// The record adapter is wrapped in two animation adapters, and the outer one is linked to
		// listView before it becomes the list's adapter.
		final AnimationAdapter animAdapter = new SwingBottomInAnimationAdapter(new SwingRightInAnimationAdapter(adapter));
		animAdapter.setAnimationDurationMillis(900L);
		animAdapter.setInitialDelayMillis(200L);
		animAdapter.setAbsListView(listView);
		listView.setAdapter(animAdapter);
		listView.setOnItemClickListener(new NewsItemClickListener2(this));
	}

	/**
	 * 绑定控件Views
	 */
	public void bindViews()
	{
		refreshLayout = (RefreshLayout) getView().findViewById(R.id.fg_book_list_swiperefresh);
		listView = (ListView) getView().findViewById(R.id.fg_book_list_listview);
		refreshLayout.setWithoutCount(false);
		emptyLayout = (EmptyLayout) getView().findViewById(R.id.fg_book_list_error_layout);
		emptyLayout.setInfoView(refreshLayout);
		// The 6 dp gap between rows is converted to pixels for the current screen.
		listView.setDividerHeight(CommonUtils.dpToPx(getActivity(), 6.0F));
		final RefreshHeaderView header = new RefreshHeaderView(getActivity());
		header.setPadding(0, CommonUtils.dpToPx(getActivity(), 35.0F), 0, 0);
		header.setHeaderColor(ThemedActivity.getColor(getActivity(),1));
		header.setBackgroundColor(Color.TRANSPARENT);
		header.setHeaderText("NCE China...");
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setListView(listView);
		// Pull-to-refresh, load-more and the empty view's retry each go through their own listener
		// class that holds this fragment.
		refreshLayout.setPtrHandler(new RecordRefreshListener(this));
		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new RecordLoadMoreListener(this));
		emptyLayout.setonEmptyListener(new RecordEmptyListener(this));
	}

	public void startPrimarySync()
	{
		// Each sync runs its task on a new thread and returns immediately; the results come back
		// as handler messages.
		new Thread(new ReloadNewsTask(this)).start();
	}

	public void startSecondarySync()
	{
		new Thread(new LoadMoreNewsTask(this)).start();
	}

	public void scheduleRefresh()
	{
		// NetworkRetryTask runs on the UI thread about 888 ms later, after the local load has
		// started.
		refreshLayout.postDelayed(new NetworkRetryTask(this), 888L);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	public void fetchRecords()
	{
		// RecordLoadTask reads LocalDbDao off the UI thread and then posts 0 or 91.
		new Thread(new RecordLoadTask(this)).start();
	}

	public void fetchNextPage()
	{
		// Handler code 1 calls this after merging a fresh first page.
		new Thread(new ArticleSaveTask(this)).start();
	}

}
