/*
 * Shows the phonetic study screen as four swipeable ListeningFragment pages under a floating tab
 * strip, with a title-bar play button handled by PhoneticVideoClick. onCreate looks up the pager
 * and tab strip and styles them. initViewsAndEvents then fills the pager, binds the tabs to it and
 * checks the phonetic audio directory, so it depends on the views onCreate has already found. When
 * fewer than 200 files are present, a download choice dialog is offered; otherwise a build below
 * version code 47 gets an upgrade notice.
 */
package com.ixtenia.ncenglish.tools;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import com.ixtenia.framework.widget.ShanxueFloatTab;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.TabPagerAdapter;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.book.ListeningFragment;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * 音标学习
 **/
@SuppressLint("HandlerLeak")
public class PhoneticActivity extends ThemedActivity {
	private ShanxueFloatTab floatTab;
	private ListeningFragment firstFragment;
	private ListeningFragment secondFragment;
	private ListeningFragment thirdFragment;
	private ListeningFragment fourthFragment;
	private ViewPager viewPager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		setContentView(R.layout.activity_float_tab);
		// 关闭侧滑菜单的触摸
		mSlidingMenu.setTouchModeAbove(2);
		initTitleBar(R.string.yinbiao_title);
		viewPager = (ViewPager) findViewById(R.id.pager_float);
		// A limit of 4 covers all four pages on either side, so every fragment stays alive while
		// swiping instead of being rebuilt.
		viewPager.setOffscreenPageLimit(4);
		floatTab = (ShanxueFloatTab) findViewById(R.id.tabs_float);
		floatTab.setTextSize(15);
		floatTab.setShouldExpand(true);
		floatTab.setBackgroundColor(getTabColor(this));
		floatTab.setDividerColor(Color.TRANSPARENT);
		floatTab.setTabTextColors(getColor(this, 4),
				getColor(this, 1));
		btnRight.setVisibility(View.GONE);
		btnPlay.setVisibility(View.VISIBLE);
		btnPlay.setOnClickListener(new PhoneticVideoClick(this));
	}

	@Override
	protected void initViewsAndEvents() {
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		// Each fragment gets its page index, 0 to 3, which matches its place in the list handed to
		// the adapter.
		firstFragment = ListeningFragment.newInstance(0);
		secondFragment = ListeningFragment.newInstance(1);
		thirdFragment = ListeningFragment.newInstance(2);
		fourthFragment = ListeningFragment.newInstance(3);
		fragments.add(firstFragment);
		fragments.add(secondFragment);
		fragments.add(thirdFragment);
		fragments.add(fourthFragment);
		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
				fragments, ResourceHelper
						.getStringArray(R.array.phonetic_titles)));
		floatTab.setViewPager(viewPager);
		floatTab.setVisibility(View.VISIBLE);
		try {
			File file = new File(AppConfig.PHONETIC_DIR);
			// File.list() returns null when the directory is missing or cannot be read, and the
			// null check covers that. With 199 entries the choice dialog still appears; with 200
			// or more the upgrade branch runs instead.
			String[] names = file.list();
			if (!file.exists() || names == null || names.length < 200) {// 判断是否有缓存数据
				// Skipped while the activity is finishing, because a dialog cannot be attached to
				// a window that is going away.
				if (!isFinishing()) {
					IOSDialog.showSelectDialog(this,
							ResourceHelper.getString(R.string.phontic_radio),
							new PhoneticDialogListener(this));
				}
			} else { // 有录音文件给予升级提示
				// Only installs whose version code is below 47 see this notice; newer ones with
				// enough files get no dialog at all.
				if (CommonUtils.getVersionCode(this) < 47) {
					IOSDialog.showRadioDialog(
							this,
							ResourceHelper.getString(R.string.phonetic_upgrade),
							null);
				}
			}
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}
}
