/*
 * Builds the tabbed news screen. onCreate finds the ViewPager and styles the ShanxueFloatTab strip
 * with theme colors. initData posts SetupTabsTask to a Handler on the calling thread's Looper, so
 * tab and adapter setup runs after the current message finishes, once onCreate's views exist.
 */
package com.ixtenia.ncenglish.read;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixtenia.framework.widget.ShanxueFloatTab;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.util.ResUtil;

public class NewsPage extends BaseActivity {

    ShanxueFloatTab tabs;
    ViewPager viewPager = null;

    @Override
    protected void initData() {
        // A new Handler is bound to the current thread's Looper; posting defers SetupTabsTask
        // instead of running it inline.
        Handler handler = new Handler();
        handler.post(new SetupTabsTask(this));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_viewpager);
        setTitleText("新闻速递");

        viewPager = (ViewPager) this.findViewById(R.id.pager);
        // Keeps three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        tabs = (ShanxueFloatTab) findViewById(R.id.tabs);
        tabs.setTextSize((int) ResUtil.getDimension(R.dimen.slide_tabs_indicator_padding));
        tabs.setShouldExpand(true);
        tabs.setBackgroundColor(getThemeColor(this));
        tabs.setDividerColor(Color.TRANSPARENT);
        tabs.setTabTextColors(getThemeColorShade(this, 5), getThemeColorShade(this, 1));
        // INVISIBLE rather than GONE, so the button keeps its space in the title bar.
        titleExtraButton.setVisibility(View.INVISIBLE);
    }
}
