/*
 * Saves the header image to the device when the first dialog item is chosen.
 */
package com.ixtenia.ncenglish.book;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ImageFileHelper;

class SaveImageClickListener implements DialogInterface.OnClickListener {

	final CommentFragment f;

	SaveImageClickListener(CommentFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == 0) {
			// The file name is built from the word, with _night added when the note ends in
			// night.mp3; e.g. word abc gives daily_abc.jpg or daily_abc_night.jpg.
			String fname = "daily_" + f.bean.getWord() + ".jpg";
			if (f.bean.getNote().endsWith("night.mp3")) {
				fname = "daily_" + f.bean.getWord() + "_night.jpg";
			}
			// The image is loaded synchronously with the same options as the header and written
			// under IMAGE_SAVE_DIR.
			ImageFileHelper.saveBitmap(
					f.imageLoader.loadImageSync(f.bean.getSource(),
							f.imageOptions), AppConfig.IMAGE_SAVE_DIR + fname,
					100);
			f.showToast("保存到" + AppConfig.IMAGE_SAVE_DIR + fname);
		}
	}
}
