/*
 * Shows the correction result for one WriteCorrectListBean passed as the "bean" extra. a() binds
 * the sentence and note lists and the score and word-count text views. initViewsAndEvents then
 * starts CorrectAnalysisTask on a worker thread, and CorrectInfoHandler is created together with
 * the activity. The close button in the header uses ResultCloseClickListener.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WriteCorrectBean;
import com.ixtenia.ncenglish.bean.WriteCorrectListBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.widget.EXListView;

public class EnglishWriteCorrectInfo extends ThemedActivity {

	WriteCorrectListBean correctListBean;
	WriteCorrectBean correctBean;
	EXListView correctList, noteList;
	TextView scoreText, summaryText;
	LocalDbDao loadingDialog = null;
	Handler handler = new CorrectInfoHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_write_correct_result);
		correctListBean = (WriteCorrectListBean) getIntent()
				.getSerializableExtra("bean");
		initTitleBar(R.string.title_activity_result_info);
		a();
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.header_btn_bg_close);
		btnRight.setOnClickListener(new ResultCloseClickListener(this));

	}

	@Override
	protected void initViewsAndEvents() {
		// The analysis starts only after onCreate has bound the views in a().
		b();
	}

	public void a() {
		correctList = (EXListView) findViewById(R.id.result_sentences);
		noteList = (EXListView) findViewById(R.id.result_notes);
		scoreText = (TextView) findViewById(R.id.result_score);
		summaryText = (TextView) findViewById(R.id.result_word_count);
	}

	public void b() {
		new Thread(new CorrectAnalysisTask(this)).start();
	}

}
