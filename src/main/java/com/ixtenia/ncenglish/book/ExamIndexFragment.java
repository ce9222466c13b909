/*
 * Builds the question list for one section of one exam paper. From the paper's testTime and the
 * section position it picks a set of question labels and a section letter. It then turns each
 * label into a start and end question number. The resulting ExamIndexBean list and the label array
 * are read by ExamIndexAdapter, which draws the rows, and by ExamIndexItemClickListener, which
 * passes the beans on. Arguments from newInstance are read in onCreate, before setupList runs.
 */
package com.ixtenia.ncenglish.book;

import android.os.Bundle;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseImageFragment;
import com.ixtenia.ncenglish.bean.ExamIndexBean;

import java.util.ArrayList;
import java.util.List;

public class ExamIndexFragment extends BaseImageFragment {
	/**
	 * Each array is one section's rows. A label holds one question number or a range joined by
	 * "-", which setupList parses.
	 */
	private String[] firstSetLabels = new String[] { "第1题", "第2题", "第3题", "第4题",
			"第5题", "第6题", "第7题", "第8题" };
	private String[] secondSetLabels = new String[] { "第9-11题", "第12-15题" };
	private String[] thirdSetLabels = new String[] { "第16-19题", "第20-22题",
			"第23-25题" };
	private String[] fourthSetLabels = new String[] { "第26-35题" };
	private String[] firstYearLabels = new String[] { "第11题", "第12题", "第13题",
			"第14题", "第15题", "第16题", "第17题", "第18题" };
	private String[] secondYearLabels = new String[] { "第19-21题", "第22-25题" };
	private String[] thirdYearLabels = new String[] { "第26-29题", "第30-32题",
			"第33-35题" };
	private String[] fourthYearLabels = new String[] { "第36-46题" };
	private String[] oldSetLabels = new String[] { "第1题", "第2题", "第3题", "第4题",
			"第5题", "第6题", "第7题", "第8题", "第9题", "第10题" };
	private String[] oldSetSecondLabels = new String[] { "第11-13题", "第14-17题",
			"第18-20题" };
	private String[] oldSetThirdLabels = new String[] { "第36-46题" };
	private String[] midYearLabels = new String[] { "第9-12题", "第13-15题" };
	private String[] lateYearLabels = new String[] { "第16-18题", "第19-21题",
			"第22-25题" };
	private String[] earlyYearLabels = new String[] { "第1题", "第2题", "第3题", "第4题",
			"第5题", "第6题", "第7题", "第8题" };
	private String[] lastYearLabels = new String[] { "第16-18题", "第19-21题",
			"第22-25题" };
	/**
	 * Section index from the arguments. 0 to 2 pick their own label sets, and most branches treat
	 * any larger value as the last section.
	 */
	private int position = 0;
	/**
	 * Section letter copied into every bean: "a" for positions 0 and 1, "b" for 2 and "c" beyond,
	 * except for "200606", where 0, 1 and 2 map to a, b and c.
	 */
	private String numPlace;
	private String testTime;
	String bookName;

	int bookIndex = 0;
	String[] currentLabels = null;
	List<ExamIndexBean> indexBeans;
	private ListView listView = null;

	public static ExamIndexFragment newInstance(int bookIndex, int pos,
			String testTime, String bookName) {
		ExamIndexFragment fragment = new ExamIndexFragment();
		Bundle args = new Bundle();
		args.putInt("bookIndex", bookIndex);
		args.putInt("position", pos);
		args.putString("testTime", testTime);
		args.putString("bookName", bookName);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_file_list;
	}

	@Override
	protected void onUserVisible() {
		// NO OP
	}

	@Override
	protected void onUserInvisible() {
		// NO OP
	}

	@Override
	protected void onPageDestroy() {
		// NO OP
	}

	@Override
	protected void initData() {
		setupList();
	}

	/**
	 * Branch order matters. The "2015" and "2014" prefixes are tested first, then a group of older
	 * papers that also includes "201306" and "200612" by exact match, then "200606". Any other
	 * paper, such as "2013122", uses the default sets.
	 */
	public void setupList() {
		if (testTime.startsWith("2015")) {
			if (position == 0) {
				numPlace = "a";
				currentLabels = firstSetLabels;
			} else if (position == 1) {
				numPlace = "a";
				currentLabels = midYearLabels;
			} else if (position == 2) {
				numPlace = "b";
				currentLabels = lateYearLabels;
			} else {
				numPlace = "c";
				currentLabels = fourthSetLabels;
			}
		} else if (testTime.startsWith("2014")) {
			if (position == 0) {
				numPlace = "a";
				currentLabels = earlyYearLabels;
			} else if (position == 1) {
				numPlace = "a";
				currentLabels = secondSetLabels;
			} else if (position == 2) {
				numPlace = "b";
				currentLabels = lastYearLabels;
			} else {
				numPlace = "c";
				currentLabels = fourthSetLabels;
			}
		} else if (testTime.startsWith("2012") || testTime.startsWith("2011")
				|| testTime.startsWith("2010") || testTime.startsWith("2009")
				|| testTime.startsWith("2008") || testTime.startsWith("2007")
				|| testTime.equals("201306") || testTime.equals("200612")) {
			if (position == 0) {
				numPlace = "a";
				currentLabels = firstYearLabels;
			} else if (position == 1) {
				numPlace = "a";
				currentLabels = secondYearLabels;
			} else if (position == 2) {
				numPlace = "b";
				currentLabels = thirdYearLabels;
			} else {
				numPlace = "c";
				currentLabels = fourthYearLabels;
			}
		} else if (testTime.equals("200606")) {
			if (position == 0) {
				numPlace = "a";
				currentLabels = oldSetLabels;
			} else if (position == 1) {
				numPlace = "b";
				currentLabels = oldSetSecondLabels;
			} else if (position == 2) {
				numPlace = "c";
				currentLabels = oldSetThirdLabels;
			}
		} else {
			if (position == 0) {
				numPlace = "a";
				currentLabels = firstSetLabels;
			} else if (position == 1) {
				numPlace = "a";
				currentLabels = secondSetLabels;
			} else if (position == 2) {
				numPlace = "b";
				currentLabels = thirdSetLabels;
			} else {
				numPlace = "c";
				currentLabels = fourthSetLabels;
			}
		}
		// 化简label，获得题目编号list
		indexBeans = new ArrayList<ExamIndexBean>();
		// Example: "第9-11题" loses 第 and 题 to become "9-11", which splits into start "9" and end
		// "11"; "第3题" becomes "3" for both start and end.
		for (int i = 0; i < currentLabels.length; i++) {
			ExamIndexBean indexBean = new ExamIndexBean();
			String label = currentLabels[i];
			String startNumberString = "";
			String endNumberString = "";
			label = label.replace("第", "");
			label = label.replace("题", "");
			if (label.contains("-")) {
				// Spaces are stripped before and after splitting, so "9 - 11" parses the same as
				// "9-11".
				String[] numbers = label.replace(" ", "").trim().split("\\-");
				startNumberString = numbers[0].replace(" ", "").trim();
				endNumberString = numbers[1].replace(" ", "").trim();
			} else {
				startNumberString = label.replace(" ", "").trim();
				endNumberString = label.replace(" ", "").trim();
			}
			// Every bean carries the same paper, book and section letter; only the numbers differ.
			indexBean.setTestTime(testTime);
			indexBean.setNumberStart(startNumberString);
			indexBean.setNumberEnd(endNumberString);
			indexBean.setBookId(bookIndex);
			indexBean.setNumPlace(numPlace);
			indexBeans.add(indexBean);
		}
		// The adapter and click listener are attached only after currentLabels and indexBeans are
		// filled, since both read them.
		listView = (ListView) getView().findViewById(R.id.test_list);
		listView.setAdapter(new ExamIndexAdapter(this));
		listView.setOnItemClickListener(new ExamIndexItemClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires the bundle from newInstance. testTime must be non-null because setupList calls
		// startsWith on it.
		bookIndex = getArguments().getInt("bookIndex");
		position = getArguments().getInt("position");
		testTime = getArguments().getString("testTime");
		bookName = getArguments().getString("bookName");
	}

}
