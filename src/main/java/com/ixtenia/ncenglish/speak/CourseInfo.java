/*
 * Lists oral courses fetched from the Bmob backend twenty at a time, sorted by creation time, in a
 * pull-to-refresh list with load-more. loadCourses builds a query from the current page and hands
 * results to CourseInfoFindListener. finishLoad then merges whatever is held in pendingCourses
 * into courses, advances the page and notifies the adapter. The loading flag keeps only one query
 * in flight. initToolbar must build the views before onCreate shows the loading state.
 */
package com.ixtenia.ncenglish.speak;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.ixtenia.framework.reflesh.RefreshLayout;
import in.srain.cube.views.ptr.header.StoreHouseHeader;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.OralCourse;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CourseInfo extends ThemedActivity {

	EmptyLayout emptyLayout;
	RefreshLayout refreshLayout;
	ListView listView;
	CourseInfoAdapter adapter = null;// 适配器

	int page = 0;// 当前页
	List<OralCourse> courses = new ArrayList<OralCourse>();
	List<OralCourse> pendingCourses = null;// 持有引用

	/**
	 * Receives message 3 from finishLoad when there is nothing to merge.
	 */
	Handler handler = new CourseInfoHandler(this);
	/**
	 * Set by loadCourses when a query starts, and cleared in finishLoad or when building the query
	 * throws.
	 */
	boolean loading = false;// 标记当前是否在加载中

	/** 转换获取推荐等级 */
	public String getLevelName(int level) {
		// 设置课程等级
		String levelName = "新手级";
		// Levels 1 to 3 map to three labels; any other value, including 0, keeps the default,
		// which is the level 1 label.
		switch (level) {
		case 1:
			levelName = "新手级";
			break;
		case 2:
			levelName = "提高级";
			break;
		case 3:
			levelName = "挑战级";
			break;

		}
		return levelName;
	}
	
	

	/**
	 * 添加数据执行后续操作
	 * 
	 * @param refresh
	 */
	public void finishLoad(boolean refresh) {
		try {
			// A refresh empties the list before merging, so the new batch replaces what was shown.
			if (refresh) {
				if (courses == null) {
					courses = new ArrayList<OralCourse>();
				} else {
					courses.clear();
				}
			}
			if (courses == null || pendingCourses == null) {
				handler.sendEmptyMessage(3);
				return;
			}

			// indexOf relies on OralCourse equality, so a course already listed from an earlier
			// page is not added twice.
			for (OralCourse c : pendingCourses) {
				if (courses.indexOf(c) == -1) {
					courses.add(c);
				}
			}

			// A full batch of 20, the query limit, means more may follow; a shorter one, e.g. 7,
			// turns load-more off.
			if (pendingCourses != null && pendingCourses.size() >= 20) {
				refreshLayout.setEnableLoadMore(true);
			} else {
				refreshLayout.setEnableLoadMore(false);
			}
			pendingCourses = null;
			page++;// 如果数据没有完成，则不继续添加页数
			adapter.notifyDataSetChanged();
			emptyLayout.showList();// 隐藏状态布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		loading = false;
	}

	/** 获取网络数据 */
	public void loadCourses(final boolean refresh, final int loadType) {
		try {
			if (!loading) {// 如果当前加载完毕
				loading = true;

				Bmob.initialize(this, "YOUR_BMOB_APP_ID");

				BmobQuery<OralCourse> bmobQuery = new BmobQuery<OralCourse>();
				// Negative pages are clamped to 0, and the skip is page times 20, so page 2 starts
				// at the 41st course by creation time.
				if (page <= 0) {
					page = 0;
				}
				bmobQuery.order("createdAt");
				bmobQuery.setLimit(20);
				bmobQuery.setSkip(page * 20);
				// A normal load while online asks the network first and falls back to the cache; a
				// refresh or an offline load reads the cache first.
				if (!refresh && NetworkUtil.isNetworkAvailable(this)) {
					bmobQuery.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
				} else {
					bmobQuery.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
				}
				bmobQuery.setMaxCacheAge(TimeUnit.DAYS.toMillis(30));// 此表示缓存30天
				bmobQuery.findObjects(this, new CourseInfoFindListener(this,loadType));
			}
		} catch (Exception e) {
			loading = false;
			e.printStackTrace();
		}
	}

	/** 结束刷新过程 */
	public void completeRefresh() {
		// Runs CourseInfoRefreshCompleteTask on the refresh layout's queue after 300 ms rather
		// than at once.
		refreshLayout.postDelayed(new CourseInfoRefreshCompleteTask(this), 300);
	}

	@Override
	protected void initViewsAndEvents() {
		completeRefresh();
	}

	public void initViews() {
		refreshLayout = (RefreshLayout) findViewById(R.id.layout_server_refresh);
		listView = (ListView) findViewById(R.id.layout_server_list);
		refreshLayout.setWithoutCount(false);
		emptyLayout = (EmptyLayout) findViewById(R.id.warning_layout);
		emptyLayout.setInfoView(refreshLayout);

		listView.setDividerHeight(2);

		StoreHouseHeader header = new StoreHouseHeader(this);
		header.setPadding(0, CommonUtils.dpToPx(this, 35.0F), 0, 0);
		header.setTextColor(this.getThemeColor(this, 1));
		header.setBackgroundColor(Color.TRANSPARENT);
		header.initWithString("NCE China...");

		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setListView(listView);
		refreshLayout.setMinLoadMore(30);
		refreshLayout.setDurationToClose(1000);

		adapter = new CourseInfoAdapter(this,this);
		listView.setAdapter(adapter);
		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);

		refreshLayout.setPtrHandler(new CourseInfoPtrHandler(this));

		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new CourseInfoLoadListener(this));
		
		emptyLayout.setonEmptyListener(new CourseInfoEmptyListener(this));
		
		listView.setOnItemClickListener(new CourseInfoItemClickListener(this));
	}

	/** 初始化顶部操作栏事件 */
	public void initToolbar() {
		// Views are built here first, so emptyLayout exists when onCreate calls showLoading right
		// after.
		initViews();
		((RelativeLayout) findViewById(R.id.backBtn)).setOnClickListener(new CourseInfoBackClickListener(this));
		btnRight.setVisibility(View.INVISIBLE);
		btnRight.setImageResource(R.drawable.selector_star);
		btnRight.setOnClickListener(new CourseInfoActionClickListener(
				this));

	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.layout_list_content);
		initTitleBar("口语课程");
		initToolbar();
		// 主动加载数据
		emptyLayout.showLoading();
	}

}
