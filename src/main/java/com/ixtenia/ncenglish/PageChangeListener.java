package com.ixtenia.ncenglish;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener
{
    final NCEMainActivity owner;

    PageChangeListener(NCEMainActivity ncemainactivity)
    {
        super();

        owner = ncemainactivity;
    }

    @Override
    public void onPageSelected(int position)
    {
        // Only this single-int callback acts, passing the position to updateTabColors; the other
        // two are empty.
        owner.updateTabColors(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
