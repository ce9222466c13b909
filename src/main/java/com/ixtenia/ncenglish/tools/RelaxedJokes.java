/*
 * Lists jokes with pull-to-refresh and load-more. Every load goes through loadJokes, which starts
 * a background thread (JokesLoadRunnable) given a refresh flag and a page number. Results reach
 * the UI through JokesHandler. Pulling, load-more, tapping the title and tapping the empty view
 * each go through their own listener class. loadData resets page to 1 and loads it. onDestroy
 * drops pending handler work.
 */
package com.ixtenia.ncenglish.tools;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import com.ixtenia.framework.reflesh.RefreshLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.model.NewsBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轻松一下，显示笑话的activity
 */
@SuppressLint("HandlerLeak")
public class RelaxedJokes extends BaseActivity implements AdapterView.OnItemClickListener
{
	RefreshLayout refreshLayout;
	ListView listView;
	JokeAdapter adapter;
	/**
	 * Jokes currently shown in the list.
	 */
	List<NewsBean> jokes = new ArrayList<NewsBean>();
	List<NewsBean> pendingJokes = null;
	/**
	 * Page to load next; loadData sets it back to 1.
	 */
	int page = 1;
	EmptyLayout emptyLayout;
	Handler handler = new JokesHandler(this);

	public void loadJokes(final boolean isRefresh, final int page)
	{

		// A refresh starts even without a network; a load-more while offline is dropped and starts
		// no thread.
		if(com.ixtenia.ncenglish.util.NetworkUtil.isNetworkAvailable(this) || isRefresh)
		{
			new Thread(new JokesLoadRunnable(this, isRefresh, page)).start();
		}
	}

	public void initViews()
	{
		refreshLayout = (RefreshLayout) findViewById(R.id.swipe_container);
		listView = (ListView) findViewById(R.id.listview);
		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		// The EmptyLayout switches between the refresh layout and its status views.
		emptyLayout.setInfoView(refreshLayout);
		final MaterialHeader header = new MaterialHeader(this);
		header.setColorSchemeColors(getResources().getIntArray(R.array.material_colors));
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header is full width and sized to
		// its content.
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
		header.setPadding(0, CommonUtils.dpToPx(this, 15), 0, CommonUtils.dpToPx(this, 15));
		refreshLayout.setHeaderView(header);
		// Registering the header as a UI handler lets it animate as the user pulls.
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setListView(listView);
		listView.setOnItemClickListener(this);
		listView.setFastScrollEnabled(false);
		listView.setSmoothScrollbarEnabled(false);
		refreshLayout.setPtrHandler(new JokesPtrHandler(this));

		// Load-more starts idle, so the first scroll to the bottom can trigger it.
		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new JokesLoadListener(this));
		emptyLayout.setonEmptyListener(new JokesEmptyListener(this));

	}

	@Override
	protected void loadData()
	{
		page = 1;
		loadJokes(true, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_relaxed_jokes);
		setTitleRes(R.string.jokes);
		initViews();
		titleBar.setOnClickListener(new JokesTitleClickListener(this));
		emptyLayout.showLoading();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Removing pending messages keeps the background results from updating a destroyed
		// activity.
		if(handler != null)
			handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

	}

}
