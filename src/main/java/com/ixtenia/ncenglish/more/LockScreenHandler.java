package com.ixtenia.ncenglish.more;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * Message 1 lists the loaded word books for the dictionary choice; message 2 offers only the
 * unsorted new-word book. other holds the value saved as lock_play_dict for each label: the full
 * name of a "name#_%...#_%..." book, else the book id.
 */
class LockScreenHandler extends Handler {

	final ActivityLockScreen activity;

	LockScreenHandler(ActivityLockScreen activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			int n = activity.wordBooks.size();
			activity.dictOptions = new String[n];
			activity.other = new String[n];
			for (int i = 0; i < n; i++) {
				String name = activity.wordBooks.get(i).getBookName();
				String[] parts = name.split("\\#_%");
				boolean composite = name.contains("#_%") && parts.length >= 3;
				activity.dictOptions[i] = composite ? parts[0] : name;
				activity.other[i] = composite ? name : activity.wordBooks.get(i).getBookId() + "";
			}
		} else {
			activity.dictOptions = new String[] { "未分类生词本" };
			activity.other = new String[] { "1" };
		}
		String saved = PrefsHelper.getStringPref("lock_play_dict", "1");
		for (int i = 0; i < activity.other.length; i++) {
			if (activity.other[i].equals(saved))
				activity.dictIndex = i;
		}
	}
}
