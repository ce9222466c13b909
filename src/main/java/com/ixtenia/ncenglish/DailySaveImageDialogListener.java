/*
 * Handles a tap in the daily record's save dialog. Option 0 loads the record's image synchronously
 * with the owner's image loader, writes it as a JPEG under AppConfig.IMAGE_SAVE_DIR, and shows the
 * saved path in a long toast.
 */
package com.ixtenia.ncenglish;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.data.WordRecordBean2;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ImageFileHelper;

class DailySaveImageDialogListener implements DialogInterface.OnClickListener {
	final SaveOptionClickListener host;
	private final WordRecordBean2 item;

	DailySaveImageDialogListener(SaveOptionClickListener owner, WordRecordBean2 item) {
		this.host = owner;
		this.item = item;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed before the switch, so every option closes it, including those
		// with no case.
		dialog.dismiss();
		switch (which) {
		case 0:
			String pathname = "daily_" + this.item.getWord() + ".jpg";
			// Example: for the word "sun" the file is daily_sun.jpg, or daily_sun_night.jpg when
			// the note ends with night.mp3.
			if (this.item.getNote().endsWith("night.mp3"))
				pathname = "daily_" + this.item.getWord() + "_night.jpg";
			ImageFileHelper.saveBitmap(this.host.owner.store.mImageloader.loadImageSync(this.item.getSource(),
					this.host.owner.store.options), AppConfig.IMAGE_SAVE_DIR + pathname, 100);
			this.host.owner.store.showToastLong("保存到" + AppConfig.IMAGE_SAVE_DIR + pathname);

			return;
		}
	}
}
