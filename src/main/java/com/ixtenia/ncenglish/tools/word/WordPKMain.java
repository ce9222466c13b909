/*
 * Menu for word PK. Each of its three buttons opens one screen (random match, revenge or ranking),
 * with the base class's start animation after each launch. No data is loaded here, and
 * initViewsAndEvents is left empty.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.widget.ImageTextButton;

public class WordPKMain extends ThemedActivity implements View.OnClickListener {
	private ImageTextButton revengeButton;
	private ImageTextButton randomButton;
	private ImageTextButton rankButton;

	public void initViews() {
		randomButton = (ImageTextButton) findViewById(R.id.word_pk_mode_random);
		revengeButton = (ImageTextButton) findViewById(R.id.word_pk_mode_revenge);
		rankButton = (ImageTextButton) findViewById(R.id.word_pk_rank);
		randomButton.setOnClickListener(this);
		revengeButton.setOnClickListener(this);
		rankButton.setOnClickListener(this);
	}

	@Override
	protected void initViewsAndEvents() {

	}

	/**
	 * Each case launches its screen and then calls onStartAnim; any other id is ignored.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.word_pk_mode_random:
			startActivity(new Intent(this, WordPKRandom.class));
			this.onStartAnim();
			break;
		case R.id.word_pk_mode_revenge:
			startActivity(new Intent(this, WordPKRevenge.class));
			this.onStartAnim();
			break;
		case R.id.word_pk_rank:
			startActivity(new Intent(this, WordPKRank.class));
			this.onStartAnim();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_word_pk_main);
		initTitleBar(R.string.title_word_pk);
		// initViews runs after setContentView, so the three buttons can be found.
		initViews();
	}
}
