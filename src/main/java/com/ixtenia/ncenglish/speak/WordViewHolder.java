/*
 * Looks up each view of a speak_word_item row once, so WordListAdapter and the row click handlers
 * reuse them on every rebind. An id missing from the layout leaves its field null, and a view of
 * another type makes the cast throw.
 */
package com.ixtenia.ncenglish.speak;

import android.view.View;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.widget.CircleProgress;

/**
 * Views of a SpeakWordList row (layout speak_word_item).
 */
class WordViewHolder {
	final TextView title, exp, pron, gra;
	final CircleProgress progress;
	final View playButton, learnButton, detailButton, speakButton;

	WordViewHolder(View row) {
		title = (TextView) row.findViewById(R.id.word_title);
		exp = (TextView) row.findViewById(R.id.word_exp);
		pron = (TextView) row.findViewById(R.id.word_pron);
		gra = (TextView) row.findViewById(R.id.word_gra);
		progress = (CircleProgress) row.findViewById(R.id.word_progress);
		playButton = row.findViewById(R.id.word_play);
		learnButton = row.findViewById(R.id.word_learn);
		detailButton = row.findViewById(R.id.word_detail);
		speakButton = row.findViewById(R.id.word_speak);
	}
}
