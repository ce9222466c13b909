/*
 * Stores 2 in EnglishName.selectedOption, which NameSearchClickListener sends as the "sex" extra.
 * It also swaps the left drawables so thirdOption looks checked.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.R;

/**
 * Chooses girl names: option 2 is checked and option 1 unchecked.
 */
class FemaleClickListener implements View.OnClickListener {
	final EnglishName activity;

	FemaleClickListener(EnglishName activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedOption = 2;
		// Only the left drawable is set; 0 leaves the other three sides empty.
		activity.thirdOption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_check_on, 0, 0, 0);
		activity.secondOption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_check_off, 0, 0, 0);
	}
}
