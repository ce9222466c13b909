package com.ixtenia.ncenglish.reword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.data.WordDao;
import com.ixtenia.ncenglish.tools.word.WordData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The flash-card pass over a word plan's book (WordRecitePlayNew). */
@RunWith(RobolectricTestRunner.class)
public class WordRecitePlayNewTest {

    @After
    public void tearDown() throws Exception {
        TestHost.end();
    }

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
