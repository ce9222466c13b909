/*
 * Serves a fixed list of pre-built page views to the exam ViewPager, using each View itself as the
 * page key and taking page titles from exam.titles by index.
 */
package com.ixtenia.ncenglish.tools;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class ExamPagerAdapter extends PagerAdapter{

    final ExamContent exam;
    private final ArrayList pages;

    ExamPagerAdapter(ExamContent ExamContent, ArrayList arraylist)
    {
        super();
        exam = ExamContent;
        // The list is kept by reference; its size is the page count, and exam.titles must have at
        // least that many entries or getPageTitle throws.
        pages = arraylist;
    }

    public void destroyItem(View view, int i, Object obj)
    {
        ((ViewPager)view).removeView((View)pages.get(i));
    }

    public int getCount()
    {
        return pages.size();
    }

    public CharSequence getPageTitle(int i)
    {
        return exam.titles[i];
    }

    public Object instantiateItem(View view, int i)
    {
        ((ViewPager)view).addView((View)pages.get(i));
        // The page view is returned as the key object, which is why isViewFromObject only has to
        // compare identity.
        return pages.get(i);
    }

    public boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }
}
