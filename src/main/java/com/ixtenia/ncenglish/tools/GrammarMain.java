/*
 * A menu screen whose six buttons share one click handler. The handler picks a target screen by
 * view id, adds any extras that screen takes, starts it, and then runs the start animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.GrammarDatabaseActivity;
import com.ixtenia.ncenglish.widget.ImageTextButton;

public class GrammarMain extends GrammarDatabaseActivity implements
		View.OnClickListener {

	private ImageTextButton basicButton;
	private ImageTextButton writeButton;
	private ImageTextButton lectureButton;
	private ImageTextButton noteButton;
	private ImageTextButton exerciseButton4;
	private ImageTextButton exerciseButton3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grammarmain);
		initTitleBar(R.string.grammar_helper);

		basicButton = (ImageTextButton) findViewById(R.id.grammar_basic);
		writeButton = (ImageTextButton) findViewById(R.id.grammar_write);
		lectureButton = (ImageTextButton) findViewById(R.id.grammar_lecture);
		noteButton = (ImageTextButton) findViewById(R.id.grammar_note);
		exerciseButton4 = (ImageTextButton) findViewById(R.id.grammar_exercise_four);
		exerciseButton3 = (ImageTextButton) findViewById(R.id.grammar_exercise_one);

		basicButton.setOnClickListener(this);
		writeButton.setOnClickListener(this);
		lectureButton.setOnClickListener(this);
		noteButton.setOnClickListener(this);
		exerciseButton4.setOnClickListener(this);
		exerciseButton3.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.grammar_basic:
			intent.setClass(GrammarMain.this, GrammarBasic.class);
			break;
		case R.id.grammar_write:
			intent.setClass(GrammarMain.this, GrammarWrite.class);
			// The writing and lecture buttons open the same screen and differ only in articalType
			// (0 or 1) and the matching articalKey text.
			intent.putExtra("articalType", 0);
			intent.putExtra("articalKey", "写作");
			break;
		case R.id.grammar_lecture:
			intent.setClass(GrammarMain.this, GrammarWrite.class);
			intent.putExtra("articalType", 1);
			intent.putExtra("articalKey", "讲义");
			break;
		case R.id.grammar_note:
			intent.setClass(GrammarMain.this, GrammarNote.class);
			break;
		case R.id.grammar_exercise_four:
			intent.setClass(GrammarMain.this, GrammarTest.class);
			// typeId is passed as a String, "4" or "3", not as an int.
			intent.putExtra("typeId", "4");
			break;
		case R.id.grammar_exercise_one:
			intent.setClass(GrammarMain.this, GrammarTest.class);
			intent.putExtra("typeId", "3");
			break;
		default:
			break;
		}
		// Every click starts an activity, then runs the transition animation.
		startActivity(intent);
		onStartAnim();
	}
}
