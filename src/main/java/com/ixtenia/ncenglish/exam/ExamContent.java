/*
 * Hosts one exam fragment, chosen by the launching intent's integer "type" extra and added to the
 * container in the shared fragment layout.
 */
package com.ixtenia.ncenglish.exam;

import android.os.Bundle;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.discuss.ExamPracticeFragment;
import com.ixtenia.ncenglish.discuss.ExamQuestionFragment;

public class ExamContent extends BaseActivity
{
	private ExamQuestionFragment examFragment;
	private ExamPracticeFragment practiceFragment;
	@Override
	protected void initData()
	{
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment);
		int type=getIntent().getIntExtra("type", 0);
		// A missing extra reads as 0, so the question fragment is the default; 1 selects the
		// practice fragment, and any other value leaves the container empty.
		switch (type) {
		case 0:
			examFragment=new ExamQuestionFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.container, examFragment).show(examFragment).commit();
			break;
		case 1:
			practiceFragment=new ExamPracticeFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.container, practiceFragment).show(practiceFragment).commit();
			break;

		default:
			break;
		}
	}

}
