/*
 * Lists writing samples with pull-to-refresh and load-more. The "level" extra picks one of three
 * modes. "-1" searches for the lowercased title. "-2" shows saved favourites in a single load,
 * with refresh and paging turned off. Any other value loads that level page by page. onCreate
 * binds the views through b() and shows loading; initViewsAndEvents then starts that mode's first
 * load, and the loads run on worker threads through WritePageLoader or WriteFirstPageLoader.
 * Tapping an item opens EnglishWriteContent with the bean and a level.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WriteBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EnglishWrite extends ThemedActivity implements
		AdapterView.OnItemClickListener {

	List<WriteBean> writeList = new ArrayList<WriteBean>();
	RefreshLayout refreshLayout;
	ListView listView;
	WriteListAdapter adapter;
	/**
	 * level is "-1" for search, "-2" for favourites, otherwise a level id. searchKeyword is set
	 * only in search mode.
	 */
	String level, searchKeyword;
	List<WriteBean> loadedBeans = null;
	int pageIndex = 1;
	EmptyLayout emptyLayout;
	/**
	 * Created in initViewsAndEvents, so it is still null throughout onCreate.
	 */
	LocalDbDao loadingDialog = null;
	Handler handler = new WriteLoadHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_listview_refreshable);
		Intent it = getIntent();
		level = it.getStringExtra("level");
		String title = it.getStringExtra("title");

		// A missing level becomes "", so the later equals calls cannot throw on null.
		if (!CommonUtils.isNotEmpty(level)) {
			level = "";
		}
		if (level.equals("-1")) {
			// In search mode the title extra must be non-null. It is lowercased with the default
			// locale.
			searchKeyword = title.toLowerCase(Locale.getDefault());
			initTitleBar(tran2("搜索 \"" + title + "\""));
		} else if (level.equals("-2")) {
			initTitleBar(tran2("写作收藏"));
		} else
			initTitleBar(tran2(title));
		// b() must run before showLoading because b() is what assigns emptyLayout.
		b();
		emptyLayout.showLoading();
	}

	@Override
	protected void initViewsAndEvents() {
		loadingDialog = new LocalDbDao();
		if (level.equals("-1")) {
			pageIndex = 1;
			// Search starts through the refresh layout's auto refresh instead of a direct loadPage
			// call.
			refreshLayout.autoRefresh();
		} else if (level.equals("-2")) {
			refreshLayout.setPullToRefresh(false);
			refreshLayout.setEnableLoadMore(false);
			c();
		} else {
			pageIndex = 1;
			// Page 1 is loaded with forceFresh true, and a() then schedules WriteRefreshTask.
			loadPage(true, 1);
			a();
		}
	}

	public void a() {
		// WriteRefreshTask runs 888 ms after this call.
		refreshLayout.postDelayed(new WriteRefreshTask(this), 888);
	}

	public void b() {
		refreshLayout = (RefreshLayout) findViewById(R.id.swipe_refresh_layout);
		listView = (ListView) findViewById(R.id.swipe_target);
		refreshLayout.setListView(listView);
		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		emptyLayout.setInfoView(refreshLayout);
		refreshLayout.setMinLoadMore(10);
		listView.setOnItemClickListener(EnglishWrite.this);
		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);
		emptyLayout.setonEmptyListener(new WriteEmptyListener(this));
		listView.setOnItemLongClickListener(new WriteItemLongClickListener(this));
		refreshLayout
				.setPtrHandler(new WriteRefreshListener(this));
		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new WriteLoadMoreListener(this));
	}

	/**
	 * position indexes writeList. Only the OK button passes it on, to WriteItemDialogListener.
	 */
	public void confirmDelete(int position) {

		new AlertDialog.Builder(this).setTitle(R.string.operator)
				.setMessage(tran2("确定要删除该数据吗？"))
				.setPositiveButton(android.R.string.ok, new WriteItemDialogListener(this, position))
				.setNegativeButton(android.R.string.cancel, new WriteNoopDialogListener(this)).create()
				.show();

	}

	public void loadPage(final boolean forceFresh, final int mode) {
		// If the device is offline and the load is not forced, no load starts and both spinners
		// are stopped. A forced load always starts the worker thread.
		if (!NetworkUtil.isNetworkAvailable(this) && !forceFresh) {
			refreshLayout.refreshComplete();
			refreshLayout.loadMoreComplete();
		} else {
			new Thread(new WritePageLoader(this, forceFresh, mode)).start();
		}

	}

	public void c() {
		new Thread(new WriteFirstPageLoader(this)).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long itemid) {
		Intent it = new Intent();
		it.setClass(this, EnglishWriteContent.class);
		// position must be valid in writeList. The bean travels as a Serializable extra, which
		// EnglishWriteContent reads back with getSerializableExtra.
		it.putExtra("bean", writeList.get(position));
		// Search and favourite results can mix levels, so each item sends its own level instead of
		// the screen's.
		if (this.level.equals("-1") || this.level.equals("-2"))
			it.putExtra("level", writeList.get(position).getLevel());
		else
			it.putExtra("level", this.level);
		startActivity(it);
		onStartAnim();

	}

}
