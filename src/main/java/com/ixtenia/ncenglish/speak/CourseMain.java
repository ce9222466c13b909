/*
 * Shows a paged list of oral courses from the Bmob backend, fetched twenty per query sorted by
 * creation time, with pull-to-refresh and load-more. loadCourses issues a query guarded by the
 * loading flag and passes results to CourseMainFindListener. finishLoad merges pendingCourses into
 * courses without duplicates, advances the page, and sends message 18 to the handler instead of
 * touching the adapter itself. initToolbar must run before the loading state is shown, since it
 * builds the views.
 */
package com.ixtenia.ncenglish.speak;

import android.annotation.SuppressLint;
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

@SuppressLint("HandlerLeak")
public class CourseMain extends ThemedActivity {

	EmptyLayout emptyLayout;
	RefreshLayout refreshLayout;
	ListView listView;

	int page = 0;// 当前页
	CourseMainAdapter adapter = null;// 适配器
	List<OralCourse> courses = new ArrayList<OralCourse>();
	List<OralCourse> pendingCourses = null;// 持有引用

	/**
	 * Gets message 18 after each successful merge and message 3 when finishLoad finds nothing to
	 * merge.
	 */
	Handler handler = new CourseMainHandler(this);
	boolean loading = false;// 标记当前是否在加载中

	/**
	 * 添加数据执行后续操作
	 * 
	 * @param refresh
	 */
	public void finishLoad(boolean refresh) {
		try {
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

			// indexOf uses OralCourse equality, so courses already shown from an earlier page or a
			// cached result are skipped.
			for (OralCourse c : pendingCourses) {
				if (courses.indexOf(c) == -1) {
					courses.add(c);
				}
			}

			// Load-more stays on only after a full batch of 20, the query limit; a batch of 12,
			// for example, means the end was reached.
			if (pendingCourses != null && pendingCourses.size() >= 20) {
				refreshLayout.setEnableLoadMore(true);
			} else {
				refreshLayout.setEnableLoadMore(false);
			}
			pendingCourses = null;
			page++;// 如果数据没有完成，则不继续添加页数
			// The list redraw is left to the handler through message 18 rather than calling the
			// adapter here.
			handler.sendEmptyMessage(18);
			emptyLayout.showList();// 隐藏状态布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		loading = false;
	}

	/**
	 * 获取网络数据
	 * 
	 * @param refresh
	 * @param loadType
	 */
	public void loadCourses(final boolean refresh, final int loadType) {
		try {
			if (!loading) {// 如果当前加载完毕
				// Set before the query is built, so a second call made before the result arrives
				// does nothing.
				loading = true;

				Bmob.initialize(this, "YOUR_BMOB_APP_ID");

				BmobQuery<OralCourse> bmobQuery = new BmobQuery<OralCourse>();
				if (page <= 0) {
					page = 0;
				}
				bmobQuery.order("createdAt");
				bmobQuery.setLimit(20);
				// For example, after three merged batches page is 3, so the query skips the first
				// 60 courses.
				bmobQuery.setSkip(page * 20);
				// Online non-refresh loads try the network before the cache; refreshes and offline
				// loads try the cache first, accepting entries up to 30 days old.
				if (!refresh && NetworkUtil.isNetworkAvailable(this)) {
					bmobQuery.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
				} else {
					bmobQuery.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
				}
				bmobQuery.setMaxCacheAge(TimeUnit.DAYS.toMillis(30));// 此表示缓存30天
				bmobQuery.findObjects(this, new CourseMainFindListener(this, loadType));
			}
		} catch (Exception e) {
			loading = false;
			e.printStackTrace();
		}
	}

	/** 结束刷新过程 */
	public void completeRefresh() {
		// Runs CourseMainRefreshCompleteTask on the refresh layout's queue after a 300 ms delay
		// instead of immediately.
		refreshLayout.postDelayed(new CourseMainRefreshCompleteTask(this), 300);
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

		listView.setDividerHeight(0);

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

		adapter = new CourseMainAdapter(this,this);
		listView.setAdapter(adapter);
		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);
		
		refreshLayout.setPtrHandler(new CourseMainPtrHandler(this));

		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new CourseMainLoadListener(this));

		emptyLayout.setonEmptyListener(new CourseMainEmptyListener(this));

		listView.setOnItemClickListener(new CourseMainItemClickListener(this));
	}

	/** 初始化顶部操作栏事件 */
	public void initToolbar() {
		// Views come first so that emptyLayout and btnRight handlers are in place before onCreate
		// calls showLoading.
		initViews();
		
		((RelativeLayout) findViewById(R.id.backBtn)).setOnClickListener(new CourseMainBackClickListener(this));
		
		// The right-hand button gets its star image and click handler but stays invisible.
		btnRight.setVisibility(View.INVISIBLE);
		btnRight.setImageResource(R.drawable.selector_star);
		btnRight.setOnClickListener(new CourseMainActionClickListener(this));
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.layout_list_content);
		initTitleBar("口语大咖");
		initToolbar();
		// 主动加载数据
		emptyLayout.showLoading();
	}

}
