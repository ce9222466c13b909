/*
 * A grammar note list. onCreate shows the loading state of the empty layout, with the list as its
 * content view, and then starts GrammarNoteLoader on a new thread. The loader and handler3 are
 * both built with this activity. The adapter is attached before loading starts.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.GrammarDatabaseActivity;
import com.ixtenia.ncenglish.bean.GrmmarExBean;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.List;

/**
 * 语法笔记
 * 
 */
public class GrammarNote extends GrammarDatabaseActivity {

	List<GrmmarExBean> noteList;
	GrammarNoteAdapter noteAdapter;
	EmptyLayout emptyLayout;
	private ListView listView;
	Handler handler3 = new GrammarNoteHandler(this);

	/**
	 * 
	 * 在后台线程中加载数据
	 * 
	 */
	public void copyFontToStorage() {
		new Thread(new GrammarNoteLoader(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grammarnote);
		initTitleBar(R.string.grammar_note);

		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		listView = ((ListView) findViewById(R.id.grammarnote_listview));
		emptyLayout.setInfoView(listView);
		listView.setOnItemClickListener(new GrammarNoteItemClickListener(this));

		noteAdapter = new GrammarNoteAdapter(this);
		listView.setAdapter(noteAdapter);

		// The loading view is shown before the load thread starts.
		emptyLayout.showLoading();
		copyFontToStorage();
	}
}
