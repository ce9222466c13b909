/*
 * Message list screen backed by a pull-to-refresh list. onCreate builds the views, then installs
 * the item click and empty-layout listeners. initData fetches the current user and loads mails on
 * a new thread. It then checks a stored timestamp under "more_info_mail" and may post a delayed
 * runnable. Results come back through uiHandler, which is a GrowUpdateListener holding this
 * activity.
 */
package com.ixtenia.ncenglish.more;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.ixtenia.framework.reflesh.RefreshLayout;
import in.srain.cube.views.ptr.header.StoreHouseHeader;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.MailBean;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil2;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.List;

/**
 * 我的消息
 */
public class BoxMessage extends BaseActivity {
	TextSizeListener mailAdapter;

	List<MailBean> allMails;
	List<MailBean> mailList;
	EmptyLayout emptyLayout;
	ListView listView;
	RefreshLayout refreshLayout;

	/**
	 * Preference key under which the time of the last mail load is stored.
	 */
	private final String cacheKey = "more_info_mail";
	MyUser user;

	/**
	 * 加载消息列表
	 */
	public void loadMails(final boolean isRefresh) {
		// Each call starts a separate worker thread; isRefresh is passed on to it.
		new Thread(new LineSpaceListener(this, isRefresh)).start();
	}

	public void initViews() {
		refreshLayout = (RefreshLayout) findViewById(R.id.app_refreshLayout);
		listView = (ListView) findViewById(R.id.swipe_target);

		refreshLayout.setWithoutCount(false);
		emptyLayout = (EmptyLayout) findViewById(R.id.app_emptyLayout);
		emptyLayout.setInfoView(refreshLayout);

		listView.setDividerHeight(0);

		StoreHouseHeader storeHouseHeader = new StoreHouseHeader(this);
		storeHouseHeader.setPadding(0,
				CommonUtils.dpToPx(this, 35.0F), 0, 0);
		storeHouseHeader.setTextColor(createHeaderIcon(this, 1));
		storeHouseHeader.setBackgroundColor(0);
		storeHouseHeader.initWithString("NCE China...");
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setHeaderView(storeHouseHeader);
		refreshLayout.addPtrUIHandler(storeHouseHeader);
		refreshLayout.setListView(listView);
		refreshLayout.setMinLoadMore(30);
		refreshLayout.setDurationToClose(1000);
		mailAdapter = new TextSizeListener(this);
		listView.setAdapter(mailAdapter);
		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);
		refreshLayout.setPtrHandler(new ColorListener(this));
		refreshLayout.setLoading(false);
		// onCreate sets another empty-layout listener after this one.
		emptyLayout.setonEmptyListener(new DismissListener(this));
	}

	@Override
	protected void initData() {
		user = NetworkUtil2.getCurrentUser();
		loadMails(true);
		autoRefreshIfStale();
	}

	public void autoRefreshIfStale() {
		// The stored time defaults to 0 when the key has never been written.
		final long timeGap = PrefsHelper.getLongPref(cacheKey, 0L);
		boolean stale = CommonUtils.checkTime(timeGap);
		// The delayed runnable is posted only when checkTime returns false, and it runs 333 ms
		// later on the list's thread.
		if (!stale) {
			listView.postDelayed(new PlaybackReceiver(this),
					333);
		}
	}

	Handler uiHandler = new GrowUpdateListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.app_my_mail_main);
		setTitleText("我的消息");
		initViews();
		listView.setOnItemClickListener(new GrowAnimListener(this));
		emptyLayout.setonEmptyListener(new LineChangeListener(this));
	}
}
