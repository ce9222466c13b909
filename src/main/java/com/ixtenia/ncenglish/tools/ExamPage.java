/*
 * Shows the CET mock exam screen as two tabbed ExamDownloadFragment pages titled from cet_names.
 * After the pager is bound, initViewsAndEvents checks the cetexam.eng file under
 * AppConfig.dataPath. If the file is missing or shorter than the required byte count, it deletes
 * the file and asks the user to download it, and ExamPageDialogListener handles the answer.
 */
package com.ixtenia.ncenglish.tools;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import com.ixtenia.framework.widget.ShanxueFloatTab;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.TabPagerAdapter;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.book.ExamDownloadFragment;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * 模拟考试页面
 */
public class ExamPage extends ThemedActivity {

    private ViewPager viewPager = null;

    private ShanxueFloatTab tabStrip;

    private ExamDownloadFragment secondFragment;
    private ExamDownloadFragment firstFragment;

    @Override
    protected void initViewsAndEvents() {

        ArrayList<Fragment> fragments = new ArrayList<Fragment>();

        // Each fragment is created with its tab index, 0 or 1.
        firstFragment = ExamDownloadFragment
                .newInstance(0);
        secondFragment = ExamDownloadFragment
                .newInstance(1);

        fragments.add(firstFragment);
        fragments.add(secondFragment);

        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                fragments, ResourceHelper.getStringArray(R.array.cet_names));
        viewPager.setAdapter(mAdapter);
        // bind the ui.view.tab to the ViewPager
        tabStrip.setViewPager(viewPager);
        tabStrip.setVisibility(View.VISIBLE);

        try {
            File cetExamFile = new File(AppConfig.dataPath + "cetexam.eng");

            // a missing or incomplete exam database is deleted and offered for download
            if (!cetExamFile.exists() || cetExamFile.length() < 2694144) {
                // The delete and the dialog both run only while the activity is not finishing.
                if (!isFinishing()) {
                    try {
                        if (cetExamFile.exists()) {
                            // A too-short file is removed so an incomplete database is not left in
                            // place.
                            cetExamFile.delete();
                        }
                    } catch (Exception e) {
                    }
                    IOSDialog.showSelectDialog(this,
                            ResourceHelper.getString(R.string.down_cet_exam),
                            new ExamPageDialogListener(this));
                }
            }

        } catch (WindowManager.BadTokenException e) {
            // BadTokenException is thrown if the dialog's window is no longer valid; it is only
            // logged, and the tabs stay usable.
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.viewpager_slidingtabstrip);

        mSlidingMenu.setTouchModeAbove(2);

        // init titlebar
        initTitleBar(R.string.title_title_cet);

        viewPager = (ViewPager) findViewById(R.id.shanxue_viewpager);
        // A limit of 2 keeps both pages built.
        viewPager.setOffscreenPageLimit(2);

        tabStrip = (ShanxueFloatTab) findViewById(R.id.shanxue_tabpage);

        tabStrip.setTextSize(15);
        tabStrip.setShouldExpand(true);
        tabStrip.setBackgroundColor(getTabColor(this));
        tabStrip.setDividerColor(Color.TRANSPARENT);
        tabStrip
            .setTabTextColors(getColor(this, 4), getColor(this, 1));

        btnRight.setVisibility(View.INVISIBLE);
    }
}
