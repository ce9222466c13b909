/*
 * Passes ViewPager page events on to a ShanxueFloatTab. While the pager scrolls, it stores the
 * page and offset on the tab, scrolls the strip and redraws it. When scrolling settles, it snaps
 * the strip to the current item. Every event is then passed on to the tab's optional pageListener.
 */
package com.ixtenia.framework.widget;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final ShanxueFloatTab tab;

    TabPageChangeListener(ShanxueFloatTab tab) {
        this.tab = tab;
    }

    @Override
    public void onPageSelected(int position) {
        if (tab.pageListener != null) {
            tab.pageListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        tab.selectedPosition = position;
        tab.positionOffset = positionOffset;
        // The offset fraction is scaled by the width of the tab view at the same index; for
        // example, 0.5 on a 200-wide tab scrolls by 100.
        tab.scrollToTab(position, (int) (positionOffset * tab.tabContainer.getChildAt(position).getWidth()));
        tab.invalidate();
        if (tab.pageListener != null) {
            tab.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            tab.scrollToTab(tab.viewPager.getCurrentItem(), 0);
        }
        if (tab.pageListener != null) {
            tab.pageListener.onPageScrollStateChanged(state);
        }
    }
}
