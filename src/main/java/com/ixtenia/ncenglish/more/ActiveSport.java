/*
 * Loads a list of ad records from the Bmob backend and shows them in a list with loading and empty
 * states. onCreate sets up the list's margins, item clicks and empty-layout callback, and starts
 * in the loading state. initViewsAndEvents checks the network first. With a connection it
 * initializes Bmob and runs queryData, whose results go to a WealthAdQueryListener bound to this
 * activity. Without one it posts a message to the activity's handler instead.
 */
package com.ixtenia.ncenglish.more;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WealthAdBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.List;

public class ActiveSport extends ThemedActivity {

	@Override
	protected void initViewsAndEvents() {
		// Any exception from initialization or query setup is caught and dropped, so no error
		// reaches the user from this path.
		try {
			if (NetworkUtil.isNetworkAvailable(this)) {
				Bmob.initialize(this, "");
				queryData();
			} else {
				// With no network no query is made; an empty message with what = 2 goes to the
				// handler instead.
				handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {

		}
	}

	List<WealthAdBean> adBeans;
	ListView listView;
	EmptyLayout emptyLayout;
	AdListAdapter adapter;
	/**
	 * The handler is built with this activity, so messages it receives can act on the activity's
	 * views.
	 */
	Handler handler = new ActiveSportHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_active_sport);
		initTitleBar(R.string.activite_properities);
		listView = (ListView) findViewById(R.id.list);
		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);

		emptyLayout.setInfoView(listView);
		// The cast assumes the list's parent in activity_active_sport is a RelativeLayout; any
		// other parent type throws ClassCastException here.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
		params.leftMargin = CommonUtils.dpToPx(this, 10.0F);
		params.rightMargin = CommonUtils.dpToPx(this, 10.0F);
		params.topMargin = CommonUtils.dpToPx(this, 10.0F);
		params.bottomMargin = CommonUtils.dpToPx(this, 15.0F);
		listView.setDividerHeight(CommonUtils.dpToPx(this, 11.0F));

		// The margins were changed on the params object, so setting it again makes the list lay
		// out with them.
		listView.setLayoutParams(params);
		initImageLoad();
		listView.setOnItemClickListener(new ActiveSportItemClickListener(this));
		emptyLayout.showLoading();

		emptyLayout.setonEmptyListener(new ActiveSportEmptyListener(this));
	}

	@Override
	public void queryData() {
		try {
			// 查询
			BmobQuery<WealthAdBean> query = new BmobQuery<WealthAdBean>();
			// The filters run on the server: only rows whose onshow is 0 and adType is 3, sorted
			// ascending by showOrder.
			query.addWhereEqualTo("onshow", 0);
			query.addWhereEqualTo("adType", 3);
			query.order("showOrder");
			// findObjects is asynchronous; results or errors arrive later through the listener,
			// not as a return value.
			query.findObjects(ActiveSport.this, new WealthAdQueryListener(
					ActiveSport.this));
		} catch (Exception e) {

		}
	}

}
