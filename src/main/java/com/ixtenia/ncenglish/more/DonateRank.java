/*
 * Lists donate records whose money exceeds 18, thirty per page, in descending order of money or of
 * creation time. onCreate builds the header and refresh views, and initViewsAndEvents issues the
 * first query with type 1. The header button switches the sort field and reloads from page 0 with
 * type 4. DonateRankFindListener receives each result set with its query type, and the left header
 * area opens DonateAdd marked as coming from here.
 */
package com.ixtenia.ncenglish.more;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.donate;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class DonateRank extends ThemedActivity implements View.OnClickListener
{

	List<donate> donates;
	RefreshLayout refreshLayout;
	ListView listView;
	EmptyLayout emptyLayout;
	private Button switchButton;
	int page = 0;
	/**
	 * Sort field read by loadRank; it starts as "money", so the first load ranks by amount.
	 */
	private String orderField = "money";
	List<donate> donateList = new ArrayList<donate>();
	DonateRankAdapter adapter = null;
	Handler handler = new DonateRankHandler(this);

	public void initRefresh()
	{
		refreshLayout = (RefreshLayout) findViewById(R.id.swipe_container);
		listView = (ListView) findViewById(R.id.list);
		refreshLayout.setListView(listView);
		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		emptyLayout.setInfoView(refreshLayout);
		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);
		refreshLayout.setPtrHandler(new DonateRankRefreshListener(this));
		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new DonateRankLoadMoreListener(this));
		emptyLayout.setonEmptyListener(new DonateRankEmptyListener(this));
	}

	public void loadRank(int queryType)
	{
		if (page <= 0)
		{
			page = 0;
		}

		BmobQuery<donate> query = new BmobQuery<>();

		// A field name of at least three characters sorts descending on it, e.g. "money" gives
		// "-money". A null or shorter value falls back to newest first.
		if (orderField != null && orderField.length() >= 3)
		{
			query.order("-" + orderField);
		} else
		{
			query.order("-createdAt");
		}
		// Strictly greater than 18, so a donation of exactly 18 is left out. Page n then skips
		// n*30 rows, e.g. page 1 starts at row 31.
		query.addWhereGreaterThan("money", 18);
		query.setLimit(30);
		query.setSkip(page * 30);
		query.findObjects(this, new DonateRankFindListener(this, queryType));
	}

	public void initHeader()
	{
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.left);
		TextView title = (TextView) findViewById(R.id.headerTitle);
		title.setText(R.string.tip_moneyhall);
		switchButton = (Button) findViewById(R.id.btnRight);
		TextView tranBarView = (TextView) findViewById(R.id.tran_bar_view);
		if (PrefsHelper.getBooleanPref("tran_bar", false))
		{
			tranBarView.setVisibility(View.VISIBLE);
		} else
		{
			tranBarView.setVisibility(View.GONE);
		}
		switchButton.setText(R.string.tip_moneyhall_money);
		switchButton.setOnClickListener(this);
		findViewById(R.id.image_left).setOnClickListener(this);
		layout.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.donate_rank);

		initHeader();
		initRefresh();
	}

	@Override
	protected void initViewsAndEvents()
	{
		try
		{
			Bmob.initialize(this, "YOUR_BMOB_APP_ID");
			loadRank(1);
		} catch (Exception e)
		{

		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.image_left:
			// 返回
			this.onBackClick();
			break;
		case R.id.btnRight:
			// The loading view shows before the reload. Each branch resets page to 0 so the new
			// order starts from its first page.
			emptyLayout.showLoading();
			if (orderField.equals("moeny"))
			{
				orderField = "createdAt";
				page = 0;
				switchButton.setText(R.string.tip_moneyhall_time);
				loadRank(4);
			} else if (orderField.equals("createdAt"))
			{
				orderField = "money";
				page = 0;
				switchButton.setText(R.string.tip_moneyhall_money);
				loadRank(4);
			} else
			{
				orderField = "createdAt";
				page = 0;
				switchButton.setText(R.string.tip_moneyhall_time);
				loadRank(4);
			}
			break;
		case R.id.left:
			// 点击启动捐赠页面
			startActivity(new Intent(this, DonateAdd.class).putExtra("payFrom",
					1));
			onStartAnim();
			break;
		default:
			break;
		}
	}
}
