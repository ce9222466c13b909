/*
 * Plays a sentence's English text when its speaker icon is tapped. On first use it fetches the
 * shared PronunciationPlayer and stores it on the adapter. The sentence is read from the adapter's
 * list at click time, and any exception is swallowed.
 */
package com.ixtenia.ncenglish.adapter;

import android.view.View;

import com.simple.widget.media.PronunciationPlayer;

class SentenceSpeakListener implements View.OnClickListener {

	private final int position;
	
    final SentenceAdapter adapter;

    SentenceSpeakListener(SentenceAdapter adapter, int pos) {
        this.adapter = adapter;
        position = pos;
    }
	
	@Override
	public void onClick(View view) {
		try {
			if (adapter.player == null) {
				adapter.player = PronunciationPlayer.getInstance();
			}
			adapter.player.playWordOnline(adapter.sentences.get(position).getEnglish(),
					"2", true);
		} catch (Exception e) {
		}
	}
}
