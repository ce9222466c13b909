/*
 * Per-row click handler that holds the row's position and holder. A successful save disables that
 * row's learn button and shows a confirmation; a failed save leaves the button enabled and shows a
 * failure toast.
 */
package com.ixtenia.ncenglish.speak;

import android.view.View;

/**
 * Adds the word to the new-word book.
 */
class WordLearnClickListener implements View.OnClickListener {
	final SpeakWordList owner;
	final WordViewHolder holder;
	final int position;

	WordLearnClickListener(SpeakWordList owner, WordViewHolder holder, int position) {
		this.owner = owner;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (owner.wordStore.saveNewWord(owner.words.get(position))) {
			holder.learnButton.setEnabled(false);
			owner.showToast("已加入生词本");
		} else {
			owner.showToast("加入生词本失败");
		}
	}
}
