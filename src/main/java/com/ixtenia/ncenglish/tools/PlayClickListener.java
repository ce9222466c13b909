/*
 * Speaks one line's English text through PronunciationPlayer. The player is fetched and
 * initialized on the first tap and stored in content.mediaManager, so later taps from any row
 * reuse it. Any exception is swallowed, and the screen stays as it is.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.simple.widget.media.PronunciationPlayer;

class PlayClickListener implements View.OnClickListener {
	final LrcAdapter adapter;
	private final int position;

	PlayClickListener(LrcAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		try {
			if (adapter.content.mediaManager == null) {
				adapter.content.mediaManager = PronunciationPlayer
						.getInstance();
				adapter.content.mediaManager
						.initTts(adapter.content, "");
			}
			adapter.content.mediaManager.playWordOnline(adapter.content.lines
					.get(position).getEn(), "2", true);
		} catch (Exception e) {

		}
	}
}
