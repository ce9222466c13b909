/*
 * Shows a pull-to-refresh list of records for one category, paging through them as the user loads
 * more. onCreate reads catId, title and resType from the intent, builds the views and draws a
 * cover bitmap from the title. It then schedules StudyResetPageTask and shows the loading view.
 * loadData runs StudyLoadTask on a new thread. onDataLoaded then moves pendingRecords into
 * records, sets load-more from the batch size and advances page. pendingRecords is the hand-off
 * between the load and the merge, and onDataLoaded clears it after each merge.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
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
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.CoverReplacement;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class TEDStudy extends ThemedActivity implements
		AdapterView.OnItemClickListener {

	String catId;
	StudyRecordAdapter presenter;
	ListView listView;
	RefreshLayout refreshLayout;
	EmptyLayout emptyLayout;
	List<RecordBean> records = new ArrayList<RecordBean>();
	/**
	 * Holds the batch most recently fetched, waiting for onDataLoaded to merge it. It is null
	 * between batches.
	 */
	List<RecordBean> pendingRecords = null;
	int page = 1;
	int resType = 2;
	Handler handler = new StudyHandler(TEDStudy.this);

	private String title;

	Bitmap coverBitmap;

	public void loadNextPage() {
		// View.postDelayed runs the task on the UI thread after 888 ms, once layout is in place.
		refreshLayout.postDelayed(new StudyResetPageTask(TEDStudy.this), 888L);
	}

	/**
	 * A first-page call empties records before merging, so a refresh replaces the list instead of
	 * extending it.
	 */
	public void onDataLoaded(boolean isFirstPage) {
		try {
			// 如果是第一页，则重置记录
			if (isFirstPage) {
				if (records == null) {
					records = new ArrayList<RecordBean>();
				} else {
					records.clear();
				}
			}
			// 成功
			if (records != null && pendingRecords != null) {
				// The batch is skipped only when every record is already present. A partly
				// overlapping batch is added in full. An empty batch adds nothing, since
				// containsAll of an empty list is true.
				if (!records.containsAll(pendingRecords)) {
					records.addAll(pendingRecords);
				}
				// 检查是否需要加载更多
				if (pendingRecords != null && pendingRecords.size() >= 20) {
					refreshLayout.setEnableLoadMore(true);
				} else {
					refreshLayout.setEnableLoadMore(false);
				}
				pendingRecords = null;
				page++;
			} else {
				// With no pending batch, page stays unchanged and the handler gets message 3.
				handler.sendEmptyMessage(3);
			}
		} catch (Exception e) {
		}
	}

	public void loadData(boolean isFirstPage, int count) {
		// 无网络时只继续加载第一页，否则结束刷新和加载更多
		if (!NetworkUtil.isNetworkAvailable(this) && !isFirstPage) {
			refreshLayout.refreshComplete();
			refreshLayout.loadMoreComplete();
		} else {
			// The load runs off the UI thread; isFirstPage and count go to StudyLoadTask
			// unchanged.
			Thread loadTask = new Thread(new StudyLoadTask(TEDStudy.this,
					isFirstPage, count));
			loadTask.start();
		}
	}

	public void initViews() {
		refreshLayout = (RefreshLayout) findViewById(R.id.id_refresh_layout);
		listView = (ListView) findViewById(R.id.id_cn_list);
		listView.setDividerHeight(15);
		// 绑定listview;
		refreshLayout.setListView(listView);

		emptyLayout = (EmptyLayout) findViewById(R.id.id_empty_view);
		// Here the empty view toggles the whole refresh layout, not just the list.
		emptyLayout.setInfoView(refreshLayout);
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
		refreshLayout.setPtrHandler(new StudyRefreshListener(TEDStudy.this));

		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new StudyLoadMoreListener(this));

		emptyLayout.setonEmptyListener(new StudyEmptyListener(TEDStudy.this));
	}

	@Override
	protected void initViewsAndEvents() {
		page = 1;
		loadData(true, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_layout);

		Intent intent = getIntent();
		catId = intent.getStringExtra("catId");
		title = intent.getStringExtra("title");
		// A missing resType extra keeps the default 2; a missing title or catId is null.
		resType = intent.getIntExtra("resType", 2);
		initTitleBar(title);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.selector_button_right_record);
		btnRight.setOnClickListener(new StudyRecordClickListener(TEDStudy.this));
		RelativeLayout toTop = (RelativeLayout) findViewById(R.id.id_top);
		toTop.setOnClickListener(new StudyScrollTopListener(TEDStudy.this));
		initViews();
		// Uses the list item cover dimensions so the drawn bitmap matches the cover slot in each
		// row.
		coverBitmap = CommonUtils.drawableToBitmap(new CoverReplacement(title,
				this),
				ResourceHelper.getDimensionValue(R.dimen.item_list_cover_width),
				ResourceHelper
						.getDimensionValue(R.dimen.item_list_cover_height));
		initImageLoad();
		// Called after initViews because the delayed task is posted through refreshLayout, which
		// initViews assigns.
		loadNextPage();
		emptyLayout.showLoading();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			final int position, long id) {
		new Handler().post(new StudyStoryStarter(TEDStudy.this, position));
	}

}
