/*
 * Pager adapter that serves a caller-supplied list of fragments, with optional tab titles. Page
 * count and page lookup come straight from that list.
 */
package com.ixtenia.ncenglish.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Fragment分页适配器
 * 
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

	private ArrayList<Fragment> fragments;
	private String[] titles = null;

	public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		// The list is stored as given rather than copied, so later changes by the caller affect
		// getCount and getItem.
		this.fragments = fragments;
	}
	
	public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments,String[] titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	
	@Override  
    public int getItemPosition(Object object) {  
        return super.getItemPosition(object);  
    }
	
	@Override
	public CharSequence getPageTitle(int position) {
		// Without a titles array every page gets an empty title. With one, the array must be at
		// least as long as the fragment list, or this throws an ArrayIndexOutOfBoundsException.
		return titles!=null?titles[position]:"";
	}
	
}
