/*
 * Click handler that launches a dictionary page chosen by dictType and then cancels the owner's
 * dialog.
 */
package com.ixtenia.ncenglish.base;

import android.view.View;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;

class DictClickListener implements View.OnClickListener {
	final ThemedActivity owner;
	
	private final int dictType;
	
	DictClickListener(ThemedActivity activity,int dictType) {
		this.owner = activity;
		this.dictType = dictType;
	}
	
	@Override
	public void onClick(View v) {
		// Type 1 opens the Chinese dictionary URL and type 2 the English one; any other value
		// launches nothing but still cancels the dialog.
		if (dictType == 1) {
			CommonUtils.launchGame(owner, AppConfig.CHINA_DICT_URL, "现代汉语词典", "china_dict", false);
		} else if (dictType == 2) {
			CommonUtils.launchGame(owner, AppConfig.ENGLISH_DICT_URL, "英汉字典", "english_dict", false);
		}
		if (owner.dialog != null) {
			owner.dialog.cancel();
		}
	}
}
