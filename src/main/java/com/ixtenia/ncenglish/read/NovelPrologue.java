/*
 * Opens a prologue layout under the same title text as the details screen and binds five TextViews
 * by their layout ids. Unlike that screen, it does not keep the window on.
 */
package com.ixtenia.ncenglish.read;

import android.os.Bundle;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;

public class NovelPrologue extends ThemedActivity {
	
	private TextView titleView;
	private TextView authorView;
	private TextView wordCountView;
	private TextView chapterView;
	private TextView dateView;

	/**
	 * Call only after setContentView, or every lookup comes back empty.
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
		
		setContentView(R.layout.novel_prologue);
		initTitleBar("小说详情");
		initViews();
	}

}
