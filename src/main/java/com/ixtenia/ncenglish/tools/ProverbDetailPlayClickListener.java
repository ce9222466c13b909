/*
 * Click listener tied to one page position that plays that position's word through
 * PronunciationPlayer; any exception is swallowed.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.bean.WordUserLearn;

class ProverbDetailPlayClickListener implements View.OnClickListener {
	final EnglishProverbDetail detail;

	ProverbDetailPlayClickListener(EnglishProverbDetail detail, int position) {
		this.detail = detail;

		this.position = position;
	}

	private final int position;

	public void onClick(View v) {
		try {
			// The player is created and initialised on first use and stored on the activity, so
			// later clicks on any page reuse it.
			if (this.detail.mediaManager == null) {
				this.detail.mediaManager = com.simple.widget.media.PronunciationPlayer
						.getInstance();
				this.detail.mediaManager.initTts(this.detail, "");
			}
			this.detail.mediaManager.playWordOnline(
					this.detail.words
							.get(this.position).getWord(), "2", true);
		} catch (Exception e) {
		}
	}
}
