/*
 * Shows a grid of course levels from LevelChoiceAdapter with a confirm button. It starts from the
 * level saved in the nce_first preference. Item clicks and the confirm button go to listeners
 * bound to this activity, which can read and change selectedLevel.
 */
package com.ixtenia.ncenglish.more;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.PrefsHelper;

public class ActivityLevelChoice extends ThemedActivity {
	private GridView gridView = null;
	private Button confirmButton;
	LevelChoiceAdapter adapter;
	/**
	 * Stays -1 when nce_first has never been saved.
	 */
	int selectedLevel = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level_choice);
		initTitleBar(R.string.nce_choice_title);
		selectedLevel = PrefsHelper.getIntPref("nce_first", -1);
		confirmButton = (Button) findViewById(R.id.positiveButton);
		gridView = (GridView) findViewById(R.id.gridview);
		adapter = new LevelChoiceAdapter(this);
		gridView.setAdapter(adapter);
		// The button is made visible here whatever the layout's default, then given the day/night
		// background style.
		confirmButton.setVisibility(View.VISIBLE);

		DayNightTheme.applyBackgroundStyle60(confirmButton);
		gridView.setOnItemClickListener(new LevelChoiceItemClickListener(this));
		confirmButton.setOnClickListener(new LevelChoiceConfirmListener(this));
	}

	@Override
	protected void initViewsAndEvents() {

	}
}
