/*
 * Hosts two tabs in a ViewPager: WriteCorrectFragment, a form for submitting an essay (page 0),
 * and WriteCorrectListFragment, a list of results (page 1). Tapping a tab label switches the page.
 * selectTab records currentTab and recolours both labels, and the right header button submits or
 * reloads depending on currentTab. The static pendingCorrectList is applied on resume: the screen
 * switches to page 0, fills the form from it and clears it. The form's draft is saved on every
 * pause.
 */
package com.ixtenia.ncenglish.tools;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.TabPagerAdapter;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WriteCorrectListBean;
import com.ixtenia.ncenglish.book.WriteCorrectFragment;
import com.ixtenia.ncenglish.book.WriteCorrectListFragment;

import java.util.ArrayList;

public class EnglishWriteCorrect extends ThemedActivity implements
		View.OnClickListener {

	/**
	 * A static handoff into the form. onCreate clears it so a value left by an earlier instance is
	 * not applied.
	 */
	public static WriteCorrectListBean pendingCorrectList = null;
	private TextView secondTab, firstTab;
	private ViewPager viewPager;
	private ImageButton backButton, actionButton;
	private WriteCorrectListFragment secondFragment;
	private WriteCorrectFragment firstFragment;
	/**
	 * 0 is the form and 1 is the list. The right button's action depends on it.
	 */
	private int currentTab = 0;
	/**
	 * Stays true until the first onResume finishes.
	 */
	private boolean needsRefresh = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_write_correct_content);
		a();
		pendingCorrectList = null;
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		firstFragment = WriteCorrectFragment.newInstance();
		secondFragment = WriteCorrectListFragment.newInstance();
		fragments.add(firstFragment);
		fragments.add(secondFragment);
		// The insertion order fixes the page indices: 0 is firstFragment and 1 is secondFragment.
		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
				fragments));
		selectTab(0);
	}

	public void a() {
		viewPager = (ViewPager) findViewById(R.id.vpg_class_category_pager);
		// With two pages, a limit of 2 keeps both fragments alive while switching.
		viewPager.setOffscreenPageLimit(2);
		secondTab = (TextView) findViewById(R.id.rbt_my_class);
		firstTab = (TextView) findViewById(R.id.rbt_all_class);
		backButton = (ImageButton) findViewById(R.id.fragment_left_button);
		actionButton = (ImageButton) findViewById(R.id.fragment_right_button);
		secondTab.setOnClickListener(this);
		firstTab.setOnClickListener(this);
		backButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		viewPager
				.addOnPageChangeListener(new PageChangeListener(
						this));
	}

	@Override
	protected void initViewsAndEvents() {

	}

	public void selectTab(int index) {
		// Both tab backgrounds must be GradientDrawable or this cast throws. rBtnDrawable belongs
		// to firstTab and lBtnDrawable to secondTab.
		GradientDrawable rBtnDrawable = (GradientDrawable) firstTab
				.getBackground();
		GradientDrawable lBtnDrawable = (GradientDrawable) secondTab
				.getBackground();
		currentTab = index;
		switch (index) {
		case 0:
			// The selected tab gets a filled greenish background and theme-colour text. The other
			// tab gets a transparent background (colour 0) and greenish text.
			rBtnDrawable.setColor(getMyColor(R.color.text_normal_greenish_color));
			firstTab.setTextColor(ThemedActivity.getColor(this, 1));
			actionButton.setImageResource(R.drawable.correct_action_prompt);
			lBtnDrawable.setColor(0);
			secondTab.setTextColor(getMyColor(R.color.text_normal_greenish_color));
			break;
		case 1:
			lBtnDrawable.setColor(getMyColor(R.color.text_normal_greenish_color));
			secondTab.setTextColor(ThemedActivity.getColor(this, 1));
			actionButton.setImageResource(R.drawable.correct_action_refresh);
			rBtnDrawable.setColor(0);
			firstTab.setTextColor(getMyColor(R.color.text_normal_greenish_color));
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rbt_my_class:
			// rbt_my_class selects page 1 (secondTab) and rbt_all_class selects page 0 (firstTab).
			this.viewPager.setCurrentItem(1);
			break;
		case R.id.rbt_all_class:
			this.viewPager.setCurrentItem(0);
			break;
		case R.id.fragment_left_button:
			onBackClick();
			break;
		case R.id.fragment_right_button:
			// The form tab submits and the list tab reloads.
			if (currentTab == 0) {
				firstFragment.submit();
			} else {
				secondFragment.reload();
			}
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (pendingCorrectList != null) {
			this.viewPager.setCurrentItem(0);
			firstFragment.fillFields(pendingCorrectList);
			pendingCorrectList = null;
		}
		// The list loads itself on the first resume; later resumes (back from a result) reload it.
		if (!needsRefresh) {
			secondFragment.reload();
		}
		needsRefresh = false;
	}

	@Override
	protected void onPause() {
		// Errors while saving the draft are ignored so that the pause still completes.
		try {
			firstFragment.saveDraft();
		} catch (Exception ex) {
		}
		super.onPause();
	}

}
