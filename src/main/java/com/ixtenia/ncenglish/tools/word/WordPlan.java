/*
 * Plan screen for word study. WordPlanLoadTask reads the current plan on a background thread and
 * works with WordPlanHandler, and bookList's first entry is treated as the active book. The static
 * needRefresh flag lets other screens ask for a reload on the next resume. When opened with the
 * "setPlan" extra, the screen skips the first load and presses its own add button from onCreate,
 * sending the user straight into plan creation.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.data.WordDao;
import com.ixtenia.ncenglish.util.DayNightTheme;

import java.util.List;

/**
 * 计划选择界面,单词计划相关操作面板
 * 
 * 
 */
public class WordPlan extends ThemedActivity implements View.OnClickListener {
	private LinearLayout selectLayout;
	private Button resetButton;
	private Button setPlanButton;
	TextView bookNameText;
	TextView catalogText;
	private TextView totalText;
	TextView dayText;
	TextView countText;
	TextView progressText;
	TextView remainText;
	TextView finishedText;
	/**
	 * Set from the "setPlan" intent extra in onCreate.
	 */
	private boolean setPlanMode = false;
	/**
	 * Static, so it is shared by all instances; onResume clears it before reloading, so one
	 * request causes one reload.
	 */
	public static boolean needRefresh = false;
	WordDao wordDb = null;
	Handler handler = new WordPlanHandler(this);
	List<WordBookBean> bookList;

	public void initViews() {
		selectLayout = (LinearLayout) findViewById(R.id.word_plan_book_select_layout);
		resetButton = (Button) findViewById(R.id.word_plan_restart);
		setPlanButton = (Button) findViewById(R.id.word_plan_add);
		bookNameText = (TextView) findViewById(R.id.word_plan_book_name);
		catalogText = (TextView) findViewById(R.id.word_plan_catalog);
		totalText = (TextView) findViewById(R.id.word_plan_total);
		dayText = (TextView) findViewById(R.id.word_plan_day);
		countText = (TextView) findViewById(R.id.word_plan_count);
		progressText = (TextView) findViewById(R.id.word_plan_percent);
		remainText = (TextView) findViewById(R.id.word_plan_remain_txt);
		finishedText = (TextView) findViewById(R.id.word_plan_finished_txt);
		DayNightTheme.applyBackgroundStyle60(resetButton);
		DayNightTheme.applyBackgroundStyle60(setPlanButton);
		selectLayout.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		setPlanButton.setOnClickListener(this);
	}

	/**
	 * 开始创建新的计划
	 * 
	 * @param bookId
	 */
	public void startPlan(int bookId, int count) {
		// The loading dialog appears before the background task is started.
		this.showLoadDialog();
		new Thread(new WordPlanCreateTask(this, bookId, count)).start();
	}

	/**
	 * 读取当前计划
	 */
	public void loadPlan() {
		if (wordDb == null)
			wordDb = new WordDao();
		new Thread(new WordPlanLoadTask(this)).start();
	}

	@Override
	protected void initViewsAndEvents() {
		// In setup mode the first load is skipped, because onCreate has already sent the user on
		// through the add button.
		if (!setPlanMode)
			loadPlan();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.word_plan_book_select_layout:
			if ((bookList != null) && (bookList.size() >= 1)) {
				startActivity(new Intent(this, WordSelectDb.class).putExtra(
						"bean", bookList.get(0)));
			} else {
				startActivity(new Intent(this, WordSelectDb.class));
			}
			this.onStartAnim();
			break;
		case R.id.word_plan_restart:
			if ((bookList != null) && (bookList.size() >= 1)) {
				int bookId = bookList.get(0).getBookId();
				// The book is activated in the database before the plan is rebuilt with its word
				// count; parseInt throws NumberFormatException if that count is not numeric.
				wordDb.activatePlan(bookId);
				startPlan(bookId, Integer.parseInt(bookList.get(0).getBookCount()));
			} else {
				showToastLong(R.string.pls_setplan_first);
			}
			break;
		case R.id.word_plan_add:
			if ((bookList != null) && (bookList.size() >= 1)) {
				// With a book, plan creation opens with the book and the catalog text as currently
				// shown; without one, the user picks a book first.
				startActivity(new Intent(this, WordPlanMake.class).putExtra(
						"bean", bookList.get(0)).putExtra("catalog",
						catalogText.getText().toString()));
			} else {
				startActivity(new Intent(this, WordSelectDb.class));
			}
			this.onStartAnim();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_word_plan_main);
		setPlanMode = getIntent().getBooleanExtra("setPlan", false);
		initTitleBar(R.string.title_word_plan);
		initViews();
		// performClick must come after initViews registers the listener; at this point bookList is
		// still null unless set elsewhere, so the click opens WordSelectDb.
		if (setPlanMode)
			setPlanButton.performClick();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needRefresh) {
			needRefresh = false;
			loadPlan();
		}
	}
}
