/*
 * Shows a pull-to-refresh list of WordPlanBean items with load-more and an empty-state view.
 * onCreate builds the views and puts the empty layout into its loading state, then
 * initViewsAndEvents asks for page 1 with force on. loadData hands the work to a JokeLoadTask
 * thread. JokeHandler and the refresh, load-more and empty listeners are all built with this
 * activity and share items, cachedItems and pageNumber.
 */
package com.ixtenia.ncenglish.tools;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.framework.reflesh.RefreshLayoutParams;
import in.srain.cube.views.ptr.header.MaterialHeader;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.data.WordPlanBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轻松一刻
 * 
 * 
 */
@SuppressLint("HandlerLeak")
public class RelaxedJoke extends ThemedActivity implements
		AdapterView.OnItemClickListener {
	RefreshLayout refreshLayout;
	ListView listView;
	JokeListAdapter adapter;
	List<WordPlanBean> items = new ArrayList<WordPlanBean>();
	List<WordPlanBean> cachedItems = null;
	int pageNumber = 1;
	EmptyLayout emptyLayout;
	Handler handler = new JokeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_activity);
		initTitleBar(R.string.words_relax);
		initViews();
		initImageLoad();
		// The screen starts in the loading state before any data is requested.
		emptyLayout.showLoading();
	}

	/**
	 * 初始化视图
	 */
	public void initViews() {
		refreshLayout = (RefreshLayout) findViewById(R.id.swipe_refresh_widget);
		listView = (ListView) findViewById(R.id.type_list_view);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		emptyLayout.setInfoView(refreshLayout);
		MaterialHeader header = new MaterialHeader(this);
		header.setColorSchemeColors(getResources().getIntArray(
				R.array.google_color));
		// -1 and -2 stand for MATCH_PARENT and WRAP_CONTENT, so the header takes the full width
		// and wraps its height.
		RefreshLayoutParams header_params = new RefreshLayoutParams(-1, -2);
		header.setLayoutParams(header_params);
		header.setPadding(0, CommonUtils.dpToPx(this, 15.0F), 0,
				CommonUtils.dpToPx(this, 15.0F));
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setListView(listView);
		listView.setOnItemClickListener(this);
		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);

		// 下拉刷新中的相关设置
		refreshLayout.setPtrHandler(new JokeRefreshListener(this));
		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new JokeLoadMoreListener(this));
		emptyLayout.setonEmptyListener(new JokeEmptyListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	protected void initViewsAndEvents() {
		// Page counting restarts at 1 before the first load.
		pageNumber = 1;
		loadData(true, 1);
	}

	/**
	 * json数据加载
	 * 
	 * @param forceNetwork
	 * @param loadMode
	 */
	public void loadData(boolean forceNetwork, final int loadMode) {
		boolean isNetReachable = NetworkUtil.isNetworkAvailable(this);
		// When offline and not forced, the call returns without starting a thread. When forced,
		// the task starts even while offline and receives the flag and load mode.
		if (!isNetReachable && !forceNetwork)
			return;
		// 加载网络
		new Thread(new JokeLoadTask(this, forceNetwork, loadMode)).start();
	}
}
