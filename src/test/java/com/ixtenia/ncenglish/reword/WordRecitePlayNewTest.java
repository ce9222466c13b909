package com.ixtenia.ncenglish.reword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.data.WordDao;
import com.ixtenia.ncenglish.tools.word.WordData;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The flash-card pass over a word plan's book (WordRecitePlayNew). */
public class WordRecitePlayNewTest extends HostedTest {

    @Test
    public void aNewBookStartsWithItsFirstPageOfWords() throws Exception {
        TestHost.start();
        WordBookBean book = WordData.bookOne();
        // its layout does not hold its views yet, so the screen is not created: the pass starts
        // as initViewsAndEvents starts it with no list handed over
        WordRecitePlayNew play = Robolectric.buildActivity(WordRecitePlayNew.class).get();
        play.wordBook = book;
        play.dataHelper = new WordDao();
        play.loadWordsAsync();
        assertTrue(TestHost.waitFor(() -> play.wordList != null && play.wordList.size() == 20
                && play.wordList.get(1).getWordMainBean() != null, 5000));
        assertEquals("abandon", play.wordList.get(0).getWord());
        assertEquals("balance", play.wordList.get(19).getWord());
    }
}
