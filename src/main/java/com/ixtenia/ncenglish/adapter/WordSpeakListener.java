/*
 * Plays a word when its speak button is tapped. On the first tap with no player, it fetches the
 * shared PronunciationPlayer, initializes its TTS with the adapter's context and stores it on the
 * adapter, so later taps skip this setup. Errors are swallowed.
 */
package com.ixtenia.ncenglish.adapter;

import android.view.View;

import com.simple.widget.media.PronunciationPlayer;

class WordSpeakListener implements View.OnClickListener {

	final WordListAdapter adapter;
    private final int position;

    WordSpeakListener(WordListAdapter adapter, int pos) {
        this.adapter = adapter;
        position = pos;
    }
	
	@Override
	public void onClick(View v) {
		try {
			if (adapter.player == null) {
				adapter.player = PronunciationPlayer.getInstance();
				adapter.player.initTts(adapter.context, "");
			}
			adapter.player.playWordOnline(adapter.words.get(position).getWord(),
					"2", true);
		} catch (Exception e) {
		}
	}
}
