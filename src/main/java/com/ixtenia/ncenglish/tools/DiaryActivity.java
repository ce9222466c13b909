/*
 * Activity listing diary entries, with an add button, an empty-state action, and item click and
 * long-click handlers. onCreate builds the views and shows the loading state. The list is loaded
 * on a background thread from onResume, so it is reread each time the screen comes back to the
 * front.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.DiaryBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class DiaryActivity extends ThemedActivity {

	ListView listView = null;
	EmptyLayout emptyLayout;

	SimpleDateFormat dateFormat = null;

	List<DiaryBean> diaries;
	LocalDbDao db;
	DiaryListAdapter adapter;
	private String[] weekdayNames = { "星期日", "星期一", "星期二", "星期三", "星期四",
			"星期五", "星期六" };

	Handler handler = new DiaryHandler(this);

	/**
	 * Values outside 0..6 fall back to entry 0; for example 3 returns entry 3 and 7 returns entry
	 * 0.
	 */
	public String getWeekdayName(int day) {
		int weekday = 0;
		if (day <= 6 && day >= 0) {
			weekday = day;
		}
		return weekdayNames[weekday];
	}

	public void initViews() {
		listView = (ListView) findViewById(R.id.list_view);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		emptyLayout.setInfoView(listView);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.navigationbar_add);
		btnRight.setOnClickListener(new DiaryAddClickListener2(this));
		emptyLayout
				.setErrorText(R.string.diary_empty);
		emptyLayout.setonEmptyListener(new DiaryEmptyListener(this));
		listView.setOnItemLongClickListener(new DiaryItemLongClickListener(
				this));
		listView.setOnItemClickListener(new DiaryItemClickListener(this));

	}

	public void loadDiaries() {
		// The DAO is created once, on the first load.
		if (db == null)
			db = new LocalDbDao();
		new Thread(new DiaryLoadRunnable(this)).start(); 
	} 

	@Override
	protected void initViewsAndEvents() {

	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.fragment_vocabulary);
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale
				.getDefault());

		initTitleBar(R.string.studynote);
		initViews();

		emptyLayout.showLoading();
	}
 
	@Override
	protected void onResume() {
		// Reloading here rather than in onCreate refreshes the list after returning from another
		// screen.
		loadDiaries();
		super.onResume();
	}
}
