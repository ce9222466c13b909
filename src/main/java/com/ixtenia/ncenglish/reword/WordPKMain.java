/*
 * Entry menu for word PK: three buttons open the random match, revenge and rank screens, each
 * followed by the enter animation.
 */
package com.ixtenia.ncenglish.reword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.widget.ImageTextButton;

public class WordPKMain extends BaseActivity implements View.OnClickListener {
	private ImageTextButton randomButton, revengeButton, rankButton;

	/**
	 * Must follow setContentView in onCreate, since the buttons are looked up in
	 * word_pk_layout_main.
	 */
	public void initViews() {
		randomButton=(ImageTextButton)findViewById(R.id.word_pk_start_random);
		revengeButton=(ImageTextButton)findViewById(R.id.word_pk_start_reverge);
		rankButton=(ImageTextButton)findViewById(R.id.word_pk_start_rank);
		randomButton.setOnClickListener(this);
		revengeButton.setOnClickListener(this);
		rankButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {
		// Each case starts its screen and then plays the enter animation; any other id is ignored.
		switch (v.getId()) {
		case R.id.word_pk_start_reverge:
			////我要复仇
			startActivity(new Intent(this, WordPKRevenge.class));
			playEnterAnim();
			break;
		case R.id.word_pk_start_random:
			////随机匹配
			startActivity(new Intent(this, WordPKRandom.class));
			playEnterAnim();
			break;
		case R.id.word_pk_start_rank:
			///排名
			startActivity(new Intent(this, WordPKRank.class));
			playEnterAnim();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_pk_layout_main);
		setTitleText(R.string.str_word_title_pk);
		initViews();
	}
}
