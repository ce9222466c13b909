/*
 * Inserts chosen emoticon text into the comment input at the cursor, and routes the panel's send
 * action to a click on the input.
 */
package com.ixtenia.ncenglish.user;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;

import com.ixtenia.ncenglish.widget.EMOView;

class EmoInputListener implements EMOView.OnEMOListener {

	final ChatInfoSubComment owner;

	EmoInputListener(ChatInfoSubComment owner) {
		this.owner = owner;
	}

	@Override
	public void emo(String paramString, int paramInt) {
		try {
			// Only type 0 inserts text; other types and empty strings are ignored, and any
			// exception is swallowed.
			if (paramInt == 0 && owner.inputEdit != null) {
				if (!TextUtils.isEmpty(paramString)) {
					int index = owner.inputEdit.getSelectionStart();
					// A negative selection start means there is no cursor, so the text is appended
					// at the end.
					if (index < 0) {
						index = owner.inputEdit.getText().length();
					}
					Editable localEditable = owner.inputEdit.getText().insert(
							index, paramString);
					// setText can reset the cursor, so it is moved to just after the inserted
					// text; for example, inserting a 4-character tag at index 3 leaves the cursor
					// at 7.
					owner.inputEdit.setText(localEditable);
					Editable localEditable2 = owner.inputEdit.getText();
					if (localEditable2 instanceof Spannable) {
						Selection.setSelection((Spannable) localEditable2,
								index + paramString.length());
					}
				}
			}
		} catch (Exception localException) {

		}
	}

	@Override
	public void send() {
		owner.inputEdit.performClick();
	}
}
