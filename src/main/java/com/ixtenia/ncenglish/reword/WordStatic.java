/*
 * Shows learning statistics for the word book passed as the "bean" extra: total, learned and
 * remaining counts, a line chart of daily learned words and a bar chart of daily recite counts.
 * Records load on a background thread from initData, and buildCharts then turns them into chart
 * data. Without a book, random sample charts are drawn and nothing loads. The "dayMax" extra
 * (default 10) is the bar chart's maximum.
 */
package com.ixtenia.ncenglish.reword;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordRecordBean;
import com.ixtenia.ncenglish.data.PlanLoader;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.widget.BarView;
import com.ixtenia.ncenglish.widget.LineView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WordStatic extends BaseActivity {
	private int dayMax = 0;
	private LineView lineView;

	private BarView barView;

	WordBookBean book;

	private TextView totalView;

	private TextView learnedView;

	private TextView remainingView;

	private TextView learnedCountView;

	PlanLoader planLoader = null;

	List<WordRecordBean> records = null;
	Handler handler = new WordStaticHandler(this);

	public void initViews() {
		lineView = (LineView) findViewById(R.id.line_view);
		barView = (BarView) findViewById(R.id.bar_view);
		totalView = (TextView) findViewById(R.id.worBookTotal);
		learnedView = (TextView) findViewById(R.id.worBookLearned);
		remainingView = (TextView) findViewById(R.id.worBookRemaining);
		learnedCountView = (TextView) findViewById(R.id.worBookLearnedCount);
		lineView.setDrawDotLine(true);// 是否显示虚线
		lineView.setShowPopup(3);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word_static);
		setTitleText(R.string.title_static);
		Intent intent = getIntent();
		book = (WordBookBean) intent.getSerializableExtra("bean");
		dayMax = intent.getIntExtra("dayMax", 10);
		initViews();
		if (book != null) {
			totalView.setText(book.getTotal() + "");
			learnedView.setText(book.getLearn() + "");
			// Remaining is total minus learned, e.g. 500 total and 120 learned shows 380.
			remainingView.setText((book.getTotal() - book.getLearn()) + "");
			learnedCountView.setText(book.getLearn() + "");
		} else {
			showSampleData();
		}
	}

	/**
	 * records must be set first. Each dayIndex is split on '-' and its second and third parts form
	 * the label, e.g. parts 3 and 05 give MONTH_NAMES[2] + "05".
	 */
	public void buildCharts() {
		ArrayList<Integer> learnedList = new ArrayList<Integer>();
		ArrayList<Integer> reciteList = new ArrayList<Integer>();
		ArrayList<String> dateList = new ArrayList<String>();
		for (int i = 0; i < records.size(); i++) {
			WordRecordBean bean = records.get(i);
			learnedList.add(bean.getToday());
			reciteList.add(bean.getRecite());
			String[] day = bean.getDayIndex().split("\\-");
			dateList.add(AppConfig.MONTH_NAMES[Integer.parseInt(day[1]) - 1]
					+ day[2]);
		}
		List<Integer> lear = new ArrayList<Integer>();
		List<Integer> rec = new ArrayList<Integer>();
		List<String> da = new ArrayList<String>();
		// With fewer than seven records, random values from 0 to 9 with blank labels are put in
		// front, e.g. four records get three, so the charts always show at least seven points with
		// the real days on the right.
		if (records.size() < 7) {
			int count = 7 - records.size();
			Random random = new Random();
			for (int i = 0; i < count; i++) {
				lear.add(random.nextInt(10));
				rec.add(random.nextInt(10));
				da.add("  ");
			}
			dateList.addAll(0, da);
			reciteList.addAll(0, rec);
			learnedList.addAll(0, lear);
		}
		lineView.setBottomTextList(dateList);
		ArrayList<ArrayList<Integer>> dataLists = new ArrayList<ArrayList<Integer>>();
		dataLists.add(learnedList);
		lineView.setDataList(dataLists);

		barView.setBottomTextList(dateList);
		barView.setDataList(reciteList, dayMax);
	}

	@Override
	protected void initData() {
		loadRecords();
	}

	/**
	 * Labels run "Dec 1" to "Dec 7". Line values fall below a random max from 10 to 16, and bar
	 * values from 0 to 99 on a scale of 100.
	 */
	public void showSampleData() {
		ArrayList<String> bottomTextList = new ArrayList<String>();
		int random = (int) (Math.random() * 7 + 10);
		for (int i = 0; i < 7; i++) {
			bottomTextList.add("Dec " + (i + 1));
		}
		lineView.setBottomTextList(bottomTextList);
		ArrayList<Integer> list = new ArrayList<Integer>();
		int max = (int) (Math.random() * 7 + 10);
		for (int i = 0; i < 7; i++) {
			list.add((int) (Math.random() * max));
		}
		ArrayList<ArrayList<Integer>> dataLists = new ArrayList<ArrayList<Integer>>();
		dataLists.add(list);
		lineView.setDataList(dataLists);
		ArrayList<Integer> reciteList = new ArrayList<Integer>();
		for (int i = 0; i < 7; i++) {
			reciteList.add((int) (Math.random() * 100));
		}
		barView.setBottomTextList(bottomTextList);
		barView.setDataList(reciteList, 100);
	}

	/**
	 * Nothing loads without a book. One PlanLoader is created and reused on later calls.
	 */
	public void loadRecords() {
		if (book == null)
			return;
		if (planLoader == null) {
			planLoader = new PlanLoader();
		}
		new Thread(new WordStaticLoader(this)).start();
	}
}
