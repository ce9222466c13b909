/*
 * Acts as the query task, its result callback and the item listener of both pages. run queries all
 * books ordered by id, from the network with the cache as fallback. onSuccess splits them into
 * downloaded and all, builds one ListView per list and replaces the pager's adapter.
 */
package com.ixtenia.ncenglish.speak;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.adapter.ViewPagerAdapter;
import com.ixtenia.ncenglish.bean.oralTravelBean;
import com.ixtenia.ncenglish.discuss.TravelAdapter;
import com.ixtenia.ncenglish.util.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the travel phrase books (Bmob) into TravelMain's two pages: 0 those downloaded (a
 * travel_<id> folder with its files), 1 all of them. A book opens, or is offered for download.
 */
class TravelLoadRunnable extends FindListener<oralTravelBean> implements Runnable, AdapterView.OnItemClickListener {
	final TravelMain owner;

	TravelLoadRunnable(TravelMain owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		BmobQuery<oralTravelBean> query = new BmobQuery<oralTravelBean>();
		query.order("id");
		query.setCachePolicy(BmobQuery.CachePolicy.NETWORK_ELSE_CACHE);
		query.findObjects(owner, this);
	}

	@Override
	public void onSuccess(List<oralTravelBean> list) {
		List<oralTravelBean> local = new ArrayList<oralTravelBean>();
		for (oralTravelBean bean : list) {
			String[] files = new File(AppConfig.downloadDir + "travel_" + bean.getId() + "/").list();
			// A book counts as downloaded when its folder holds at least two entries. A missing
			// folder makes list() return null, so the book is skipped.
			if (files != null && files.length >= 2) {
				local.add(bean);
			}
		}
		owner.headerAdapter = new TravelAdapter(owner, local);
		owner.contentAdapter = new TravelAdapter(owner, list);
		List<View> pages = new ArrayList<View>();
		for (TravelAdapter adapter : new TravelAdapter[] { owner.headerAdapter, owner.contentAdapter }) {
			ListView listView = new ListView(owner);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
			pages.add(listView);
		}
		// The page shown before setAdapter is restored afterwards, so a reload doesn't jump back
		// to the first page.
		int current = owner.viewPager.getCurrentItem();
		owner.viewPager.setAdapter(new ViewPagerAdapter(pages));
		owner.viewPager.setCurrentItem(current);
	}

	@Override
	public void onError(int code, String msg) {
		owner.showToast(msg);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition reads from the tapped ListView's own adapter, so one listener serves
		// both pages.
		owner.downloadTravel((oralTravelBean) parent.getItemAtPosition(position));
	}
}
