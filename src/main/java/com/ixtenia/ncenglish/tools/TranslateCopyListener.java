/*
 * Copies the trimmed translation from targetEdit to the system clipboard through the text-only
 * ClipboardManager. It shows a success toast, or a failure toast if anything throws.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.text.ClipboardManager;
import android.view.View;

import com.ixtenia.ncenglish.widget.NewDataToast;

/**
 * 复制到剪切板
 *
 */
class TranslateCopyListener implements View.OnClickListener {

	final TranslateActivityOld activity;
	
	private final ClipboardManager clipboard;
	TranslateCopyListener(TranslateActivityOld a,ClipboardManager clipboard){
		this.activity = a;
		this.clipboard = clipboard;
	}
	
	
	/**
	 * The android.text ClipboardManager is deprecated, hence the suppression; it handles plain
	 * text only.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		try {
			clipboard.setText(activity.targetEdit.getText().toString().trim());
			NewDataToast.makeText(activity, R.string.copy_success, true).show();
		} catch (Exception e) {
			e.printStackTrace();
			NewDataToast.makeText(activity, R.string.operation_failed, true).show();
		}
	}

	
}
