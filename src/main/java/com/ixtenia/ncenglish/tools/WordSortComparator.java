/*
 * Orders WordUserLearn items by the sort key each one returns for the activity's current sortType.
 * It is a raw Comparator, so arguments of any other type throw ClassCastException.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.bean.WordUserLearn;

import java.util.Comparator;

public class WordSortComparator implements Comparator {

	final EnglishProverb proverb;

	public WordSortComparator(EnglishProverb proverb) {
		this.proverb = proverb;
	}

	public int compareBySortKey(WordUserLearn word1,
			WordUserLearn word2) {
		return word1.getSortKey(this.proverb.sortType).compareTo(
				word2.getSortKey(this.proverb.sortType));
	}

	public int compare(Object object1, Object object2) {
		return compareBySortKey((WordUserLearn) object1,
				(WordUserLearn) object2);
	}
}
