/*
 * Shows a list screen of exam material: a titled layout with a ListView whose adapter and
 * item-click handler are both built from this activity. The menu entries are built in buildMenu
 * before those two are attached, so menuList is already set when they receive the activity.
 */
package com.ixtenia.ncenglish.exam;

import android.os.Bundle;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class ExamIndex extends BaseActivity {
	private PayChannelRouter adapter;
	private ListView listView;
	List<MenuBean> menuList;

	/**
	 * Returns a new list of three entries in display order, each pairing a Chinese label with a
	 * drawable resource id stored through setClassId.
	 */
	public List<MenuBean> buildMenu() {
		List<MenuBean> menuBeans = new ArrayList<MenuBean>();
		MenuBean bean = new MenuBean();

		bean = new MenuBean();
		bean.setZh("选词填空");
		bean.setClassId(R.drawable.abstract_test);
		menuBeans.add(bean);

		bean = new MenuBean();
		bean.setZh("信息匹配");
		bean.setClassId(R.drawable.abstract_detailed);
		menuBeans.add(bean);

		bean = new MenuBean();
		bean.setZh("仔细阅读");
		bean.setClassId(R.drawable.abstract_last);
		menuBeans.add(bean);

		return menuBeans;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_index);
		initTitle("考试资料", true);
		listView = (ListView) findViewById(R.id.activity_listview);
		menuList = buildMenu();
		adapter = new PayChannelRouter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PayResultHandler(this));
	}

}
