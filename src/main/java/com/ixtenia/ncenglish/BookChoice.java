/*
 * Book picker: initViewsAndEvents builds four BookFragment pages under the tab strip and starts
 * RecordLoadTask on a new thread. promptContinue reads the first entry of records to offer the
 * last lesson. The two title buttons open the record screens through their click listeners.
 */
package com.ixtenia.ncenglish;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixtenia.framework.widget.ShanxueFloatTab;
import com.ixtenia.ncenglish.base.TabPagerAdapter;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.book.BookFragment;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Course book choice: one BookFragment per book, buttons for the play records and favourites,
 * and an offer to continue the last studied lesson.
 */
public class BookChoice extends ThemedActivity {

	List<RecordBean> records;
	/**
	 * Created with the activity, so it exists before the record thread starts.
	 */
	LocalDbDao dataManager = new LocalDbDao();
	Handler handler = new BookChoiceHandler(this);
	private ViewPager pager;
	private ShanxueFloatTab tabStrip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book_tabs);
		mSlidingMenu.setTouchModeAbove(0);
		initTitleBar(R.string.title_book_choice);
		pager = (ViewPager) findViewById(R.id.book_tabs_pager);
		// With four pages, a limit of 4 keeps every BookFragment alive when switching tabs instead
		// of destroying the views of distant pages.
		pager.setOffscreenPageLimit(4);
		tabStrip = (ShanxueFloatTab) findViewById(R.id.book_tabs_tabs);
		tabStrip.setShouldExpand(true);
		tabStrip.setBackgroundColor(getTabColor(this));
		tabStrip.setDividerColor(Color.TRANSPARENT);
		tabStrip.setTabTextColors(getColor(this, 4), getColor(this, 1));
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.reocrd_oral);
		btnRight.setOnClickListener(new OpenRecordClickListener(this));
		btnPlay.setVisibility(View.VISIBLE);
		btnPlay.setImageResource(R.drawable.reocrd_store);
		btnPlay.setOnClickListener(new OpenPersonalRecordClickListener(this));
	}

	@Override
	protected void initViewsAndEvents() {
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		// Book numbers run 1 to 4; the i-th fragment pairs with the i-th title of
		// book_choice_tabs.
		for (int book = 1; book <= 4; book++) {
			fragments.add(BookFragment.newInstance(book));
		}
		pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
				fragments, ResourceHelper.getStringArray(R.array.book_choice_tabs)));
		tabStrip.setViewPager(pager);
		new Thread(new RecordLoadTask(this)).start();
	}

	/**
	 * Offers to reopen the newest lesson record.
	 */
	public void promptContinue() {
		// records must hold at least one entry here, or get(0) throws; the isFinishing check keeps
		// the dialog off an activity that is closing.
		if (!isFinishing()) {
			IOSDialog.showSelectDialog(this, tran2("上次学到: " + records.get(0).getTitleEn()
					+ "\n是否继续学习?"), new BookChoiceDialogListener(this));
		}
	}
}
