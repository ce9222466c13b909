/*
 * Exam dashboard that binds four statistic text views, a grid of menu items and a countdown in
 * days to a fixed exam date. onCreate builds the four menu entries first, then fills the
 * countdown, then attaches the grid adapter and the click handlers, each of which receives this
 * activity.
 */
package com.ixtenia.ncenglish.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.MenuBean;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ExamMain extends BaseActivity implements View.OnClickListener
{
	private TextView daysLeftView;
	private TextView examDateView;
	private GridView gridView;
	List<MenuBean> menuList;
	private TextView listenView;
	private TextView readView;
	private TextView writeView;
	private TextView vocabView;

	/**
	 * Replaces menuList with four entries, each a label, a format string with one %s placeholder
	 * for a count, and a background drawable id; the reading and writing entries share the same
	 * drawable.
	 */
	public void buildMenuItems()
	{
		menuList = new ArrayList<MenuBean>();
		MenuBean bean = null;

		bean = new MenuBean();
		bean.setZh("听力");
		bean.setPicName("已听%s篇");
		bean.setClassId(R.drawable.bg_listen);
		menuList.add(bean);

		bean = new MenuBean();
		bean.setZh("阅读");
		bean.setPicName("已读%s篇");
		bean.setClassId(R.drawable.bg_reading);
		menuList.add(bean);

		bean = new MenuBean();
		bean.setZh("词汇");
		bean.setPicName("已背%s个");
		bean.setClassId(R.drawable.bg_words);
		menuList.add(bean);

		bean = new MenuBean();
		bean.setZh("写作");
		bean.setPicName("已练%s篇");
		bean.setClassId(R.drawable.bg_reading);
		menuList.add(bean);
	}

	@Override
	protected void initData()
	{

	}

	@Override
	public void onClick(View v)
	{
		v.getId();
	}

	/** 初次装载 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam);
		CommonUtils.setupRootView(findViewById(R.id.activity_root));

		// Views are looked up only after setContentView, because findViewById finds nothing before
		// the layout is inflated.
		gridView = (GridView) findViewById(R.id.activity_gridview);
		daysLeftView = (TextView) findViewById(R.id.exam_daysleft);
		examDateView = (TextView) findViewById(R.id.exam_when);
		listenView = (TextView) findViewById(R.id.exam_total_listen_num);
		readView = (TextView) findViewById(R.id.exam_total_read_num);
		vocabView = (TextView) findViewById(R.id.exam_total_words_num);
		writeView = (TextView) findViewById(R.id.exam_total_write_num);

		buildMenuItems();

		// Only year, month and day are overwritten, so the target keeps the current time of day
		// and the two dates passed to daysBetween differ by whole days apart from a few
		// milliseconds.
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		calendar.set(Calendar.YEAR, 2017);
		calendar.set(Calendar.MONTH, Calendar.JUNE);
		calendar.set(Calendar.DAY_OF_MONTH, 18);
		// 设置剩余天数
		daysLeftView.setText(String.valueOf(CommonUtils.daysBetween(
				Calendar.getInstance(Locale.getDefault()).getTime(), calendar.getTime())));
		examDateView.setText("距离2017-06-18四级考试");

		gridView.setAdapter(new ExamGridAdapter(this));
		gridView.setOnItemClickListener(new MusicPlayer(this));

		findViewById(R.id.exam_words).setOnClickListener(new MusicPlayerStub(this));
		findViewById(R.id.exam_shortcut).setOnClickListener(new ExamShortcutListener(this));
	}
}
