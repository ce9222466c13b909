/*
 * Plays a lyric line's English text aloud: on first use it fetches the PronunciationPlayer
 * instance, initializes its TTS and stores it on the content screen, then plays the line online.
 * Any exception is caught and dropped, so a failed playback shows nothing.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.view.View;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.bean.MeiwenLrcBean;

class MeiwenLrcPlayClickListener implements View.OnClickListener {
	private final int position;
	final MeiwenLrcAdapter adapter;

	MeiwenLrcPlayClickListener(MeiwenLrcAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		try {
			if (adapter.content.mediaPlayer == null) {
				adapter.content.mediaPlayer = PronunciationPlayer.getInstance();
				adapter.content.mediaPlayer.initTts(adapter.content, "");
			}
			adapter.content.mediaPlayer.playWordOnline(adapter.content.lrcList.get(position).getEn(), "2", true);
		} catch (Exception e) {
		}
	}
}
