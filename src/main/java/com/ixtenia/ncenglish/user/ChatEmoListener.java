/*
 * Inserts a picked emoji mark into the publish screen's content field at the cursor and moves the
 * cursor past it; send only performs a click on the content field.
 */
package com.ixtenia.ncenglish.user;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;

import com.ixtenia.ncenglish.widget.EMOView;

class ChatEmoListener  implements EMOView.OnEMOListener {

	final ChatInfoPublish activity;

	ChatEmoListener(ChatInfoPublish activity) {
		this.activity = activity;
	}

	@Override
	public void emo(String mark, int action) {
		try {
			// Only action 0 with a non-empty mark is handled; any exception while editing is
			// swallowed.
			if (action == 0 && activity.contentEdit != null) {
				if (!TextUtils.isEmpty(mark)) {
					int pIndex = activity.contentEdit.getSelectionStart();
					// A negative selection start means there is no cursor, so the mark is appended
					// at the end of the text.
					if (pIndex < 0) {
						pIndex = activity.contentEdit.getText().length();
					}
					Editable edit = activity.contentEdit.getText().insert(pIndex, mark);
					activity.contentEdit.setText(edit);
					Editable etext = activity.contentEdit.getText();
					if (etext instanceof Spannable) {
						// Example: a 4-character mark inserted at index 10 leaves the cursor at
						// 14.
						Selection.setSelection(etext, pIndex + mark.length());
					}
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void send() {
		activity.contentEdit.performClick();
	}
}
