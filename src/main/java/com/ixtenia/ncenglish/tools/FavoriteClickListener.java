/*
 * On click, saves the current bean together with its level through content.loadingDialog, then
 * shows a confirmation toast.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
	final EnglishWriteContent content;

	FavoriteClickListener(EnglishWriteContent content) {
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		content.loadingDialog.saveWrite(content.bean, content.level);
		content.showToast("收藏成功");
	}
}
