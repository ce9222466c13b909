/*
 * Fills the pager activity's ViewPager with one CommentFragment per item, in list order, and then
 * selects the page at startIndex.
 */
package com.ixtenia.ncenglish;

import android.support.v4.app.Fragment;

import com.ixtenia.ncenglish.book.CommentFragment;
import com.ixtenia.ncenglish.base.TabPagerAdapter;

import java.util.ArrayList;

class ViewPagerSetupTask implements Runnable {

	final ActivityViewpager activity;
	
	ViewPagerSetupTask(ActivityViewpager activityViewpager) {
		activity = activityViewpager;
	}
	
	@Override
	public void run() {
		ArrayList<Fragment> lists = new ArrayList<>();
		for (int i = 0; i < activity.items.size(); i++) {
			lists.add(CommentFragment.newInstance(activity.items.get(i)));
		}
		activity.viewPager.setAdapter(new TabPagerAdapter(
				activity.getSupportFragmentManager(), lists));
		// This runs after setAdapter, because the pager has no pages to select before the adapter
		// is set.
		activity.viewPager.setCurrentItem(activity.startIndex);
	}
}
