/*
 * Opens a novel details screen: onCreate asks the window to stay on, ignoring any failure, then
 * inflates the novel_default layout, sets the title bar text and binds five TextViews by their
 * layout ids.
 */
package com.ixtenia.ncenglish.read;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;

public class NovelContent extends ThemedActivity {
	
	private TextView titleView;
	private TextView authorView;
	private TextView wordCountView;
	private TextView chapterView;
	private TextView dateView;

	/**
	 * Must follow setContentView, because findViewById searches the current content view and finds
	 * nothing before it is set.
	 */
	public void initViews(){
		titleView = (TextView) findViewById(R.id.title);
		authorView = (TextView) findViewById(R.id.autor);
		wordCountView = (TextView) findViewById(R.id.totalcount);
		chapterView = (TextView) findViewById(R.id.totalchapter);
		dateView = (TextView) findViewById(R.id.updated);
	}
	
	@Override
	protected void initViewsAndEvents() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}catch(Exception e){}
		
		setContentView(R.layout.novel_default);
		initTitleBar("小说详情");
		
		initViews();
	}

}
