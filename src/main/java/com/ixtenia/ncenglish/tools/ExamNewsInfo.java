/*
 * Shows exam news as eight tabbed ExamInfoFragment pages titled from the exam_infos array.
 * onCreate prepares the pager and tab strip and hides the right button. initViewsAndEvents then
 * creates the fragments, each given one category string, and binds the strip to the pager.
 */
package com.ixtenia.ncenglish.tools;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixtenia.framework.widget.ShanxueFloatTab;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.TabPagerAdapter;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.book.ExamInfoFragment;
import com.ixtenia.ncenglish.util.ResourceHelper;

import java.util.ArrayList;

public class ExamNewsInfo extends ThemedActivity {

    private ViewPager viewPager = null;

    private ShanxueFloatTab tabStrip;

    @Override
    protected void initViewsAndEvents() {

        ArrayList<Fragment> fragments = new ArrayList<Fragment>();

        // Pages are added in tab order: five with an empty key, then toefl, ielts and gmat.
        fragments.add(ExamInfoFragment.newInstance(""));
        fragments.add(ExamInfoFragment.newInstance(""));
        fragments.add(ExamInfoFragment.newInstance(""));
        fragments.add(ExamInfoFragment.newInstance(""));
        fragments.add(ExamInfoFragment.newInstance(""));

        fragments.add(ExamInfoFragment.newInstance("toefl"));
        fragments.add(ExamInfoFragment.newInstance("ielts"));
        fragments.add(ExamInfoFragment.newInstance("gmat"));

        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                fragments, ResourceHelper.getStringArray(R.array.exam_infos));
        viewPager.setAdapter(mAdapter);
        // bind the ui.view.tab to the ViewPager
        tabStrip.setViewPager(viewPager);
        tabStrip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.viewpager_slidingtabstrip);

        mSlidingMenu.setTouchModeAbove(2);

        initTitleBar(R.string.exam_notification);

        viewPager = (ViewPager) findViewById(R.id.shanxue_viewpager);
        // A limit of 8 covers all eight pages, so none are torn down while swiping.
        viewPager.setOffscreenPageLimit(8);

        tabStrip = (ShanxueFloatTab) findViewById(R.id.shanxue_tabpage);
        tabStrip.setTextSize(15);
        tabStrip.setShouldExpand(false);
        tabStrip.setBackgroundColor(getTabColor(this));
        tabStrip.setDividerColor(Color.TRANSPARENT);
       tabStrip
            .setTabTextColors(getColor(this, 4),
                        getColor(this, 1));

        // INVISIBLE hides the right button but keeps its space in the title bar.
        btnRight.setVisibility(View.INVISIBLE);
    }
}
