/*
 * Activity that shows one article under a collapsing header. onCreate reads the font-size
 * preference and sets up the views. It then shows an article passed in the intent through handler
 * message 1, or else starts a background load. getMeiwenUrl builds a date-keyed request URL from
 * selectedDate. onScrollChanged slides and fades the header, scales the title and makes the
 * toolbar opaque once the header is scrolled under it.
 */
package com.ixtenia.ncenglish.tools;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.MeiwenBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DailyMeiwen extends ThemedActivity implements
		ObservableScrollViewCallbacks {

	 
	ObservableScrollView scrollView;
	TextView contentView;

	TextView titleView;
	private Toolbar toolbar;
	private View headerBar;
	private View coverView;

	LocalDbDao db;

	MeiwenBean meiwen = null;
	SimpleDateFormat dateFormat = null;
	String htmlPrefix = "<div style=\"text-indent: 2em\">";
	Date selectedDate;

	private int toolbarColor;
	int headerHeight, actionBarHeight;
 
	
	/**
	 * Overwritten from the preference in onCreate before initViews sizes the title from it.
	 */
	private float fontSize = 19f;

	
	Handler handler = new DailyMeiwenHandler(this);

 
	// Picks a random value strictly between min and max
	private long randomBetween(long min, long max) {
		// With min 0 and max 10, Math.random() below 1 gives 0 to 9 after the cast, and 0 is
		// redrawn; so max - min must be at least 2.
		long D = (long) (Math.random() * (max - min)) + min;

		if (D == min || D == max) {
			return randomBetween(min, max);
		}
		return D;
	}

	/**
	 * Returns a random moment strictly between two yyyyMMdd dates, or null when from is not
	 * earlier than to or a date fails to parse.
	 */
	Date randomDate(String from, String to) {
		Date randomDate = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd",
					Locale.getDefault());
			Date f = sdf.parse(from);
			Date t = sdf.parse(to);
			if (f.getTime() < t.getTime()) {
				long randomDateTime = randomBetween(f.getTime(), t.getTime());
				randomDate = new Date(randomDateTime);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return randomDate;
	}

	 
	@Override
	public void onDownMotionEvent() {

	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		// Scroll span over which the title shrinks and the header fades; a header of 300 and an
		// action bar of 100 give 200.
		float maxTitleTranslateY = (float) headerHeight - actionBarHeight;
		int maxHeaderTranslation = actionBarHeight - headerBar.getHeight();

		// getFloat clamps, so the header follows the scroll until only action-bar height of it
		// remains visible.
		ViewHelper.setTranslationY(headerBar, ScrollUtils.getFloat(
				-scrollY, maxHeaderTranslation, 0f));

		// The cover moves at half speed within the same limit; integer division drops the half
		// pixel on odd offsets.
		ViewHelper.setTranslationY(coverView, ScrollUtils.getFloat(
				-scrollY / 2, maxHeaderTranslation, 0f));
		// Opacity rises from 0 to 1 across that span: with 200, scrollY 100 gives 0.5.
		ViewHelper.setAlpha(headerBar,
				ScrollUtils.getFloat(scrollY / maxTitleTranslateY,
						0.0F, 1f));

		// The ratio is clamped to 0.1..0.3, so the scale stays 1.0 until scrollY 140 and reaches
		// 0.8 at 200.
		float scale = 0.7f
				+ ScrollUtils.getFloat((maxTitleTranslateY - scrollY)
						/ maxTitleTranslateY, 0.1f, 0.3f);

		ViewHelper.setPivotX(titleView, 0);
		ViewHelper.setPivotY(titleView, 0);
		ViewHelper.setScaleX(titleView, scale);
		ViewHelper.setScaleY(titleView, scale);

		int maxTitleTranslation = (int) (headerHeight - titleView.getHeight()
				* scale);
		// The title sits at the header bottom minus its scaled height, rises with the scroll,
		// never goes above 0, and gets 8 dp added.
		int titleTranslation = Math.max(0, maxTitleTranslation - scrollY);

		ViewHelper.setTranslationY(titleView,
				titleTranslation + CommonUtils.dpToPx(this, 8));

		// The toolbar turns opaque once scrollY reaches headerHeight - actionBarHeight and stays
		// transparent before that.
		if (-scrollY + headerHeight <= actionBarHeight) {
			toolbar.setBackgroundColor(ScrollUtils.getColorWithAlpha(1,
					toolbarColor));
		} else {
			toolbar.setBackgroundColor(ScrollUtils.getColorWithAlpha(0,
					toolbarColor));
		}
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {

	}

	/**
	 * Must run after setContentView and after fontSize is loaded, since it looks up views and
	 * sizes the title at fontSize + 3 (22.5 with the default).
	 */
	public void initViews() {
		headerHeight = getResources().getDimensionPixelSize(
				R.dimen.menu_grid_height);
		actionBarHeight = getActionBarHeight();
		toolbarColor = getColor(this, 1);
		toolbar = (Toolbar) findViewById(R.id.tool_bar);

		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.drawable.btn_back);
		toolbar.setNavigationOnClickListener(new MeiwenBackClickListener(this));

		toolbar.setOnMenuItemClickListener(new DailyMeiwenMenuListener(this));

		coverView = findViewById(R.id.cover_img);
		headerBar = findViewById(R.id.header_bar);

		scrollView = (ObservableScrollView) findViewById(R.id.scroll_view);
 

		titleView = (TextView) findViewById(R.id.title_txt);
		titleView.setTextSize(fontSize + 3);
	}
 
 

	@Override
	protected void initViewsAndEvents() {
	}

	public void showDateDialog() {
		final String[] items = ResourceHelper
				.getStringArray(R.array.date_select_items);
		String title = ResourceHelper.getString(R.string.previous_meiwen);

		IOSDialog.showListDialog(this, title, items,
				new DailyMeiwenDateListener(this), false);

	}

	/**
	 * Failure to start the load thread is reported as handler message 2 rather than thrown.
	 */
	public void loadMeiwen() {
		try {
			showLoadDialog();
			new Thread(new DailyMeiwenLoader(this)).start();
		} catch (Exception e) {
			handler.sendEmptyMessage(2);
		}

	}
 
 
 
 
  
	public String getMeiwenUrl() {
  
		// Formatting with dashes and then stripping them yields an eight-digit yyyyMMdd value that
		// compares in date order as a plain number.
		String selectDate = dateFormat.format(selectedDate).replace("-", "");

		// Dates that are too early or unparsable fall back to a fixed date
		try {
			long date = Long.parseLong(selectDate); 
			if (date < 20110308L) {
				selectDate = "20150101";
			}
		} catch (Exception e) {
			selectDate = "20150101";
		}

		return new StringBuffer().append(
				"http://api.meiriyiwen.com/v2/day?date=").append(selectDate)
				.append("&version=5").toString();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_meiwen);
		contentView = (TextView) findViewById(R.id.content_txt);
		db = new LocalDbDao();

		dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

		fontSize = PrefsHelper.getFloatPref("fontsize", 19.5f);
		contentView.setTextSize(fontSize);

		selectedDate = new Date();
		initViews();

		toolbar.setOnClickListener(new ScrollToTopClickListener(this));
 
		try {
			 
			// Only a missing extras bundle or a bean of the wrong type throws here and starts a
			// load; a bean with content is shown through message 1.
			meiwen = (MeiwenBean) getIntent().getExtras().getSerializable(
					"bean");
			if (meiwen != null && CommonUtils.isNotEmpty(meiwen.getContent())) {
				handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			meiwen = null; 
			loadMeiwen();
		}
		scrollView.setScrollViewCallbacks(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_meiwen, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Resolves the theme's actionBarSize in pixels, or -1 when it is unset, and recycles the
	 * TypedArray.
	 */
	protected int getActionBarHeight() {
		TypedValue tv = new TypedValue();
		TypedArray array = obtainStyledAttributes(tv.data,
				new int[] { R.attr.actionBarSize });
		int actionBarHeight = array.getDimensionPixelSize(0, -1);
		array.recycle();
		return actionBarHeight;
	}

}
