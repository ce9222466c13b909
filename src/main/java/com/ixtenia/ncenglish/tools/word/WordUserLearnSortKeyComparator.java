/*
 * Orders WordUserLearn entries by the sort key for the screen's current sortType, reading sortType
 * on every comparison so one comparator serves both orders.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.bean.WordUserLearn;

import java.util.Comparator;

public class WordUserLearnSortKeyComparator implements Comparator {
   final WordRecite wordRecite;

   public WordUserLearnSortKeyComparator(WordRecite recite) {
      this.wordRecite = recite;
   }

   @Override
   public int compare(Object first, Object second) {
      // The raw Comparator casts both arguments; any other element type throws ClassCastException.
      return this.compareSortKeys((WordUserLearn)first, (WordUserLearn)second);
   }

   public int compareSortKeys(WordUserLearn first, WordUserLearn second) {
      return first.getSortKey(this.wordRecite.sortType).compareTo(second.getSortKey(this.wordRecite.sortType));
   }
}
