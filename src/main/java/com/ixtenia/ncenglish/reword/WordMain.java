/*
 * Hub screen for word study: it inflates the word_main layout, wires every tile to one onClick,
 * and routes each tap to a learning, review, plan, discovery or ranking screen. Most launchers
 * check connectivity first and then whether wordBooks holds at least one book. The first book is
 * passed on as an Intent extra, together with dayMax, todayTotal and record. Each onResume calls
 * loadData, which starts a background thread running DialogCallback with this activity. When the
 * device is offline, showLoginDialog shows a tip dialog whose button is handled by
 * BackClickListener.
 */
package com.ixtenia.ncenglish.reword;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordRecordBean;
import com.ixtenia.ncenglish.data.PlanLoader;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil2;
import com.ixtenia.ncenglish.util.ResUtil;
import com.ixtenia.ncenglish.util.ViewUtil;
import com.ixtenia.ncenglish.widget.CircleButton;
import com.ixtenia.ncenglish.widget.DialogUtil;
import com.ixtenia.ncenglish.widget.RoundProgress;

import java.util.List;

public class WordMain extends BaseActivity implements View.OnClickListener {

	TextView planTitle;
	TextView remainText;
	TextView progressText;
	TextView statusText;
	/** 进度环 */
	RoundProgress progressView;
	TextView dayText;
	TextView dueCountView;
	TextView wordCountView;
	private CircleButton learnButton, reviewButton, comingSoonButton;
	/**
	 * Created lazily on the first loadData call and reused on later resumes.
	 */
	PlanLoader dataHelper = null;
	int reviewCount = 0, dayMax = 0;
	/**
	 * Forwarded unchanged to WordRemSimple; no method of this class assigns it, so it stays 0
	 * unless set from elsewhere.
	 */
	int todayTotal = 0;

	@Override
	protected void onResume() {
		super.onResume();
		loadData();
	}

	/**
	 * Shared launcher for the four learn-record tiles: offline shows the tip dialog, no book shows
	 * a hint and opens plan setup, otherwise WordLearnRecord opens for the first book.
	 */
	public void startLearnRecord(int type) {
		if (!NetworkUtil2.isConnected()) {
			showLoginDialog();
		} else if (wordBooks == null || wordBooks.size() < 1) {
			showTipRes(R.string.tips_none_for_plan);
			startPlan();
		} else {
			WordBookBean bean = wordBooks.get(0);
			// WordLearnRecord receives the book under "bean" (WordRemSimple takes it under
			// "data"), plus the book's learn value.
			startActivity(new Intent(this, WordLearnRecord.class).putExtra(
					"bean", bean).putExtra("type", type).putExtra("dayMax", dayMax).putExtra("learn", bean.getLearn()));
			playEnterAnim();
		}
	}

	/**
	 * Must run after setContentView, since every findViewById resolves against the word_main
	 * layout; all the tiles share this activity as their single click listener.
	 */
	public void initViews() {
		View circle = findViewById(R.id.word_plan_circle);
		ViewUtil.styleCircle(circle);

		progressView = (RoundProgress) findViewById(R.id.word_circle_progress_view);
		learnButton = (CircleButton) findViewById(R.id.word_learn_new);
		reviewButton = (CircleButton) findViewById(R.id.word_review);
		comingSoonButton = (CircleButton) findViewById(R.id.word_coming_soon);
		planTitle = (TextView) findViewById(R.id.word_plan_title);

		dueCountView = (TextView) findViewById(R.id.word_due);
		wordCountView = (TextView) findViewById(R.id.word_total);

		statusText = (TextView) findViewById(R.id.word_status_text);
		progressText = (TextView) findViewById(R.id.word_progress_text);
		remainText = (TextView) findViewById(R.id.word_remaining_text);
		dayText = (TextView) findViewById(R.id.word_day_text);

		learnButton.setOnClickListener(this);
		reviewButton.setOnClickListener(this);
		comingSoonButton.setOnClickListener(this);
		planTitle.setOnClickListener(this);

		progressView.setMaxValues(100);
		progressView.setCurrentValues(60);

		findViewById(R.id.word_start_group).setOnClickListener(this);
		findViewById(R.id.word_start_phonetic).setOnClickListener(this);
		findViewById(R.id.word_start_pk).setOnClickListener(this);
		findViewById(R.id.word_plan_layout).setOnClickListener(this);
		findViewById(R.id.word_start_docker).setOnClickListener(this);
		findViewById(R.id.word_start_listen).setOnClickListener(this);
		findViewById(R.id.word_start_new).setOnClickListener(this);
		findViewById(R.id.word_start_play).setOnClickListener(this);
		findViewById(R.id.word_start_sentence).setOnClickListener(this);
		findViewById(R.id.nav_btn_back).setOnClickListener(this);
	}

	/**
	 * Only the offline tip is shown here; the data load itself is triggered from onResume through
	 * loadData.
	 */
	@Override
	protected void initData() {
		// 显示登录对话框
		showLoginDialog();

	}

	/**
	 * Opens WordPlan with setPlan=true; the path in onClick for an existing book opens WordPlan
	 * without that extra.
	 */
	public void startPlan() {
		startActivity(new Intent(this, WordPlan.class).putExtra("setPlan", true));
		playEnterAnim();
	}

	public void loadData() {
		if (dataHelper == null) {
			dataHelper = new PlanLoader();
		}
		// A new thread is started on every call, so each onResume triggers its own load.
		new Thread(new DialogCallback(this)).start();
	}

	public void showLoginDialog() {
		try {
			// The isFinishing check keeps the dialog from attaching to a closing activity;
			// catching Throwable keeps a dialog failure from crashing the calling click handler.
			if (!NetworkUtil2.isConnected() && !isFinishing()) {
				DialogUtil.showTipDialog(this, ResUtil.getString(R.string.tips_for_hint),
						new BackClickListener(this));
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the tapped view's id; ids with no case fall through and do nothing.
		switch (v.getId()) {
		case R.id.word_learn_new:
			// 开始学习新词汇
			try {
				// Connectivity is tested before the plan, so an offline user with no plan sees the
				// network tip rather than plan setup; any exception in this branch is swallowed.
				if (!NetworkUtil2.isConnected()) {
					showLoginDialog();
				} else if (wordBooks == null || wordBooks.size() < 1) {
					showTipRes(R.string.tips_none_for_plan);
					startPlan();
				} else {
					WordBookBean bean = wordBooks.get(0);
					
					// review=false marks a new-learning session; the word_review case opens the
					// same screen with review=true.
					startActivity(new Intent(this, WordRemSimple.class)
							.putExtra("data", bean)
							.putExtra("todayTotal", todayTotal)
							.putExtra("review", false).putExtra("day", record).putExtra("dayMax", dayMax));
					playEnterAnim();
				}
			} catch (Exception e) {
			}
			break;
		case R.id.word_learn_new_play:
			// Unlike the other launchers, this branch does not check connectivity.
			if (wordBooks == null || wordBooks.size() < 1) {
				startPlan();
			} else {
				WordBookBean bean = wordBooks.get(0);
				startActivity(new Intent(this, WordRecitePlayNew.class).putExtra(
						"bean", bean));
			}
			playEnterAnim();
			break;
		case R.id.word_review:
			// 开始复习
			if (!NetworkUtil2.isConnected()) {
				showLoginDialog();
			} else if (wordBooks == null || wordBooks.size() < 1) {
				showTipRes(R.string.tips_none_for_plan);
				startPlan();
			} else {
				WordBookBean bean = wordBooks.get(0);
				startActivity(new Intent(this, WordRemSimple.class)
						.putExtra("data", bean)
						.putExtra("review", true).putExtra("todayTotal", todayTotal).putExtra("day", record).putExtra("dayMax", dayMax));
				playEnterAnim();
			}
			break;
		case R.id.word_coming_soon:
			showTip("正在紧张施工中,下个版本将开放!");
			break;
		case R.id.word_plan_layout:
		case R.id.word_plan_title:
			// The early break also skips playEnterAnim when offline.
			if (!NetworkUtil2.isConnected()) {
				showLoginDialog();
				break;
			}
			if (wordBooks == null || wordBooks.size() < 1) {
				//开始计划设置
				startPlan();
			} else {
				// 开始计划设置
				startActivity(new Intent(this, WordPlan.class));
			}
			playEnterAnim();
			break;
		// Tiles map to learn-record types: docker 2, listen 3, new 0, play 1. For example, tapping
		// word_start_listen opens WordLearnRecord with type 3.
		case R.id.word_start_docker:
			startLearnRecord(2);
			break;
		case R.id.word_start_listen:
			startLearnRecord(3);
			break;
		case R.id.word_start_new:
			startLearnRecord(0);
			break;
		case R.id.word_start_play:
			startLearnRecord(1);
			break;
		case R.id.word_start_group:
			startActivity(new Intent(this, WordMainGroup.class));
			playEnterAnim();
			break;
		case R.id.word_start_phonetic:
			// A null book is allowed here; WordMainDiscover then shows "set a plan first" hints on
			// the entries that need it.
			WordBookBean bean = null;
			if (wordBooks != null && wordBooks.size() >= 1) {
				bean = wordBooks.get(0);
			}
			startActivity(new Intent(this, WordMainDiscover.class).putExtra(
					"bean", bean).putExtra("dayMax", dayMax));
			playEnterAnim();
			break;
		case R.id.word_start_pk:
			startActivity(new Intent(this, WordBook.class));
			playEnterAnim();
			break;
		case R.id.word_start_sentence:
			showTip("正在紧张施工中,下个版本将开放!");
			break;
		case R.id.nav_btn_back:
			goBack();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_main);
		initViews();
		CommonUtils.setupNavBar(findViewById(2131427495));
	}

	Handler handler = new TelephoneClickListener(this);

	/**
	 * No method of this class assigns it; every launcher treats null or empty as "no plan" and
	 * uses only element 0.
	 */
	List<WordBookBean> wordBooks;

	/**
	 * Forwarded to WordRemSimple under the "day" key.
	 */
	WordRecordBean record;
}
