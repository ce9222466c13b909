/*
 * Refills the EditTexts in sentenceFlow with the words saved in typedWords and colors each one
 * with color 1.
 */
package com.ixtenia.ncenglish;

import android.view.View;
import android.widget.EditText;

class WriteRestoreClickListener implements View.OnClickListener {
	final ModelWriteRead host;

	WriteRestoreClickListener(ModelWriteRead owner) {
		this.host = owner;
	}

	public void onClick(View v) {
		try {
			for (int i = 0; i < this.host.wordIndexes.size(); ++i) {
				// wordIndexes.get(i) is a child position in sentenceFlow, and typedWords.get(i) is
				// the text for that child. If a child is not an EditText or the lists differ in
				// length, an exception silently stops the loop partway.
				EditText et = (EditText) this.host.sentenceFlow.getChildAt(this.host.wordIndexes.get(i).intValue());
				et.setText((CharSequence) this.host.typedWords.get(i));
				et.setTextColor(ModelWriteRead.getColor(this.host, 1));
			}
		} catch (Exception localException) {
		}
	}
}
