/*
 * Shows a three-column grid of MeiweiBean entries for one type, taken from the "type" intent extra
 * (default 1). queryData loads up to 100 rows ordered by "order". It picks the cache policy from
 * whether a cached result exists, a stored refresh marker and network availability.
 * MeiwenPageQueryListener receives the rows together with the network flag. MeiwenPageHandler and
 * the grid listeners work through the shared adapter, beanList and emptyLayout fields.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.MeiweiBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MeiwenPage extends ThemedActivity {

	private int type = 1;
	GridView gridView = null;
	MeiwenPageAdapter adapter;
	List<MeiweiBean> beanList = null;
	int pageIndex = 0;
	EmptyLayout emptyLayout;
	Handler handler = new MeiwenPageHandler(this);

	/**
	 * Must run before emptyLayout.showLoading in onCreate, because this is where emptyLayout is
	 * found.
	 */
	public void initGridView() {
		gridView = (GridView) findViewById(R.id.gridView);
		emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
		emptyLayout.setInfoView(gridView);
		gridView.setNumColumns(3);
		adapter = new MeiwenPageAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new MeiwenPageItemClickListener(this));
		emptyLayout.setonEmptyListener(new MeiwenPageEmptyListener(this));

	}

	@Override
	protected void initViewsAndEvents() {
		initImageLoad();
		try {
			Bmob.initialize(this, "");
			queryData();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.gridpage);
		type = getIntent().getIntExtra("type", 1);
		if (type == 2) {
			initTitleBar("");
		} else {
			initTitleBar("");
		}

		initGridView();
		emptyLayout.showLoading();
	}

	@Override
	public void queryData() {
		try {
			BmobQuery<MeiweiBean> query = new BmobQuery<MeiweiBean>();
			query.order("order");
			query.setLimit(100);
			query.addWhereEqualTo("type", type);
			// A cached result up to 360 days old is accepted.
			query.setMaxCacheAge(TimeUnit.DAYS.toMillis(360));
			boolean isCache = query.hasCachedResult(this, MeiweiBean.class);
			String hasReflesh = PrefsHelper.getStringPref("reflesh_mw", "1-0");
			// The "reflesh_mw" marker counts as refreshed only when it ends with "#0-0". The
			// default "1-0" does not, so with nothing stored a refresh is treated as pending.
			boolean isRefleshed = hasReflesh.endsWith("#0-0") ? false : true;
			boolean isNetWork = NetworkUtil.isNetworkAvailable(this);
			// The cache is read first only if it exists and either no refresh is pending or the
			// device is offline. Example: cached, marker "x#0-0", online gives cache first;
			// cached, marker "1-0", online gives network first.
			if (isCache && (!isRefleshed || !isNetWork)) {
				query.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
				// older app versions drop the cached result and reload from network
				if (CommonUtils.getVersionCode(this) < 78
						&& NetworkUtil.isNetworkAvailable(this)) {
					query.clearCachedResult(this, MeiweiBean.class);
					query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
				}
			} else {
				query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
			}

			query.findObjects(this,
					new MeiwenPageQueryListener(this, isNetWork));
		} catch (Exception e) {
		}
	}
}
