/*
 * Shows a book's exam index as tabbed pages, one ExamIndexFragment per section. onCreate reads
 * bookId, bookIndex and bookName from the intent, sets the title and prepares the pager and tab
 * strip. initViewsAndEvents then builds the fragments and attaches them with titles from
 * exam_names, so it needs viewPager and tabStrip to be assigned already.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixtenia.framework.widget.ShanxueFloatTab;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.TabPagerAdapter;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.book.ExamIndexFragment;
import com.ixtenia.ncenglish.util.ResourceHelper;

import java.util.ArrayList;

public class ExamIndex extends ThemedActivity {
    private ExamIndexFragment sectionOneFragment;
    private ExamIndexFragment sectionTwoFragment;
    private ExamIndexFragment sectionThreeFragment;
    private ExamIndexFragment sectionFourFragment;
    private ViewPager viewPager = null;
    private String bookId = "";
    private int bookIndex = 0;
    private String bookName;
    private ShanxueFloatTab tabStrip;

    @Override
    protected void initViewsAndEvents() {

        ArrayList<Fragment> fragments = new ArrayList<Fragment>();

        // All fragments share the same book data and differ only in their section index, 0 to 3.
        sectionOneFragment = ExamIndexFragment.newInstance(bookIndex, 0,
                bookId, bookName);
        sectionTwoFragment = ExamIndexFragment.newInstance(bookIndex, 1, bookId, bookName);
        sectionThreeFragment = ExamIndexFragment.newInstance(bookIndex, 2,
                bookId, bookName);

        sectionFourFragment = ExamIndexFragment.newInstance(bookIndex, 3,
                bookId, bookName);

        fragments.add(sectionOneFragment);
        fragments.add(sectionTwoFragment);
        fragments.add(sectionThreeFragment);

        // The fourth section is added only when bookId is non-empty, so the pager holds three or
        // four tabs.
        if (!bookId.equals("")) {
            fragments.add(sectionFourFragment);
        }

        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                fragments, ResourceHelper.getStringArray(R.array.exam_names));
        viewPager.setAdapter(mAdapter);
        // bind the ui.view.tab to the ViewPager
        tabStrip.setViewPager(viewPager);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.viewpager_slidingtabstrip);

        mSlidingMenu.setTouchModeAbove(2);

        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookId");
        bookIndex = intent.getIntExtra("bookIndex", 0);

        bookName = intent.getStringExtra("bookName");
        initTitleBar(bookName);

        viewPager = (ViewPager) findViewById(R.id.shanxue_viewpager);
        // A limit of 4 keeps every section page alive while swiping.
        viewPager.setOffscreenPageLimit(4);

        tabStrip = (ShanxueFloatTab) findViewById(R.id.shanxue_tabpage);
        tabStrip.setTextSize(15);
        tabStrip.setShouldExpand(false);
        tabStrip.setBackgroundColor(getTabColor(this));
        tabStrip.setDividerColor(Color.TRANSPARENT);
       tabStrip
            .setTabTextColors(getColor(this, 4),
                        getColor(this, 1));

        tabStrip.setVisibility(View.VISIBLE);
        // hide btnRight
        btnRight.setVisibility(View.GONE);
    }

}
