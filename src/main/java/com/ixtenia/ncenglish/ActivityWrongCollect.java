/*
 * Review screen for saved wrong exercises. onCreate only finds views and attaches listeners.
 * initViewsAndEvents shows the loading state, creates the DAO and starts WrongCollectLoadRunnable
 * on a new thread. fillPage binds one exercise to a page view, shuffleOptions reorders the choices
 * while keeping the answer index right, and showOptionDialog asks for confirmation before
 * WrongCollectDeleteListener carries out a delete.
 */
package com.ixtenia.ncenglish;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.Exercise;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 错题本: the saved wrong exercises, one page each, answered again; a page can be deleted.
 */
public class ActivityWrongCollect extends ThemedActivity {
	List<Exercise> exercises;
	LocalDbDao dataManager;
	ViewPager viewPager;
	/**
	 * Built while the activity object is constructed, before onCreate has found any view, and it
	 * holds a reference to this activity.
	 */
	PagerAdapter pageListener = new WrongCollectPagerAdapter(this);
	SparseArray<Object> pageViews;
	int currentPage = 0;
	LinearLayout controlLayout;
	SeekBar fontSeekBar;
	TextView answerButton;
	TextView pageText;
	EmptyLayout emptyLayout;
	Handler handler = new WrongCollectHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wrong_collect);
		initTitleBar(R.string.wrong_collect_title);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		controlLayout = (LinearLayout) findViewById(R.id.layout_controller);
		fontSeekBar = (SeekBar) findViewById(R.id.seek_progress);
		answerButton = (TextView) findViewById(R.id.tv_question_num);
		pageText = (TextView) findViewById(R.id.tv_tip);
		emptyLayout.setInfoView(viewPager);
		viewPager.addOnPageChangeListener(new WrongCollectPageChangeListener(this));
		fontSeekBar.setOnSeekBarChangeListener(new WrongCollectSeekBarListener(this));
		findViewById(R.id.btn_prev).setOnClickListener(new WrongCollectPrevListener(this));
		findViewById(R.id.btn_next).setOnClickListener(new WrongCollectNextListener(this));
		findViewById(R.id.btn_delete).setOnClickListener(new WrongCollectRetryListener(this));
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.toolbar_menu);
		btnRight.setOnClickListener(new WrongCollectSlideToggleListener(this));
	}

	@Override
	protected void initViewsAndEvents() {
		// The loading state goes up first; the database read then runs off the main thread, after
		// dataManager exists.
		emptyLayout.showLoading();
		dataManager = new LocalDbDao();
		new Thread(new WrongCollectLoadRunnable(this)).start();
	}

	/**
	 * Same shuffle as the lesson player: optionNum follows the answer text to its new place.
	 */
	public void shuffleOptions() {
		// Expects exercises to be loaded and each optionNum to be 1-based within its option list;
		// an out-of-range value makes get throw.
		for (Exercise exercise : exercises) {
			List<String> options = new ArrayList<String>(exercise.getOption());
			String answer = options.get(exercise.getOptionNum() - 1);
			Collections.shuffle(options);
			exercise.setOption(options);
			// Example: options [A, B, C, D] with optionNum 2 give answer B; after a shuffle to [D,
			// A, B, C], indexOf finds 2 and optionNum becomes 3. If two options share the same
			// text, indexOf picks the first copy.
			exercise.setOptionNum(options.indexOf(answer) + 1);
		}
	}

	/**
	 * Binds the exercise at position to page: title and explanation with each [br] turned into a
	 * line break, one text per option row, and one click listener per row that gets the
	 * explanation view, scroll view, position and the row icons.
	 */
	public void fillPage(View page, int position) {
		Exercise exercise = exercises.get(position);
		ScrollView scroll = (ScrollView) page.findViewById(R.id.layout_multi_exercise);
		TextView explain = (TextView) page.findViewById(R.id.tv_explain);
		ImageView[] icons = { (ImageView) page.findViewById(R.id.iv_icon_a), (ImageView) page.findViewById(R.id.iv_icon_b),
				(ImageView) page.findViewById(R.id.iv_icon_c), (ImageView) page.findViewById(R.id.iv_icon_d) };
		int[] rows = { R.id.layout_a, R.id.layout_b, R.id.layout_c, R.id.layout_d };
		int[] texts = { R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d };
		((TextView) page.findViewById(R.id.tv_question_title)).setText(exercise.getTitle().replace("[br]", "\n"));
		explain.setText(tran2(exercise.getExplain().replace("[br]", "\n")));
		// Only four rows exist, so options past the fourth are not shown, and rows with no option
		// are hidden.
		for (int i = 0; i < 4; i++) {
			if (i < exercise.getOption().size()) {
				((TextView) page.findViewById(texts[i])).setText(exercise.getOption().get(i));
			} else {
				page.findViewById(rows[i]).setVisibility(View.GONE);
			}
		}
		page.findViewById(R.id.layout_a).setOnClickListener(new WrongCollectOption1Listener(this, explain, scroll, position, icons[0], icons[1], icons[2], icons[3]));
		page.findViewById(R.id.layout_b).setOnClickListener(new WrongCollectOption2Listener(this, explain, scroll, icons[1], position, icons[0], icons[2], icons[3]));
		page.findViewById(R.id.layout_c).setOnClickListener(new WrongCollectOption3Listener(this, explain, scroll, icons[2], position, icons[0], icons[1], icons[3]));
		page.findViewById(R.id.layout_d).setOnClickListener(new WrongCollectOption4Listener(this, explain, scroll, icons[3], position, icons[0], icons[2], icons[1]));
		scroll.setOnTouchListener(new WrongCollectTouchListener(this));
	}

	/**
	 * Deletion happens only on the positive button, where WrongCollectDeleteListener gets the
	 * exercise id and page position; the negative button has no listener and just closes the
	 * dialog.
	 */
	public void showOptionDialog(int position, int exerciseId) {
		new android.support.v7.app.AlertDialog.Builder(this).setMessage(R.string.sure_delete_wrong)
				.setPositiveButton(R.string.delete, new WrongCollectDeleteListener(this, exerciseId, position))
				.setNegativeButton(R.string.cancel, null).create().show();
	}
}
