/*
 * Shows the English writing list screen. onCreate sets up the title bar, a search toggle, a list
 * header with three type buttons, and an EmptyLayout that shows loading over the list. It then
 * posts LoadDataRunnable to run 888 ms later. loadData does the work on a new thread through
 * MainLoadTask, and offline requests that are not forced send message 2 to MainHandler instead.
 * The back key first closes an open search box and only then leaves the screen.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WriteMainBean;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.ImageTextButton;

import java.util.List;

/**
 * 英语写作 -列表页面
 */
public class EnglishWriteMain extends ThemedActivity {

	AppCompatEditText editText;
	TextView infoText;

	LevelListAdapter adapter ;
	EmptyLayout emptyLayout;
	ListView listView;
	List<WriteMainBean> writeMainList;

	boolean needRefresh = true;

	/**
	 * Spaces are trimmed and also removed inside the value before parsing, so " 1 2" becomes 12
	 * and falls to the default branch. Null or non-numeric input throws inside the try, the error
	 * is swallowed, and id stays 0.
	 */
	public String parseTypeLabel(String type) {
		int id = 0;
		try {
			id = Integer.parseInt(type.trim().replace(" ", ""));
		} catch (Exception e) {
		}
		String label = "";
		switch (id) {
		case 0:
			label = "";
			break;
		case 1:
			label = "";
			break;
		case 2:
			label = "";
			break;
		case 3:
			label = "";
			break;
		case 4:
			label = "";
			break;
		case 5:
			label = "";
			break;

		default:
			label = "";
			break;
		}
		return label;
	}

	/**
	 * 刷新
	 */
	public void postDelayedScroll() {
		// The list stays in its loading state until LoadDataRunnable fires after the 888 ms delay.
		listView.postDelayed(new LoadDataRunnable(this), 888);
	}

	Handler handler = new MainHandler(this);

	public void loadData(boolean loadOnline) {
		// Returns early only when the network is down and the caller did not force an online load;
		// loadData(true) still starts the task while offline.
		if (!NetworkUtil.isNetworkAvailable(this) && !loadOnline) {
			handler.sendEmptyMessage(2);
			return;
		}
		// MainLoadTask runs on its own thread so loading does not block the UI thread.
		new Thread(new MainLoadTask(this, loadOnline)).start();
	}

	public void initViews() {
		infoText = (TextView) findViewById(R.id.subtitle_bar_text);
		editText = (AppCompatEditText) findViewById(R.id.subtitle_bar_edit);
		// show,hide search
		btnRight.setImageResource(R.drawable.ic_action_search);
		btnRight.setVisibility(View.VISIBLE);

		ImageButton btnSearchBack = (ImageButton) findViewById(R.id.subtitlebar_btn_back);
		btnSearchBack.setOnClickListener(new WriteMainBackClickListener(this));
		btnRight.setOnClickListener(new WriteSearchClickListener(this));
		editText.setOnEditorActionListener(new WriteSearchActionListener(this));
	}

	public View createHeaderView() {
		View headerView = LayoutInflater.from(this).inflate(R.layout.headers_write_english, null);
		ImageTextButton btnType1 = (ImageTextButton) headerView.findViewById(R.id.write_english_type1);
		ImageTextButton btnType2 = (ImageTextButton) headerView.findViewById(R.id.write_english_type2);
		ImageTextButton btnStartCorrect = (ImageTextButton) headerView.findViewById(R.id.write_english_start_correct);

		// All three header buttons get the same state drawable and the same size argument of 45.
		btnType1.setBgSrc(DayNightTheme.createStateDrawable(""), 45);
		btnType2.setBgSrc(DayNightTheme.createStateDrawable(""), 45);
		btnStartCorrect.setBgSrc(DayNightTheme.createStateDrawable(""), 45);

		btnType1.setOnClickListener(new WriteInfoTypeOneClickListener(this));
		btnType2.setOnClickListener(new WriteInfoTypeTwoClickListener(this));
		btnStartCorrect.setOnClickListener(new StartCorrectClickListener(this));
		return headerView;
	}

	@Override
	protected void initViewsAndEvents() {
		loadData(true);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.english_write_main);

		// init titlebar
		initTitleBar(R.string.book_name_write_english);

		initViews();

		// listView
		listView = (ListView) findViewById(R.id.write_english_main_list);
		emptyLayout = (EmptyLayout) findViewById(R.id.write_english_main_loading);
		emptyLayout.setInfoView(listView);
		listView.addHeaderView(createHeaderView());

		emptyLayout.setonEmptyListener(new MainEmptyListener(this));
		// show loading
		listView.setDividerHeight(20);
		emptyLayout.showLoading();

		postDelayedScroll();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes search first: it hides the edit field, shows the title text again and
			// clears the query. The key is consumed without leaving the screen.
			if (editText.getVisibility() == View.VISIBLE) {
				editText.setVisibility(View.GONE);
				infoText.setVisibility(View.VISIBLE);
				editText.setText("");
			} else {
				onBackClick();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
