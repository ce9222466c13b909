/*
 * Main-thread handler fed by ProverbDataLoader. Message 1 builds a WordListAdapter over the shared
 * wordList and the grouped section data, installs it as both the list adapter and the scroll
 * listener, sets a pinned header and shows the list. Message 2 shows the empty view.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;

import com.ixtenia.ncenglish.adapter.WordListAdapter;

class ProverbLoadHandler extends Handler {
	final EnglishProverb proverb;

	ProverbLoadHandler(EnglishProverb proverb) {
		this.proverb = proverb;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.proverb.adapter = new WordListAdapter(
					EnglishProverb.wordList, this.proverb.sortKeys,
					this.proverb.sectionPositions, this.proverb,
					this.proverb.sectioned, this.proverb.mediaManager);

			this.proverb.listView.setAdapter(this.proverb.adapter);

			this.proverb.listView.setOnScrollListener(this.proverb.adapter);
			// Inflating with attachToRoot false applies the list's layout params without adding
			// the header as a child.
			this.proverb.listView.setPinnedHeaderView(LayoutInflater.from(
					this.proverb).inflate(R.layout.header_item,
					this.proverb.listView, false));

			this.proverb.emptyLayout.showList();

			break;
		case 2:
			this.proverb.emptyLayout.showEmpty();

			break;
		}
		super.handleMessage(msg);
	}
}
