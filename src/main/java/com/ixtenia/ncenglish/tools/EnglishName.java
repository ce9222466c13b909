/*
 * Activity with three options and a name field. onCreate finds the views, attaches a listener to
 * each option and marks the second one as checked. onResume clears the field once when
 * EnglishNameDetail.needsReset is 1.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;

public class EnglishName extends ThemedActivity {

	private TextView firstOption;
	TextView secondOption;
	TextView thirdOption;
	EditText nameInput;
 
	int selectedOption = 0;

	
	public void findViews() {
		firstOption = (TextView) findViewById(R.id.username_edit);
		secondOption = (TextView) findViewById(R.id.password_edit);
		thirdOption = (TextView) findViewById(R.id.labeled_glossary_edit);
		nameInput = (EditText) findViewById(R.id.labeled_glossary_text);
	}

	public void bindListeners() {
		firstOption.setOnClickListener(new NameSearchClickListener(this));
		secondOption.setOnClickListener(new MaleClickListener(this));
		thirdOption.setOnClickListener(new FemaleClickListener(this));
	}

	/**
	 * Default choice: records option 1 and draws the matching check marks.
	 */
	public void setSelectedStyle() {
		selectedOption = 1;
		secondOption.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.btn_check_on, 0, 0, 0);
		thirdOption.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.btn_check_off, 0, 0, 0);
	}

	@Override
	protected void initViewsAndEvents() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_english_name);
		initTitleBar(R.string.english_name);
		// findViews must run before bindListeners and setSelectedStyle, which use the views it
		// sets.
		findViews();
		bindListeners();
		setSelectedStyle();
	}

	@Override
	protected void onResume() {
		super.onResume();
		 
		if (EnglishNameDetail.needsReset == 1) {
			// Resetting the flag first means the field is cleared only once for each time the flag
			// is set.
			EnglishNameDetail.needsReset = 0;
			nameInput.setText("");
		}
	}
 

}
