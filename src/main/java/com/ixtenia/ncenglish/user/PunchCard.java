/*
 * Daily sign-in calendar backed by PunchBean records on Bmob. onCreate builds the calendar and
 * month navigation and attaches listeners. initViewsAndEvents loads the saved user and counts that
 * user's sign-ins. signIn saves one record for a given date, and loadMonthRecords fetches one
 * month's records. The listener classes and PunchCardHandler pass results back through the
 * package-visible fields such as monthPunches, signedCount and totalDaysText.
 */
package com.ixtenia.ncenglish.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.bean.PunchBean;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.widget.KCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("HandlerLeak") public class PunchCard extends ThemedActivity {

	private MyUser currentUser;

	/**
	 * allPunches starts as null; only monthPunches is created as an empty list.
	 */
	List<PunchBean> allPunches, monthPunches = new ArrayList<PunchBean>();
	KCalendar calendar = null;

	/**
	 * Total sign-ins for the user, reset to 0 when nobody is logged in.
	 */
	int signedCount = 0;

	/**
	 * Gives today's date in yyyy-MM-dd form for isToday. The selected date must use exactly that
	 * form to compare equal.
	 */
	private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd",
			Locale.CHINA);

	private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM",
			Locale.CHINA);

	/**
	 * Counts the PunchBean records whose userId equals the current user's object id, and the count
	 * arrives in PunchCountListener. With no user, it shows 0 and sends no request. Exceptions are
	 * ignored, so a failed request leaves the displayed count as it was.
	 */
	private void querySignCount() {
		try {
			if (currentUser == null) {
				signedCount = 0;
				totalDaysText.setText("0");
				return;
			}
			BmobQuery<PunchBean> punchBeans = new BmobQuery<PunchBean>();
			punchBeans.addWhereEqualTo("userId", currentUser.getObjectId());
			punchBeans.count(this, PunchBean.class, new PunchCountListener(
					this));
		} catch (Exception e) {
		}
	}

	final void signIn(String date) {
		try {
			if (currentUser == null) {
				startActivity(new Intent(PunchCard.this, LoginActivity.class));
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				showToast("请先登录再签到!");
				return;
			}

			// The date must be year-month-day separated by dashes, and the first two parts become
			// the year and month that loadMonthRecords filters on. A date without a dash makes
			// arr[1] throw, and the catch ends the call without saving.
			String[] arr = date.split("\\-");

			PunchBean bean = new PunchBean();
			bean.setUserId(currentUser.getObjectId());
			bean.setTime(System.currentTimeMillis());
			// The date key joins the user id and the date, so the same user signing the same day
			// twice produces the same key.
			bean.setDate(currentUser.getObjectId() + "-" + date);
			bean.setYear(Integer.parseInt(arr[0].trim()));
			bean.setMonth(Integer.parseInt(arr[1].trim()));

			bean.save(this, new PunchInSaveListener(this));
		} catch (Exception e) {
		}

	}

	TextView monthTitle, totalDaysText;

	private RelativeLayout prevMonthButton, nextMonthButton;

	public void initViews() {
		totalDaysText = (TextView) this.findViewById(R.id.sign_days);
		calendar = (KCalendar) this.findViewById(R.id.main_calendar);
		monthTitle = (TextView) findViewById(R.id.title_month);
		prevMonthButton = (RelativeLayout) findViewById(R.id.kprev);
		nextMonthButton = (RelativeLayout) findViewById(R.id.knext);

		monthTitle.setText(calendar.getCalendarYear() + "年"
				+ calendar.getCalendarMonth() + "月");

		prevMonthButton.setOnClickListener(new PunchCardPrevMonthClickListener(
				this));

		nextMonthButton.setOnClickListener(new PunchCardNextMonthClickListener(
				this));

		// 监听所选中的日期
		calendar.setOnCalendarClickListener(new PunchCardCalendarClickListener(
				this));

		// 监听当前月份
		calendar.setOnCalendarDateChangedListener(new PunchCardDateChangedListener(this));
		totalDaysText.setText("0");
	}

	// 判断选中的月份是否为过去的月份
	public boolean isPastMonth(int year, int month) {
		// Years before 2015 and months below 1 are never past. Otherwise, the month is parsed as
		// its first day at midnight and compared with now. As a result, the current month also
		// counts as past once it has begun.
		if (year < 2015 || month < 1)
			return false;

		Date selMonthDate;
		try {
			selMonthDate = monthFormat.parse(year + "-" + month);
			return selMonthDate.before(new Date());
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
	}

	public boolean isToday(String selectDate) {
		try {
			String date = dayFormat.format(new Date());
			if (selectDate.equals(date)) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public void loadMonthRecords(int year, int month) {
		BmobQuery<PunchBean> punchBUB = new BmobQuery<PunchBean>();

		if (currentUser == null) {
			return;
		}
		// Returns the newest records first, capped at 31, which is one per day of the longest
		// month.
		punchBUB.order("-createdAt");
		punchBUB.addWhereEqualTo("userId", currentUser.getObjectId());
		punchBUB.addWhereEqualTo("year", year);
		punchBUB.addWhereEqualTo("month", month);
		punchBUB.setLimit(31);
		punchBUB.findObjects(this, new PunchCardQueryListener(this));
	}

	/**
	 * Created with this activity so that results posted from the listeners can update the screen.
	 */
	Handler handler = new PunchCardHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.penchcard_home);
		initTitleBar(R.string.s_user_title_sign);

		initViews();

		btnRight.setImageResource(R.drawable.user_right_btn);

		btnRight.setOnClickListener(new PunchCardEmptyClickListener(this));
	}

	@Override
	protected void initViewsAndEvents() {
		currentUser = ImageFileHelper.loadUserFromPrefs();
		querySignCount();
	}



}
