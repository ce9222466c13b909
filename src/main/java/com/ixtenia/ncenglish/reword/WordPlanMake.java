/*
 * Lets the user choose either a daily word count or an end date for the given book, and turns that
 * choice into a learning plan. Both dialogs share dailyNewCount, dailyReviewCount, dailyMinutes
 * and totalDays. The count dialog derives days from words per day, and the date dialog derives
 * words per day from days. Each redraws the summary views of the dialog that inflated them.
 * buildLearnInfo packs the latest values into a JSON-style string on the book, publishes the book
 * through WordPlan.selectedBean and finishes.
 */
package com.ixtenia.ncenglish.reword;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ViewUtil;
import com.ixtenia.ncenglish.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class WordPlanMake extends BaseActivity implements OnClickListener {

	private String catalog;
	/**
	 * Read from the "bean" extra; it must be present, because onCreate reads its name and total
	 * straight away, and it is the object handed back to WordPlan.
	 */
	private WordBookBean book;
	/**
	 * summaryView and detailView point at the views of whichever dialog was inflated last, so the
	 * two update methods work only after a dialog has set them.
	 */
	private TextView summaryView, detailView, bookTitleView;
	private RelativeLayout countLayout, dateLayout;
	// selecteds
	int endYear, endMonth, endDay;
	/**
	 * Results of the most recent count or date calculation; buildLearnInfo writes whatever values
	 * the last update left here.
	 */
	private int dailyNewCount, dailyReviewCount, dailyMinutes, totalDays;
	// options
	private List<String> countOptions;
	/**
	 * selectedIndex holds the wheel position with this offset added; showCountDialog subtracts the
	 * field, but updateCountSummary subtracts a literal 2, so the field must stay 2.
	 */
	private int defaultOffset = 2;
	int selectedIndex = 2;

	public void initViews() {
		bookTitleView = (TextView) findViewById(R.id.word_book_title);
		countLayout = (RelativeLayout) findViewById(R.id.word_count_layout);
		dateLayout = (RelativeLayout) findViewById(R.id.word_end_date_layout);
		ViewUtil.setShapeBackground(dateLayout, "#FF7E37", false);
		ViewUtil.setItemBackground(countLayout);
		countLayout.setOnClickListener(this);
		dateLayout.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word_plan_make);
		Intent intent = getIntent();
		book = (WordBookBean) intent.getSerializableExtra("bean");
		catalog = intent.getStringExtra("catalog");
		setTitleRes(R.string.word_plan_make);
		initViews();
		bookTitleView.setText(book.getName() + "(" + book.getTotal() + "词)");
	}

	@Override
	protected void loadData() {
		initData();
	}

	public void buildLearnInfo(int recite_type) {
		WordSelectDb.exitFlag = true;
		// set() zeroes the hour, minute and second of today but leaves the milliseconds; adding
		// totalDays then gives the end stamp stored under "ed".
		Calendar calendar = GregorianCalendar.getInstance(Locale.getDefault());
		calendar.set(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0,
				0);
		calendar.add(Calendar.DATE, totalDays);
		// Each key is followed by the value appended with it: numbers as plain digits, catalog as
		// its raw unquoted text, and "wc" closes the object without a trailing comma.
		StringBuffer sb = new StringBuffer();
		sb.append("{\"rt\":").append(recite_type).append(",");
		sb.append("\"fa\":").append(catalog).append(",");
		sb.append("\"dc\":").append(dailyNewCount).append(",");
		sb.append("\"rc\":").append(dailyReviewCount).append(",");
		sb.append("\"tc\":").append(dailyMinutes).append(",");
		sb.append("\"dy\":").append(totalDays).append(",");
		sb.append("\"ed\":").append(calendar.getTimeInMillis()).append(",");
		sb.append("\"wc\":").append(book.getTotal());
		sb.append("}");
		book.setLearnInfo(sb.toString());
		// Publishing the book and finishing returns control to WordPlan, whose onResume sees the
		// non-null bean and reloads.
		WordPlan.selectedBean = book;
		finish();
	}

	public void showCountDialog() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.layout_word_plan_count, null);
		WheelView wv = (WheelView) view.findViewById(R.id.wheel_count);
		summaryView = (TextView) view.findViewById(R.id.last_summary_info);
		detailView = (TextView) view.findViewById(R.id.last_detail_info);
		summaryView.setVisibility(View.VISIBLE);
		detailView.setVisibility(View.VISIBLE);
		// The wheel gets the offset and the unpadded position; the default selectedIndex of 11
		// becomes position 9, the "50" entry.
		wv.setOffset(defaultOffset);
		wv.setItems(countOptions);
		wv.setSeletion(selectedIndex - defaultOffset);
		wv.setOnWheelViewListener(new CountWheelListener(this));
		// fill in the summary for the initial selection
		updateCountSummary();
		new AlertDialog.Builder(this)
				.setTitle("每日学习数量")
				.setView(view)
				.setPositiveButton(R.string.ok, new CountConfirmListener(this))
				.setNegativeButton(android.R.string.cancel,
						new CountCancelListener(this)).create().show();
	}

	/**
	 * 目标日期
	 **/
	@TargetApi(11)
	public void showDatePicker() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.layout_word_plan_date, null);
		DatePicker picker = (DatePicker) view.findViewById(R.id.date_picker);
		summaryView = (TextView) view.findViewById(R.id.last_summary_info);
		detailView = (TextView) view.findViewById(R.id.last_detail_info);
		// The range from today at midnight to one year later is applied only on Honeycomb or
		// newer, where setMinDate and setMaxDate exist.
		if (CommonUtils.isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
			Calendar minDate = GregorianCalendar.getInstance(Locale
					.getDefault());
			minDate.set(minDate.get(Calendar.YEAR),
					minDate.get(Calendar.MONTH),
					minDate.get(Calendar.DATE), 0, 0, 0);
			Calendar maxDate = GregorianCalendar.getInstance(Locale
					.getDefault());
			maxDate.set(maxDate.get(Calendar.YEAR),
					maxDate.get(Calendar.MONTH),
					maxDate.get(Calendar.DATE), 0, 0, 0);
			maxDate.add(Calendar.YEAR, 1);
			picker.setMinDate(minDate.getTimeInMillis());
			picker.setMaxDate(maxDate.getTimeInMillis());
		}
		picker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		// DatePicker months are zero-based, like Calendar.MONTH, so endMonth is passed unchanged.
		picker.init(endYear, endMonth, endDay, new EndDateChangedListener(this));
		// fill in the summary for the initial date
		updateDateSummary();
		new AlertDialog.Builder(this)
				.setTitle("截止时间")
				.setView(view)
				.setPositiveButton(R.string.ok, new DateConfirmListener(this))
				.setNegativeButton(android.R.string.cancel,
						new DateCancelListener(this)).create().show();
	}

	public void initData() {
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		calendar.add(Calendar.MONTH, 2);// defaults to two months later
		endYear = calendar.get(Calendar.YEAR);
		endMonth = calendar.get(Calendar.MONTH);
		endDay = calendar.get(Calendar.DATE);
		selectedIndex = defaultOffset + 9; // defaults to 50 words
		countOptions = new ArrayList<String>();
		// The list has 14 fixed values from 5 to 90, then 100 to 600 in steps of 25 (21 values),
		// 35 in all; index 9 holds "50".
		String[] tmpArray = new String[] { "5", "10", "15", "20", "25", "30",
				"35", "40", "45", "50", "60", "70", "80", "90" };
		for (int i = 0; i < tmpArray.length; i++) {
			countOptions.add(tmpArray[i]);
		}
		for (int i = 100; i <= 600; i = i + 25) {
			countOptions.add(i + "");
		}
	}

	public void updateDateSummary() {
		// current keeps the present time of day and only its date is replaced, so the day count
		// runs from now to the chosen date.
		Calendar calendar = GregorianCalendar.getInstance(Locale.getDefault());
		Calendar current = GregorianCalendar.getInstance(Locale.getDefault());
		current.set(endYear, endMonth, endDay);
		totalDays = CommonUtils.daysBetween(calendar.getTime(),
				current.getTime());
		// A past date only shows a toast and returns, keeping the earlier figures and text; a
		// same-day date counts as one day, so the division below never divides by zero.
		if (totalDays < 0) {
			showToast("不能是过去的时间!");
			return;
		} else if (totalDays == 0) {
			totalDays = 1;
		}
		// Integer division drops the remainder: 3000 words over 60 days gives 50 new words, 200
		// reviews and 150 minutes; a book with fewer words than days gives 0 a day.
		dailyNewCount = book.getTotal() / totalDays;
		dailyReviewCount = dailyNewCount * 4;
		dailyMinutes = dailyNewCount * 3;
		String summaryStr = "预计每日学 " + dailyNewCount + " 新词";
		String detailStr = "复习 " + dailyReviewCount + " 个,约耗时 " + dailyMinutes
				+ " 分钟";
		SpannableString spanSummary = new SpannableString(summaryStr);
		// The figure starts after a six-character prefix, so the 51px size and the theme colour
		// cover index 6 up to 6 plus its digit count.
		spanSummary.setSpan(new AbsoluteSizeSpan(51), 6, 6
				+ String.valueOf(dailyNewCount).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanSummary
				.setSpan(new ForegroundColorSpan(getThemeColor(this, 1)), 6,
						6 + String.valueOf(dailyNewCount).length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		summaryView.setText(spanSummary);
		SpannableString spanDetail = new SpannableString(detailStr);
		spanDetail.setSpan(new AbsoluteSizeSpan(51), 3, 3
				+ String.valueOf(dailyReviewCount).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The minutes figure ends three characters before the end of the string, just before the
		// space and the two-character unit, so its span is found by counting back from the length.
		spanDetail
				.setSpan(
						new AbsoluteSizeSpan(51),
						detailStr.length() - 3
								- String.valueOf(dailyMinutes).length(),
						detailStr.length() - 3,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanDetail
				.setSpan(
						new ForegroundColorSpan(getThemeColor(this, 1)),
						3,
						3 + String.valueOf(dailyReviewCount).length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		spanDetail.setSpan(
				new ForegroundColorSpan(getThemeColor(this, 1)),
				detailStr.length() - 3
						- String.valueOf(dailyMinutes).length(),
				detailStr.length() - 3,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		detailView.setText(spanDetail);
	}

	public void updateCountSummary() {
		// The literal 2 removes the wheel offset: the default selectedIndex of 11 reads entry 9,
		// which is 50.
		dailyNewCount = Integer.parseInt(countOptions.get(selectedIndex - 2));
		dailyReviewCount = dailyNewCount * 4;
		dailyMinutes = dailyNewCount * 3;
		// Integer division again: 3000 words at 50 a day gives 60 days, and a daily count larger
		// than the book gives 0 days.
		totalDays = book.getTotal() / dailyNewCount;
		String summaryStr = "预计完成时间 " + totalDays + " 天";
		String detailStr = "每天学习 " + dailyNewCount + " 新词,约复习 "
				+ dailyReviewCount + " \n约耗时 " + dailyMinutes + " 分钟";
		SpannableString spanSummary = new SpannableString(summaryStr);
		spanSummary.setSpan(new AbsoluteSizeSpan(51), 7, 7
				+ String.valueOf(totalDays).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanSummary
				.setSpan(new ForegroundColorSpan(getThemeColor(this, 1)), 7,
						7 + String.valueOf(totalDays).length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		summaryView.setText(spanSummary);
		// offset1 skips the five-character prefix, the new-word digits and the eight characters
		// before the review figure; offset2 also skips the review digits and six more characters.
		// For 50, 200 and 150 this gives 15 and 24.
		int offset1 = 5 + String.valueOf(dailyNewCount).length() + 8;
		int offset2 = 5 + String.valueOf(dailyNewCount).length() + 8
				+ String.valueOf(dailyReviewCount).length() + 6;
		SpannableString spanDetail = new SpannableString(detailStr);
		spanDetail.setSpan(new AbsoluteSizeSpan(51), 5, 5
				+ String.valueOf(dailyNewCount).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanDetail.setSpan(new AbsoluteSizeSpan(51), offset1, offset1
				+ String.valueOf(dailyReviewCount).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanDetail.setSpan(new AbsoluteSizeSpan(51), offset2, offset2
				+ String.valueOf(dailyMinutes).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanDetail
				.setSpan(new ForegroundColorSpan(getThemeColor(this, 1)), 5,
						5 + String.valueOf(dailyNewCount).length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		spanDetail
				.setSpan(new ForegroundColorSpan(getThemeColor(this, 1)), offset1,
						offset1 + String.valueOf(dailyReviewCount).length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		spanDetail
				.setSpan(new ForegroundColorSpan(getThemeColor(this, 1)), offset2,
						offset2 + String.valueOf(dailyMinutes).length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		detailView.setText(spanDetail);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.word_count_layout:
			showCountDialog();
			break;
		case R.id.word_end_date_layout:
			showDatePicker();
			break;
		default:
			break;
		}
	}

}
