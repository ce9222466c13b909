/*
 * Shows a pull-to-refresh list of records fetched from a Bmob cloud endpoint, with a right-hand
 * record button and a tap-to-top bar. onCreate builds the title bar, the list, the refresh header
 * and listeners. initViewsAndEvents sets up Bmob, shows the loading view and calls loadMusic.
 * loadMusic either reads cached records into musicList or calls the cloud endpoint. The endpoint
 * result goes to BmobMusicInfoListener; the cached path signals the handler instead. The
 * listeners, handler and adapter are all built around this activity and share its fields.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.Bmob;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.framework.reflesh.RefreshLayoutParams;
import in.srain.cube.views.ptr.header.MaterialHeader;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TEDBmob extends ThemedActivity implements
		AdapterView.OnItemClickListener {

	BmobRecordAdapter presenter;
	RefreshLayout refreshLayout;
	ListView listView;
	EmptyLayout emptyLayout;
	List<RecordBean> records = new ArrayList<RecordBean>();
	/**
	 * Set by loadMusic to the cached records, or to null when a fresh cloud fetch is wanted.
	 */
	List<RecordBean> musicList = null;
	int page = 1;
	Handler handler = new TedHandler(TEDBmob.this);

	public void refresh() {

	}

	/**
	 * Does not read its page argument. Exceptions from the preference read, the cache read or the
	 * endpoint call are swallowed.
	 */
	public void loadMusic(int page) {
		try {
			// 刷新标记不以 #0-0 结尾且有网络时，不使用缓存
			boolean refresh = !PrefsHelper
					.getStringPref("reflesh_music", "1-0").endsWith("#0-0");
			// The cache is skipped only when the flag asks for a refresh and a network is present.
			// With the default "1-0" the flag does not end in "#0-0", so refresh is true and a
			// connected device always fetches. A stored value ending in "#0-0", or no network,
			// falls back to the cache.
			boolean hasNet = NetworkUtil.isNetworkAvailable(this);
			if (refresh && hasNet) {
				musicList = null;
			} else {
				// 使用缓存
				musicList = NetApi.loadCachedRecords("ted_bmob_music_info");
			}
			// A null result or a small cache forces a fetch: 9 cached records trigger the
			// endpoint, 10 or more do not.
			if (musicList == null || musicList.size() < 10) {
				// 缓存不足10条时从云端获取
				JSONObject params = new JSONObject();
				params.put("pid", "5");
				// The call is asynchronous; its result reaches BmobMusicInfoListener, which holds
				// this activity.
				new AsyncCustomEndpoints().callEndpoint(TEDBmob.this,
						"fechMusic", params, new BmobMusicInfoListener(
								TEDBmob.this));
			} else {
				// Enough cached records: the handler is told with message 0 instead of calling the
				// endpoint.
				handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_layout);
		initTitleBar(R.string.ted_bmob);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.selector_button_right_record);
		btnRight.setOnClickListener(new TedRecordClickListener(TEDBmob.this));
		RelativeLayout toTop = (RelativeLayout) findViewById(R.id.id_top);
		toTop.setOnClickListener(new TedScrollToTopListener(TEDBmob.this));
		initViews();
		initImageLoad();
		page = 1;
		refresh();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void initViewsAndEvents() {
		try {
			// Runs before loadMusic so that the SDK is set up before its endpoint call.
			Bmob.initialize(this, "YOUR_BMOB_APP_ID");
			showLoadingState();
			loadMusic(1);
		} catch (Exception e) {
		}
	}

	public void initViews() {
		refreshLayout = (RefreshLayout) findViewById(R.id.id_refresh_layout);
		listView = (ListView) findViewById(R.id.id_cn_list);
		listView.setDividerHeight(15);
		// 绑定listview;
		refreshLayout.setListView(listView);

		emptyLayout = (EmptyLayout) findViewById(R.id.id_empty_view);
		emptyLayout.setInfoView(listView);
		MaterialHeader header = new MaterialHeader(this);
		header.setColorSchemeColors(getResources().getIntArray(
				R.array.google_colors));
		header.setLayoutParams(new RefreshLayoutParams(-1, -2));
		header.setPadding(0, CommonUtils.dpToPx(this, 15.0F), 0,
				CommonUtils.dpToPx(this, 15.0F));
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);

		listView.setOnItemClickListener(this);
		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);
		refreshLayout.setPtrHandler(new TedRefreshListener(this));

		// Load-more starts idle and is not triggered automatically; TedLoadMoreListener handles
		// explicit load-more requests.
		refreshLayout.setLoading(false);
		refreshLayout.setAutoLoadMore(false);
		refreshLayout.setOnLoadListener(new TedLoadMoreListener(this));
		emptyLayout.setonEmptyListener(new BmobEmptyListener(TEDBmob.this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			final int position, long id) {
		// Posting defers BmobStoryStarter to the current thread's queue, so the click callback
		// returns first; the tapped position is passed along.
		new Handler().post(new BmobStoryStarter(TEDBmob.this, position));
	}

	// 显示主界面
	public void showContent() {
		emptyLayout.showList();
	}

	// 显示出错界面
	public void showErrorState() {
		emptyLayout.showError();
	}

	// 显示加载时界面
	public void showLoadingState() {
		emptyLayout.showLoading();
	}

}
