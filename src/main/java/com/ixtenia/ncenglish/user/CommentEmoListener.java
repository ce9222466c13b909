/*
 * Inserts a chosen emoticon's text into the comment input at the caret, and turns the panel's send
 * action into a click on the input.
 */
package com.ixtenia.ncenglish.user;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;

import com.ixtenia.ncenglish.widget.EMOView;

class CommentEmoListener implements EMOView.OnEMOListener {

	final ChatInfoComment owner;

	CommentEmoListener(ChatInfoComment chatinfocomment) {
		owner = chatinfocomment;
	}

	@Override
	public void emo(String name, int id) {
		try {
			if (id == 0 && owner.inputEdit != null
					&& !TextUtils.isEmpty(name)) {
				// getSelectionStart is negative when the field has no selection, so the text is
				// appended at the end instead.
				int i = owner.inputEdit
						.getSelectionStart();
				if (i < 0) {
					i = owner.inputEdit.getText().length();
				}

				Editable editable = owner.inputEdit.getText();
				editable.insert(i, name);
				// setText resets the caret, so it is moved just past the inserted text. For
				// example, a 4-character name inserted at position 3 leaves the cursor at 7.
				owner.inputEdit.setText(editable);
				editable = owner.inputEdit.getText();
				if (editable instanceof Spannable) {
					Spannable spannable = (Spannable) editable;
					Selection.setSelection(spannable, i + name.length());
				}

			}
		} catch (Exception e) {
		}

	}

	@Override
	public void send() {
		owner.inputEdit.performClick();
	}
}
