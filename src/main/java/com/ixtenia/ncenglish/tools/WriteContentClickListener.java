/*
 * Plays the English text of the tapped line through PronunciationPlayer. The player is created and
 * initialised on first use and stored on EnglishWriteContent. Failures, including a bad position,
 * are swallowed.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.bean.LrcBean;

class WriteContentClickListener implements AdapterView.OnItemClickListener {
	final EnglishWriteContent content;

	WriteContentClickListener(EnglishWriteContent content) {
		this.content = content;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			if (this.content.mediaManager == null) {
				this.content.mediaManager = com.simple.widget.media.PronunciationPlayer
						.getInstance();
				this.content.mediaManager.initTts(this.content, "");
			}

			this.content.mediaManager.playWordOnline(
					this.content.lines.get(position).getEn(), "2", true);
		} catch (Exception e) {
		}
	}
}
