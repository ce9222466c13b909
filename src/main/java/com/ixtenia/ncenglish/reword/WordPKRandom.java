/*
 * Random-match screen that shows the PK layout and title but attaches no listeners to its buttons.
 */
package com.ixtenia.ncenglish.reword;

import android.os.Bundle;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;

public class WordPKRandom extends BaseActivity {

	@Override
	protected void initData() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_pk_layout_main);
		setTitleText(R.string.str_word_title_pk);
	}
}
