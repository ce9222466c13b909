/*
 * Click handler for one tab: it switches the owning tab strip's ViewPager to the page index it was
 * built with.
 */
package com.ixtenia.framework.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    private final int position;

    final ShanxueFloatTab tab;

    TabClickListener(ShanxueFloatTab tab, final int position) {
        this.tab = tab;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        tab.viewPager.setCurrentItem(position);
    }

}
