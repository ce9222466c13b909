/*
 * Orders words by the sort key for the owner's current sortMode with String.compareTo, which is
 * case-sensitive, so "Zoo" sorts before "apple".
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.bean.WordUserLearn;

import java.util.Comparator;

public class WordSortComparator implements Comparator<WordUserLearn> {

	final WordListFragment owner;

	public WordSortComparator(WordListFragment owner) {
		this.owner = owner;
	}

	@Override
	public int compare(WordUserLearn word1, WordUserLearn word2) {

		return compareSortKeys(word1, word2);

	}

	public int compareSortKeys(WordUserLearn word1, WordUserLearn word2) {

		return word1.getSortKey(owner.sortMode).compareTo(
				word2.getSortKey(owner.sortMode));
	}

}
