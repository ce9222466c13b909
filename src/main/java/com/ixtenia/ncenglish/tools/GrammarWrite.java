/*
 * Shows a list screen of writing items. onCreate picks the title from the "articalType" extra,
 * wires the list, its adapter and item click, and shows a loading state. It then starts
 * GrammarWriteLoader on a background thread, with handler5 attached to the activity.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.GrammarDatabaseActivity;
import com.ixtenia.ncenglish.bean.GrmmarBean;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.List;

/**
 * 
 * @description 作文界面
 */
public class GrammarWrite extends GrammarDatabaseActivity {
	private ListView listView;
	GrammarWriteAdapter adapter;
	List<GrmmarBean> items;
	Handler handler5 = new GrammarWriteHandler(this);
	EmptyLayout emptyLayout;
	/**
	 * The intent's "articalKey" extra replaces this initial value in onCreate.
	 */
	String articalKey = "写作";

	public void copyFontToStorage() {
		new Thread(new GrammarWriteLoader(this)).start();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_lvwordlist);
		Intent intent = getIntent();
		int articalType = intent.getIntExtra("articalType", 0);
		articalKey = intent.getStringExtra("articalKey");
		// An "articalType" of 0, or no extra at all, gives the translation title; any other value
		// gives the writing title.
		if (articalType == 0) {

			initTitleBar(R.string.word_trans);
		} else {
			initTitleBar(R.string.word_write);
		}
		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		listView = (ListView) findViewById(R.id.lvWordList);
		emptyLayout.setInfoView(listView);
		listView.setOnItemClickListener(new GrammarWriteItemClick(this));
		adapter = new GrammarWriteAdapter(this);
		listView.setAdapter(adapter);
		// The adapter is attached and loading is shown before the background load starts.
		emptyLayout.showLoading();
		copyFontToStorage();

	}

}
