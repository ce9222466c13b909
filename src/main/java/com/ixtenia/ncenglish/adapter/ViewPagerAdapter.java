/*
 * Serves a fixed list of ready-made views as ViewPager pages. A page's view is added to the pager
 * in instantiateItem and removed in destroyItem. The view itself is the page key, which is why
 * isViewFromObject compares by identity.
 */
package com.ixtenia.ncenglish.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * ViewPager的适配器
 */
public class ViewPagerAdapter extends PagerAdapter {

	// 界面列表
	private List<View> views;

	public ViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	/**
	 * 销毁position位置的界面
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	/**
	 * 获得当前界面数
	 */
	@Override
	public int getCount() {
		return views.size();
	}

	/**
	 * 初始化position位置的界面
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position));
		return views.get(position);
	}

	/**
	 * 判断是否由对象生成界面
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
		return POSITION_NONE;
	}

}
