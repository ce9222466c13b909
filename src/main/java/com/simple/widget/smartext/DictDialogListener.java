/*
 * Click listener for a dictionary prompt. It first cancels the service's dialog, then launches one
 * of two dictionary pages chosen by the action code.
 */
package com.simple.widget.smartext;

import android.content.Context;
import android.view.View;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;

class DictDialogListener implements View.OnClickListener {

	final ClipbardService service;
	private final Context context;
	private final int action;

	DictDialogListener(ClipbardService service, int action, Context context) {
		this.service = service;
		this.action = action;
		this.context = context;
	}

	@Override
	public void onClick(View v) {

		if (service.dialog != null) {
			service.dialog.cancel();
		}
		// Action 1 opens AppConfig.chinaDictUrl and action 2 opens englishDictUrl. Any other code
		// only cancels the dialog.
		if (action == 1) {
			CommonUtils.launchGame(context, AppConfig.chinaDictUrl, "现代汉语词典", "china_dict", true);
		}
		else if (action == 2) {
			CommonUtils.launchGame(context, AppConfig.englishDictUrl, "英汉字典", "english_dict", true);
		}
	}
}
