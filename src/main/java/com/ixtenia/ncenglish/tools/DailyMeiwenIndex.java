/*
 * Activity listing saved articles with a toggle for deletion. onCreate sets the layout and wires
 * the views. loadData then shows the loading state and runs DailyMeiwenLoadRunnable on a new
 * thread. deleteSelected removes rows marked in selectedMap from the meiwen table and keeps the
 * rest.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.GrammarDatabaseActivity;
import com.ixtenia.ncenglish.bean.MeiwenBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DailyMeiwenIndex extends GrammarDatabaseActivity {

	private ListView listView = null;
 
	EmptyLayout emptyLayout;
	List<MeiwenBean> meiwenList;
	LocalDbDao db; 
	boolean editMode = false;
	MeiwenIndexAdapter adapter = null;
	Map<Integer, Boolean> selectedMap;
	Handler handler2 = new MeiwenIndexHandler(this);
 

	/**
	 * Walks meiwenList by index, deleting each row whose selectedMap entry is true and copying the
	 * others into a new list that replaces it. Every index needs an entry, since a missing Boolean
	 * cannot unbox.
	 */
	public void deleteSelected() {

		List<MeiwenBean> tempList = new ArrayList<MeiwenBean>();
		try {
			db = new LocalDbDao();
			for (int i = 0; i < meiwenList.size(); i++) {
				boolean isSelect = false;
				if (selectedMap != null && selectedMap.get(i)) {
					isSelect = true;
				} if (isSelect) {
					db.deleteById("meiwen",meiwenList.get(i).getId());
				} else {
					tempList.add(meiwenList.get(i));

				}
			}
		} catch (Exception e) {
		} meiwenList = tempList;
		// An emptied list goes to handler message 2 instead of the adapter.
		if (meiwenList == null || meiwenList.size() < 1) {
			handler2.sendEmptyMessage(2);
		} else {
			adapter.notifyDataSetChanged();
		}

	}

	public void initViews() {
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		listView = (ListView) findViewById(R.id.list_view);
		emptyLayout.setInfoView(listView);

		db = new LocalDbDao();
		adapter = new MeiwenIndexAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MeiwenItemClickListener(this));
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.note_edit_delete);
		btnRight.setOnClickListener(new DailyMeiwenToggleClickListener(this));

	}

	public void loadData() {
		emptyLayout.showLoading();
		new Thread(new DailyMeiwenLoadRunnable(this)).start();

	}  

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_vocabulary);
		initTitleBar("美文收藏");

		// initViews must come first, because loadData uses the emptyLayout that it sets.
		initViews();
		loadData();
	}

}
