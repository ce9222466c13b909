/*
 * Serves a fixed list of prebuilt views to the ArticalDetail ViewPager and titles each page from
 * the screen's tabTitles array by position. Views are added to and removed from the pager directly
 * and never rebuilt. tabTitles needs an entry for every page index, or getPageTitle throws.
 */
package com.ixtenia.ncenglish;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class TitledPagerAdapter extends PagerAdapter {

    final ArticalDetail detail;
    /**
     * Raw list whose elements must each be a View, since they are cast on add and remove.
     */
    private final ArrayList pages;

    TitledPagerAdapter(ArticalDetail articaldetail, ArrayList arraylist) {
        super();
        this.detail = articaldetail;

        this.pages = arraylist;
    }

    @Override
    public void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView((View) pages.get(i));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return detail.tabTitles[i];
    }

    @Override
    public Object instantiateItem(View view, int i) {
        ((ViewPager) view).addView((View) pages.get(i));
        return pages.get(i);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
