/*
 * Builds the two-box screen in onCreate. It finds the input, result and language views, restores
 * langIndex from the same "translate" preference as the chat-style translator, and wires each
 * button; the copy button receives the system clipboard. showLoading is the one entry for a
 * translation: it shows the dialog and runs OldTranslateTask on a new thread.
 */
package com.ixtenia.ncenglish.tools;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.TranslateBean;
import com.ixtenia.ncenglish.data.TranslateService;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.LoadingDialog;
import com.simple.widget.media.PronunciationPlayer;

/**
 * Two-box translator: sourceEdit is translated through the Microsoft engine into the language at
 * langIndex, and the result shows in targetEdit.
 */
public class TranslateActivityOld extends ThemedActivity {

	EditText sourceEdit;
	TextView targetEdit;
	TextView langButton;
	Dialog loadingDialog;
	TranslateBean currentBean;
	int langIndex;
	PronunciationPlayer audioPlayer;
	/**
	 * The handler is created with the activity so worker results can be passed back to the screen.
	 */
	Handler handler = new OldTranslateHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_translate_old);
		initTitleBar("经典翻译");
		loadingDialog = new LoadingDialog(this);
		sourceEdit = (EditText) findViewById(R.id.trans_input);
		targetEdit = (TextView) findViewById(R.id.trans_result);
		langButton = (TextView) findViewById(R.id.trans_lang);
		langIndex = PrefsHelper.getIntPref("translate", 0);
		langButton.setText(TranslateService.langNames[langIndex]);
		langButton.setOnClickListener(new TranslateLangPickListener(this));
		findViewById(R.id.trans_submit).setOnClickListener(new TranslateSubmitListener(this));
		findViewById(R.id.trans_clear).setOnClickListener(new ClearTextClickListener(this));
		findViewById(R.id.trans_copy).setOnClickListener(new TranslateCopyListener(this,
				(ClipboardManager) getSystemService(CLIPBOARD_SERVICE)));
		findViewById(R.id.trans_speak).setOnClickListener(new TranslateSearchListener(this));
		findViewById(R.id.trans_share).setOnClickListener(new TranslateShareListener(this));
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.action_menu);
		btnRight.setOnClickListener(new OpenNewTranslateClickListener(this));
	}

	@Override
	protected void initViewsAndEvents() {
	}

	/** Shows the loading dialog and translates on a worker thread. */
	public void showLoading() {
		loadingDialog.show();
		// Each call starts a separate thread; the dialog shows before the work begins.
		new Thread(new OldTranslateTask(this)).start();
	}
}
