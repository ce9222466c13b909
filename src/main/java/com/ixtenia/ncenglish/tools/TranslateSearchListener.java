/*
 * Reads the trimmed translation aloud. An empty result shows a tip toast; otherwise a
 * PronunciationPlayer is obtained and given initTts on first use, kept in audioPlayer, and asked
 * to play the text online.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.view.View;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.widget.NewDataToast;

/**
 * 点击喇叭，朗读译文
 *
 */
class TranslateSearchListener implements View.OnClickListener {

	final TranslateActivityOld activity;
	
	TranslateSearchListener(TranslateActivityOld a){
		this.activity = a;
	}
	
	
	@Override
	public void onClick(View v) {
		try {
			final String text = activity.targetEdit.getText().toString().trim();
			if(text==null || text.length()<1){
				NewDataToast.makeText(activity, R.string.translate_result_empty, true).show();
			}else{
				try {
					// The player is set up once and kept on the activity, so later taps skip
					// initTts.
					if(activity.audioPlayer==null){
						PronunciationPlayer player = PronunciationPlayer.getInstance();
						player.initTts(activity, "");
						activity.audioPlayer = player;
					}
					
					// Playback errors are passed on, so the outer error toast reports them.
					activity.audioPlayer.playWordOnline(text, "2", true);

				} catch (Exception e) {
					throw e;
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
			NewDataToast.makeText(activity, R.string.operation_failed, true).show();
		}
	}

	
}
