/*
 * Shows the current word-book plan and routes the user to the screens that change it. loadPlans
 * fills the plan list on a worker thread, using one PlanLoader kept for the activity's life.
 * onClick picks WordPlanMake or WordSelectDb depending on whether a plan has been loaded.
 * WordPlanMake returns its result through the static selectedBean, which onResume turns into an
 * unsaved change and a reload. goBack asks for confirmation before that change is dropped.
 */
package com.ixtenia.ncenglish.reword;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.BadTokenException;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.data.PlanLoader;
import com.ixtenia.ncenglish.util.ResUtil;
import com.ixtenia.ncenglish.util.ViewUtil;
import com.ixtenia.ncenglish.widget.DialogUtil;

import java.util.List;

public class WordPlan extends BaseActivity implements OnClickListener {

	/**
	 * WordPlanMake.buildLearnInfo sets this just before finishing; it is cleared on create and on
	 * destroy, so a bean left over from an earlier visit is not taken as new.
	 */
	public static WordBookBean selectedBean = null;
	private Button makeButton, startButton;
	private LinearLayout makePlanLayout, selectLayout;
	/**
	 * fromPlanSetting comes from the "setPlan" extra and stops loadData from loading;
	 * hasPendingBean becomes true once a bean arrives from WordPlanMake, and this class never
	 * resets it.
	 */
	private boolean fromPlanSetting = false, hasPendingBean = false;
	TextView titleView, catalogView, reviewCountView,
			wordCountView, dayCountView, learnedCountView, remainingView;
	private TextView timeView;
	List<WordBookBean> planBeans;
	PlanLoader planLoader = null;

	public void initViews() {
		makePlanLayout = (LinearLayout) findViewById(R.id.make_layout);
		selectLayout = (LinearLayout) findViewById(R.id.select_book_layout);
		makeButton = (Button) findViewById(R.id.btn_top_right);
		startButton = (Button) findViewById(R.id.btn_bottom_blue);
		titleView = (TextView) findViewById(R.id.book_title);
		catalogView = (TextView) findViewById(R.id.book_catalog);
		timeView = (TextView) findViewById(R.id.book_time);
		reviewCountView = (TextView) findViewById(R.id.book_review_count);
		wordCountView = (TextView) findViewById(R.id.book_word_count);
		dayCountView = (TextView) findViewById(R.id.book_day_count);
		learnedCountView = (TextView) findViewById(R.id.word_learned_count);
		remainingView = (TextView) findViewById(R.id.word_learn_remain);
		findViewById(R.id.btn_left).setOnClickListener(
				new PlanBackListener(this));
		ViewUtil.setPressEffect(makeButton);
		ViewUtil.setPressEffect(startButton);
		makePlanLayout.setOnClickListener(this);
		selectLayout.setOnClickListener(this);
		makeButton.setOnClickListener(this);
		startButton.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		if (!fromPlanSetting) {
			loadPlans();
		}
	}

	Handler handler = new PlanHandler(this);

	/**
	 * The loader is created only once, but each call starts a new thread, so the loads started by
	 * loadData and by onResume each run.
	 */
	public void loadPlans() {
		if (planLoader == null) {
			planLoader = new PlanLoader();
		}
		new Thread(new PlanLoadRunnable(this)).start();
	}

	public void startPlanSetting() {
		showProgressDialog();
		new Thread(new PlanSaveRunnable(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word_plan);
		if (selectedBean != null) {
			selectedBean = null;
		}
		fromPlanSetting = getIntent().getBooleanExtra("setPlan", false);
		setTitleRes(R.string.word_plan_title);
		initViews();
		// With "setPlan", the start button is clicked in code once the views are wired, so the
		// user goes straight on through onClick.
		if (fromPlanSetting) {
			startButton.performClick();
		}
	}

	@Override
	public void goBack() {
		try {
			// Leaving with an unsaved bean needs a confirmation; the dialog's listener decides
			// whether to leave.
			if (hasPendingBean) {
				DialogUtil.showConfirmDialog(WordPlan.this,
						ResUtil.getString(R.string.b_word_et_book_not_saved),
						new PlanDiscardListener(this));
			} else {
				super.goBack();
			}
		} catch (BadTokenException e) {

		} catch (Exception e) {

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (selectedBean != null) {
			selectedBean = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A non-null bean here means WordPlanMake has just returned a plan, so it is marked
		// unsaved and the list is reloaded.
		if (selectedBean != null) {
			hasPendingBean = true;
			loadPlans();
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.make_layout:
		case R.id.btn_bottom_blue:
			// Only the first loaded plan is passed on, along with the catalog text now on screen;
			// with no plan, the user is sent to pick a book first.
			if (planBeans != null && planBeans.size() >= 1) {
				startActivity(new Intent(this, WordPlanMake.class).putExtra(
						"bean", planBeans.get(0)).putExtra("catalog",
						catalogView.getText().toString()));
			} else {
				startActivity(new Intent(this, WordSelectDb.class));
			}
			playOpenAnimation();
			break;
		case R.id.select_book_layout:
			if (planBeans != null && planBeans.size() >= 1) {
				startActivity(new Intent(this, WordSelectDb.class).putExtra(
						"bean", planBeans.get(0)));
			} else {
				startActivity(new Intent(this, WordSelectDb.class));
			}
			playOpenAnimation();
			break;
		// Saving needs at least one loaded plan; otherwise only a toast is shown.
		case R.id.btn_top_right:
			if (planBeans != null && planBeans.size() >= 1) {
				startPlanSetting();
			} else {
				showToastRes(R.string.word_must_select_bord);
			}
			break;
		default:
			break;
		}
	}

}
