/*
 * Shows one writing sample as paired Chinese and English lines. It takes a WriteBean and a level
 * from the intent and finishes at once if the bean is missing. initViewsAndEvents starts
 * ContentLoadTask on a worker thread and prepares the pronunciation player. parseContent turns the
 * bean's two stored array strings into the lines list of LrcBean. The title button is handled by
 * FavoriteClickListener.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.bean.WriteBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class EnglishWriteContent extends ThemedActivity {

	List<LrcBean> lines;
	String level;
	LrcAdapter adapter;
	ListView listView;
	Handler handler = new WriteContentHandler(this);
	WriteBean bean;
	/**
	 * Starts at 19 and is replaced in onCreate by the "fontsize" preference, which falls back to
	 * 19.5.
	 */
	float fontSize = 19f;
	LocalDbDao loadingDialog;
	PronunciationPlayer mediaManager;
	EmptyLayout emptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_listview_content_lrc);
		Intent intent = getIntent();
		bean = (WriteBean) intent.getSerializableExtra("bean");
		level = intent.getStringExtra("level");
		if (bean == null) {
			this.finish();
			// return skips the rest of the view setup.
			return;
		}
		initTitleBar(bean.getTitleZh());
		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		listView = (ListView) findViewById(R.id.account_listview);
		emptyLayout.setInfoView(listView);
		loadingDialog = new LocalDbDao();
		fontSize = PrefsHelper.getFloatPref("fontsize", 19.5f);
		listView.setOnItemClickListener(new WriteContentClickListener(this));
		listView.setOnItemLongClickListener(new WriteContentLongClickListener(
				this));
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.header_btn_bg);
		btnRight.setOnClickListener(new FavoriteClickListener(this));
		emptyLayout.showLoading();
	}

	@Override
	protected void initViewsAndEvents() {
		try {
			a();
			mediaManager = PronunciationPlayer.getInstance();
			mediaManager.initTts(this, "");
		} catch (Exception ex) {
		}
	}

	public void a() {
		new Thread(new ContentLoadTask(this)).start();
	}

	// Pairs the Chinese and English sentences of the stored JSON-like arrays line by line.
	public void parseContent() {
		try {
			// Splits on a quote followed by a comma, the separator between elements. cEnList comes
			// from getContentZh and cList from getContentEn.
			String[] cEnList = bean.getContentZh().split("\\\",");
			String[] cList = bean.getContentEn().split("\\\",");
			lines = new ArrayList<LrcBean>();
			// The loop length comes from the Chinese array. If the English array is shorter,
			// cList[i] throws and the inner catch skips that pair, and extra English entries are
			// ignored.
			for (int i = 0; i < cEnList.length; i++) {
				try {
					LrcBean lrcBean = new LrcBean();
					String zh = cEnList[i].replace("[", "").replace("]", "")
							.replace("\\", "").replace("\\\\", "");
					String en = cList[i].replace("[", "").replace("]", "")
							.replace("\\", "").replace("\\\\", "");
					// This drops the opening quote. Trace for ["Hello","World"]: element 0 is
					// ["Hello, which loses [ and then the quote, giving Hello. Element 1 is
					// "World"], which loses ] and the first quote, giving World".
					zh = zh.substring(1, zh.length());
					en = en.substring(1, en.length());
					// Only the last element still ends in a quote. replace removes every quote in
					// the string, inner ones included. An empty element makes substring throw, and
					// that pair is skipped.
					if (zh.endsWith("\"")) {
						zh = zh.replace("\"", "");
					}
					lrcBean.setZh(zh);
					if (en.endsWith("\"")) {
						en = en.replace("\"", "");
					}
					lrcBean.setEn(en);
					lines.add(lrcBean);
				} catch (Exception ex) {
				}

			}
		} catch (Exception ex) {

		}
	}
	@Override
	public void onDestroy() {
		// Release errors are swallowed so that super.onDestroy still runs.
		try{
			if(mediaManager != null){
				mediaManager.release();
				mediaManager=null;
			}
			
		}catch(Exception ex){}
		super.onDestroy();
	}
}
