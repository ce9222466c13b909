/*
 * Shows locally stored records, either favorites when the "personal" extra is true (the default)
 * or play history otherwise, and deletes the entries the user checks. onCreate sets up the list
 * and title and shows the loading view. Each onResume calls loadRecords, which runs
 * RecordLoadRunnable on a new thread. deleteSelected removes checked rows from "personal_all" or
 * "record_all", keeps the unchecked ones in records, and then either sends message 2 when none
 * remain or refreshes the adapter.
 */
package com.ixtenia.ncenglish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ListView;

import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 听力播放记录和收藏列表
 */
@SuppressLint("HandlerLeak")
public class RecordActivity extends ThemedActivity {

	
	ListView listView = null;
	boolean isSelecting = false;
	RecordListAdapter adapter = null;
	
	/**
	 * Chooses the title and the table that deleteSelected removes rows from.
	 */
	boolean isPersonal = false;
	int resType = 1;
	/**
	 * Positions in records marked for deletion; the keys must match record indexes.
	 */
	SparseBooleanArray checkedItems;
	
	Handler handler = new RecordHandler(this);
	LocalDbDao recordDao;
	List<RecordBean> records;
	EmptyLayout emptyLayout;

	@Override
	protected void initViewsAndEvents() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_record_list);
		Intent intent = getIntent();
		isPersonal = intent.getBooleanExtra("personal", true);
		resType = intent.getIntExtra("resType", 1);
		
		listView = (ListView) this.findViewById(R.id.lv_list);
		emptyLayout = (EmptyLayout) this.findViewById(R.id.error_layout);
		emptyLayout.setInfoView(listView);
		
		if (isPersonal) {
			this.initTitleBar(R.string.title_favorite);
		} else {
			this.initTitleBar(R.string.title_play_lrc);
		}
		
		listView.setOnItemClickListener(new RecordItemClickListener2(this));
		
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.toolbar_menu);
		btnRight.setOnClickListener(new RecordSelectModeClickListener(this));
		
		emptyLayout.showLoading();
	}

	@Override
	public void onDestroy() {		
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Reloads on every resume, so edits made on other screens appear when the user
			// returns.
			loadRecords();
		} catch (Exception e) {
		}
	}

	/**
	 * 加载本地播放记录和收藏列表内容
	 */
	public void loadRecords() {
		if (recordDao == null) {
			recordDao = new LocalDbDao();
		}
		
		new Thread(new RecordLoadRunnable(this)).start();
	} 

	/**
	 * resType 1 to 5 map to labels; any other value gives an empty string.
	 */
	public String getResTypeName() {
		String type = "";
		switch (resType) {
		case 1:
			type = "NCE";
			break;
		case 2:
			type = "TED";
			break;
		case 3:
			type = "VOA";
			break;
		case 4:
			type = "PRO";
			break;
		case 5:
			type = "Music";
			break;

		default:
			break;
		}
		
		return type;
	}
	
	/**
	 * "1" to "4" give volume labels and any other id gives "NCE". The switch on a String throws on
	 * null.
	 */
	public String getVolumeName(String bookid) {
		String volume = "NCE";
		switch (bookid) {
		case "1":
			volume = "一册";
			break;
		case "2":
			volume = "二册";
			break;
		case "3":
			volume = "三册";
			break;
		case "4":
			volume = "四册";
			break;

		default:
			break;
		}
		
		return volume;
	}
	
	/**
	 * For records [A, B, C] with position 1 checked, B's row is deleted and records becomes [A,
	 * C].
	 */
	public void deleteSelected() {
		List<RecordBean> tempList = new ArrayList<RecordBean>();
		int pos = 0;
		
		try {
			if (recordDao == null) {
				recordDao = new LocalDbDao();
			}
			
			for (int i = 0; i < records.size(); i++) {
				pos = i;
				if (checkedItems != null && checkedItems.get(i)) {
					if (isPersonal) {
						recordDao.deleteById("personal_all", records.get(i).getId());
					} else {
						recordDao.deleteById("record_all", records.get(i).getId());
					}
				} else {
					tempList.add(records.get(i));
				}
			}
		} catch (Exception e) {
			// Items from the failed position onward were not deleted and stay in the list.
			for (int j = pos; j < records.size(); j++) {
				tempList.add(records.get(j));
			}
		}
		
		// Marks are cleared so the next selection starts empty; size() counts the stored keys.
		for (int i = 0; i < checkedItems.size(); i++) {
			checkedItems.put(i, false);
		}
		records = tempList;

		if (records == null || records.size() < 1) {
			handler.sendEmptyMessage(2);
		} else {
			adapter.notifyDataSetChanged();
		}
	}
}
