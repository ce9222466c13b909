/*
 * Activity that shows reciting statistics for the word book passed in the "bean" extra. onCreate
 * fills the count fields from the book. loadRecords then runs WordStaticLoader on a new thread
 * with a WordDao, and showRecordCharts turns the records field into a line chart of daily counts
 * and a bar chart of recite counts. Without a book it draws random sample charts and loads
 * nothing.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordRecordBean;
import com.ixtenia.ncenglish.data.WordDao;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.widget.BarView;
import com.ixtenia.ncenglish.widget.LineView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WordStatic extends ThemedActivity {
	/**
	 * Created on first use in loadRecords, and only when there is a book.
	 */
	WordDao dataHelper = null;
	WordBookBean book;
	private TextView totalCountView, learnedCountView, remainingCountView, todayLearnedView;
	/**
	 * Daily records read by showRecordCharts; they must be non-null before that runs, or the size
	 * check throws.
	 */
	List<WordRecordBean> records = null;
	private LineView lineChart;
	private BarView barChart;
	Handler handler = new WordStaticHandler(this);

	/**
	 * Comes from the "dayMax" extra, with 10 as the default, and goes to the bar chart along with
	 * the recite counts.
	 */
	private int dayMax = 0;

	/**
	 * Needs setContentView to have run first, as onCreate arranges, since every later view access
	 * goes through these fields.
	 */
	public void bindViews() {
		lineChart = (LineView) findViewById(R.id.line_chart);
		barChart = (BarView) findViewById(R.id.read_bar_chart);
		totalCountView = (TextView) findViewById(R.id.words_count);
		learnedCountView = (TextView) findViewById(R.id.words_learn_count);
		remainingCountView = (TextView) findViewById(R.id.words_remaining_count);
		todayLearnedView = (TextView) findViewById(R.id.daily_learned_count);
		lineChart.setDrawDotLine(true);
		lineChart.setShowPopup(3);
	}

	/**
	 * Builds one label and two values per record: today's count goes to the line chart and the
	 * recite count to the bar chart, both under the same labels.
	 */
	public void showRecordCharts() {
		ArrayList<String> LabelList = new ArrayList<String>();
		ArrayList<Integer> EnList = new ArrayList<Integer>();
		ArrayList<Integer> CnList = new ArrayList<Integer>();
		for (int i = 0; i < records.size(); i++) {
			WordRecordBean record = records.get(i);
			CnList.add(record.getToday());
			EnList.add(record.getRecite());
			// The day index is split on "-", and its second and third parts become the month and
			// day. For example, a month part "3" and a day part "05" give monthNames[2] followed
			// by "05". A month part that is not a number throws NumberFormatException.
			String[] labels = record.getDayIndex().split("\\-");
			LabelList.add(AppConfig.monthNames[Integer.parseInt(labels[1]) - 1] + "" + labels[2]);
		}
		ArrayList<String> testLabelList = new ArrayList<String>();
		ArrayList<Integer> testEnList = new ArrayList<Integer>();
		ArrayList<Integer> testCnList = new ArrayList<Integer>();
		// Pad to seven days with random placeholder entries
		if (records.size() < 7) {
			// For example, 4 records give 3 placeholders; these are inserted at index 0 in every
			// list, so the real days keep the right-hand end of the axis and stay aligned with
			// their labels.
			int test = 7 - records.size();
			Random rand = new Random();
			for (int i = 0; i < test; i++) {
				testCnList.add(rand.nextInt(10));
				testEnList.add(rand.nextInt(10));
				testLabelList.add("Test");
			}
			LabelList.addAll(0, testLabelList);
			EnList.addAll(0, testEnList);
			CnList.addAll(0, testCnList);
		}
		lineChart.setBottomTextList(LabelList);
		ArrayList<ArrayList<Integer>> dataLists = new ArrayList<ArrayList<Integer>>();
		dataLists.add(CnList);
		lineChart.setDataList(dataLists);
		barChart.setBottomTextList(LabelList);
		barChart.setDataList(EnList, dayMax);
	}

	/**
	 * Fills both charts with seven labels, "Dec 1" to "Dec 7". Line values run from 0 to one below
	 * a random cap of 10 to 16; bar values run from 0 to 99 and are drawn against a maximum of
	 * 100.
	 */
	public void showSampleCharts() {
		int CnValue = (int) (10 + Math.random() * 7);
		ArrayList<String> al = new ArrayList<String>();
		for (int i = 0; i < 7; i++) {
			al.add("Dec " + String.valueOf(i + 1));
		}
		lineChart.setBottomTextList(al);
		ArrayList<Integer> arrayList1 = new ArrayList<Integer>();
		CnValue = (int) (10 + Math.random() * 7);
		for (int i = 0; i < 7; i++) {
			int yValue = (int) (Math.random() * CnValue);
			arrayList1.add(yValue);
		}
		ArrayList<ArrayList<Integer>> dataLists = new ArrayList<ArrayList<Integer>>();
		dataLists.add(arrayList1);
		lineChart.setDataList(dataLists);
		ArrayList<Integer> arrayList2 = new ArrayList<Integer>();
		for (int i = 0; i < 7; i++) {
			int yValue = (int) (Math.random() * 100);
			arrayList2.add(yValue);
		}
		barChart.setBottomTextList(al);
		barChart.setDataList(arrayList2, 100);
	}

	/**
	 * Without a book nothing is loaded, so the sample charts drawn in onCreate stay.
	 */
	public void loadRecords() {
		if (book != null) {
			if (dataHelper == null) {
				dataHelper = new WordDao();
			}
			Thread th = new Thread(new WordStaticLoader(this));
			th.start();
		}
	}

	@Override
	protected void initViewsAndEvents() {
		loadRecords();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_chart_layout);
		initTitleBar(R.string.static_word_recite);
		Intent intent = getIntent();
		// The book is read before bindViews, but it is used only after the views are bound.
		book = (WordBookBean) intent.getSerializableExtra("bean");
		dayMax = intent.getIntExtra("dayMax", 10);
		bindViews();
		if (book != null) {
			totalCountView.setText(book.getBookCount() + "");
			learnedCountView.setText(book.getLearn() + "");
			// Remaining is getBookCount2 minus the learned count, so 500 and 120 give 380; the
			// today field shows the same learned total as learnedCountView.
			remainingCountView.setText((book.getBookCount2() - book.getLearn()) + "");
			todayLearnedView.setText(book.getLearn() + "");
		} else {
			showSampleCharts();
		}
	}
}
