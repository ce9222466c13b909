/*
 * Caches the English, Chinese, speaker and divider views of one sentence row, so SentenceAdapter
 * looks them up only once.
 */
package com.ixtenia.ncenglish.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class SentenceViewHolder {
	 final SentenceAdapter adapter;
	 TextView englishView,chineseView;
	 ImageView speakIcon;
     View divider;
	public SentenceViewHolder(SentenceAdapter adapter) {
		this.adapter=adapter;
	}
}
