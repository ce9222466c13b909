/*
 * Shows the scenes of one travel topic in a three-column grid. The topic arrives as an
 * oralTravelBean under the extra "bean". onCreate stops the activity when the bean is missing.
 * Otherwise it sets the title and builds the grid. initViewsAndEvents then shows the loading
 * state, posts message 66 and loads the data on a new thread through TravelOralLoadRunnable.
 */
package com.ixtenia.ncenglish.speak;

import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.TravelBean;
import com.ixtenia.ncenglish.bean.oralTravelBean;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.List;

public class TravelOral extends ThemedActivity
{
	EmptyLayout emptyLayout;
	GridView gridView = null;
	List<TravelBean> travelList;
	/**
	 * Eight scene icons, one per category.
	 */
	int[] iconIds = new int[] { R.drawable.icon_mblue_flight, R.drawable.icon_mblue_hotel, R.drawable.icon_mblue_traffic,
			R.drawable.icon_mblue_food, R.drawable.icon_mblue_drink, R.drawable.icon_mblue_shopping, R.drawable.icon_mblue_entertainment, R.drawable.icon_mblue_ask };
	String sceneName = "";

	oralTravelBean travelBean;

	Handler handler = new TravelOralHandler(this);

	public void initViews()
	{
		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		gridView = (GridView) findViewById(R.id.grid_view);
		gridView.setNumColumns(3);
		// The EmptyLayout switches between the grid and its loading or error views.
		emptyLayout.setInfoView(gridView);
		emptyLayout.setLoadText(R.string.loading);
		gridView.setOnItemClickListener(new TravelOralItemClickListener(this));
	}

	@Override
	protected void initViewsAndEvents()
	{
		emptyLayout.showLoading();
		handler.sendEmptyMessage(66);
		loadTravels();
	}

	public void loadTravels()
	{
		new Thread(new TravelOralLoadRunnable(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_ralax_food);
		Bundle bundle = getIntent().getExtras();
		travelBean = (oralTravelBean) bundle.getSerializable("bean");
		// Returning after finish keeps initViews from running with no topic.
		if(travelBean == null)
		{
			finish();
			return;
		}
		initTitleBar(travelBean.getTitle());
		initViews();

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

	}

}
