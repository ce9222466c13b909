/*
 * Builds one ListView per scene of TravelOralContent, in scene order. It then gives the pages to
 * the pager and binds the tab strip, whose titles come from getPageTitle.
 */
package com.ixtenia.ncenglish.speak;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.ncenglish.adapter.ViewPagerAdapter;
import com.ixtenia.ncenglish.bean.TravelBean2;
import com.ixtenia.ncenglish.bean.TravelBean3;

import java.util.ArrayList;
import java.util.List;

/**
 * TravelOralContent's pages: one per scene (tab title the scene name), listing its phrases in
 * English over Chinese.
 */
class WordSelectHandler implements Runnable {
	final TravelOralContent owner;

	WordSelectHandler(TravelOralContent owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		List<View> pages = new ArrayList<View>();
		for (TravelBean2 scene : owner.scenes) {
			ListView listView = new ListView(owner);
			// A scene without statements gets an empty list, so its page still exists and the page
			// count stays equal to the scene count.
			listView.setAdapter(new ArrayAdapter<TravelBean3>(owner, android.R.layout.simple_list_item_2, android.R.id.text1,
					scene.getStatement() == null ? new ArrayList<TravelBean3>() : scene.getStatement()) {
				@Override
				public View getView(int position, View convertView, android.view.ViewGroup parent) {
					View view = super.getView(position, convertView, parent);
					((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getEpEn());
					((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).getEpZh());
					return view;
				}
			});
			pages.add(listView);
		}
		owner.pager.setAdapter(new ViewPagerAdapter(pages) {
			@Override
			public CharSequence getPageTitle(int position) {
				// Titles index scenes by page position. This holds because the pages were added in
				// the same order as the scenes.
				return owner.scenes.get(position).getName();
			}
		});
		// The strip is bound after setAdapter, so it reads the final page count and titles.
		owner.tabStrip.setViewPager(owner.pager);
	}
}
