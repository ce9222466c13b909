/*
 * Lists spoken-English categories from one JSON menu, with pull to refresh, load-more and an
 * empty-state view; each tap opens TEDStudy for the chosen category. The handler, loader and
 * listener objects are all built with this activity and work on its fields, such as records,
 * cachedRecords and pageNumber. loadData chooses between a cached copy on disk and a background
 * ProfessionLoader thread, and reports through the handler. onCreate builds the views and
 * schedules a refresh, and initViewsAndEvents starts the first load on page 1.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.framework.reflesh.RefreshLayoutParams;
import in.srain.cube.views.ptr.header.MaterialHeader;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业口语首页
 * 
 */
public class ProfessionEnglish extends ThemedActivity implements
		AdapterView.OnItemClickListener {

	RefreshLayout refreshLayout;
	ListView listView;
	ProfessionAdapter adapter;
	int currentPage = 1;
	List<RecordBean> records = new ArrayList<RecordBean>();
	List<RecordBean> cachedRecords = null;
	int pageNumber = 1;
	EmptyLayout emptyLayout;
	Handler handler = new ProfessionEnglishHandler(this);

	public void autoRefresh() {
		// postDelayed runs ProfessionResetTask on the UI thread 888 ms after this call.
		refreshLayout.postDelayed(new ProfessionResetTask(this), 888);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_activity);
		initTitleBar("\u884c\u4e1a\u53e3\u8bed");
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.icon_record_research);
		btnRight.setOnClickListener(new ProfessionRecordClick(this));
		((RelativeLayout) this.findViewById(R.id.adView))
				.setOnClickListener(new ProfessionRefreshClick(this));
		initViews();
		initImageLoad();
		autoRefresh();
	}

	public void loadData(boolean forceUpdate, final int loadMode) {
		boolean isNetReachable = NetworkUtil.isNetworkAvailable(this);
		// When offline and not forced there is nothing to load, so both the pull-to-refresh and
		// the load-more indicators are stopped to keep them from spinning.
		if (!isNetReachable && !forceUpdate) {
			refreshLayout.refreshComplete();
			refreshLayout.loadMoreComplete();
		} else {
			String url = "http://mob2014.kekenet.com/keke/menu/menu_1815.json";
			// The hex digest of the URL names the cache file under CACHE_DIR, so this URL always
			// maps to the same file.
			final String fileKey = CommonUtils.digestToHex(url);
			// The cache is read only for page 1, and only when forced or offline. Online with
			// force and a non-empty cache file, it parses the cache and returns with no network
			// fetch. Online with an empty cache file, it falls through to the loader. Offline with
			// force, it reads the cache even if empty and returns.
			if (pageNumber == 1 && (forceUpdate || !isNetReachable)) {// 优先加载缓存数据
				String json = NetApi
						.readFile(AppConfig.CACHE_DIR
								+ fileKey);
				if (!TextUtils.isEmpty(json) || !isNetReachable) {
					cachedRecords = NetApi.parseCategoryList(json);
					// Message 0 is sent only when at least one record was parsed and loadMode is
					// 1. In every other case the method still returns here without a network load.
					if (cachedRecords != null && cachedRecords.size() >= 1
							&& loadMode == 1) {
						handler.sendEmptyMessage(0);
					}
					return;
				}
			}
			// 网络加载数据
			try {
				// The fetch runs off the UI thread, and ProfessionLoader receives the cache key
				// and the load mode.
				new Thread(new ProfessionLoader(this, fileKey, loadMode)).start();
			} catch (Exception e) {
				// If the thread cannot be started, the failure is reported as message 3 instead of
				// propagating.
				handler.sendEmptyMessage(3);
			}
		}
	}

	public void initViews() {
		refreshLayout = (RefreshLayout) findViewById(R.id.swipe_refresh_widget);
		listView = (ListView) findViewById(R.id.type_list_view);
		listView.setDividerHeight(15);
		// 把ListView设置给刷新布局
		refreshLayout.setListView(listView);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		emptyLayout.setInfoView(refreshLayout);
		MaterialHeader header = new MaterialHeader(this);
		header.setColorSchemeColors(getResources().getIntArray(
				R.array.google_color));
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width and
		// wraps its height.
		RefreshLayoutParams header_params = new RefreshLayoutParams(-1, -2);
		header.setLayoutParams(header_params);
		header.setPadding(0, CommonUtils.dpToPx(this, 15.0F), 0,
				CommonUtils.dpToPx(this, 15.0F));
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		adapter = new ProfessionAdapter(this);

		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);
		// 下拉刷新中的相关设置
		refreshLayout.setAutoLoadMore(false);
		// 下拉刷新和上拉加载更多 回调
		refreshLayout.setPtrHandler(new ProfessionRefreshListener(this));
		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new ProfessionLoadMoreListener(this));
		emptyLayout.setonEmptyListener(new ProfessionEmptyListener(this));
	}

	@Override
	protected void initViewsAndEvents() {
		// Resetting to page 1 with force on makes loadData take its cache-first branch.
		pageNumber = 1;
		loadData(true, 1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(this, TEDStudy.class);
		// position indexes records directly, so the list must show records in the same order and
		// with no extra header rows.
		intent.putExtra("catId", records.get(position).getBookId());
		intent.putExtra("title", records.get(position).getTitleZh());
		intent.putExtra("resType", 4);
		startActivity(intent);
		onStartAnim();
	}

}
