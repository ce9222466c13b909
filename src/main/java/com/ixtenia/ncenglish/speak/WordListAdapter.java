/*
 * Adapter over SpeakWordList's words, read on every call. Rows reuse a WordViewHolder kept in the
 * row's tag. Each getView resets the ring, binds the ring's click to this position, lets the owner
 * bind the buttons, and starts the lookup that fills the explanation views.
 */
package com.ixtenia.ncenglish.speak;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtenia.ncenglish.R;

/**
 * Words of the lesson sentence: the word, its looked-up explanation, and its buttons; the ring
 * plays the user's own recording of the word.
 */
class WordListAdapter extends BaseAdapter {
	final SpeakWordList owner;

	WordListAdapter(SpeakWordList owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.words == null ? 0 : owner.words.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.words.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View row, ViewGroup parent) {
		if (row == null) {
			row = LayoutInflater.from(owner).inflate(R.layout.speak_word_item, parent, false);
			row.setTag(new WordViewHolder(row));
		}
		final WordViewHolder holder = (WordViewHolder) row.getTag();
		String word = owner.words.get(position).getWord();
		holder.title.setText(word);
		// A recycled row may still show its ring as playing from its previous word, so the ring is
		// cleared first.
		holder.progress.setPlaying(false);
		// A new listener is made on each call and captures this position and holder, so a recycled
		// ring never plays its old word.
		holder.progress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				owner.playWordAudio(holder.progress, holder.title, position);
			}
		});
		owner.bindViewHolder(holder, position);
		owner.loadWordInfo(holder.exp, holder.pron, holder.gra, word);
		return row;
	}
}
