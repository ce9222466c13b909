/*
 * Tests two word games and the fun hub. Each game is opened with an intent carrying
 * WordData.bookOne() under "bean", built again in setUp for every test. The choice test finds a
 * right or wrong option by comparing each choice with game.currentWord. The card test finds a
 * matching card and a non-matching card by word id among the 16 cells and reads cellStatus once
 * canPick is back. The hub test checks which activity two rows start and the toast of a row that
 * is not yet available.
 */
package com.ixtenia.ncenglish.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.tools.word.WordData;
import com.ixtenia.ncenglish.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * The fun hub; the word games on the words of a planned book (WordMain hands them its first book; the sample
 * wordinfo.eng holds too few words for the random-id mode).
 */
public class WordGamesTest extends HostedTest {
    /**
     * A fresh intent is built before every test, so no extras carry over from one test to the
     * next.
     */
    private Intent withBook;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        withBook = new Intent().putExtra("bean", WordData.bookOne());
    }

    @Test
    public void rightChoiceMovesOnAndWrongChoiceShowsTheWordAndKeepsIt() throws Exception {
        GameRandomWord game = Robolectric.buildActivity(GameRandomWord.class, withBook).setup().get();
        // The choices load asynchronously, and wordChoices stays null until they are ready.
        assertTrue(TestHost.waitFor(() -> game.wordChoices != null, 5000));
        ListView options = game.findViewById(R.id.optionList);
        options.performItemClick(null, choice(game, true), 0);
        // A right answer moves the counter to 2/20 and sets answerState back to 0.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(game).contains("2/20") && game.answerState == 0, 5000));

        // The word is saved before the wrong pick so that it can be checked afterwards as the
        // first entry of the new-words list.
        String asked = game.currentWord;
        int wrong = choice(game, false);
        options.performItemClick(null, wrong, 0);
        // A wrong pick shows the hint, with the picked option's word in wordText.
        assertEquals(View.VISIBLE, game.hintLayout.getVisibility());
        assertEquals(game.wordChoices.get(wrong).getWord(), game.wordText.getText().toString());
        assertEquals(asked, new LocalDbDao().loadNewWords(1, 0).get(0).getWord());
    }

    @Test
    public void matchingCardsAreClearedAndAMismatchReopened() throws Exception {
        GameWordLine game = Robolectric.buildActivity(GameWordLine.class, withBook).setup().get();
        assertTrue(TestHost.waitFor(() -> game.gameWords != null && game.gameWords.size() == 16, 5000));
        GridView grid = game.findViewById(R.id.word_grid);
        // Card 0 is the reference; the loop sets pair to the last card with the same word id and
        // other to the first card with a different id.
        int first = 0, pair = -1, other = -1;
        for (int i = 1; i < 16; i++) {
            if (game.gameWords.get(i).getWordId() == game.gameWords.get(first).getWordId()) {
                pair = i;
            } else if (other < 0) {
                other = i;
            }
        }
        grid.performItemClick(null, first, 0);
        grid.performItemClick(null, other, 0);
        // canPick comes back once the two picked cards are resolved, and cellStatus is read only
        // then.
        assertTrue(TestHost.waitFor(() -> game.canPick, 2000));
        // A mismatch leaves both cells at -1, so they can be picked again; the match below sets
        // both to 0.
        assertEquals(-1, game.cellStatus[first]);
        assertEquals(-1, game.cellStatus[other]);
        grid.performItemClick(null, first, 0);
        grid.performItemClick(null, pair, 0);
        assertTrue(TestHost.waitFor(() -> game.canPick, 2000));
        assertEquals(0, game.cellStatus[first]);
        assertEquals(0, game.cellStatus[pair]);
    }

    @Test
    public void funHubOpensTheGamesAndAnnouncesThePkChallenge() throws Exception {
        MoreLearnImplove hub = Robolectric.buildActivity(MoreLearnImplove.class,
                new Intent().putExtra("extra", 1)).setup().get();
        ListView list = hub.findViewById(R.id.lvLearnPron);
        // The hub has 9 rows: rows 1 and 2 start the games, and row 8 only shows a toast.
        assertEquals(9, list.getCount());
        list.performItemClick(null, 1, 1);
        assertEquals(GameRandomWord.class.getName(), next(hub));
        list.performItemClick(null, 2, 2);
        assertEquals(GameWordLine.class.getName(), next(hub));
        list.performItemClick(null, 8, 8);
        assertEquals(CommonUtils.localizeText("本功能即将推出!"), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Class name of the next activity started; the call fails with a null intent if nothing was
     * started.
     */
    private static String next(android.app.Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Returns the index of the first option whose word equals currentWord when right is true, or
     * of the first option whose word differs when right is false; throws if there is none.
     */
    private static int choice(GameRandomWord game, boolean right) {
        for (int i = 0; i < game.wordChoices.size(); i++) {
            if (game.wordChoices.get(i).getWord().equals(game.currentWord) == right) {
                return i;
            }
        }
        throw new AssertionError("no such option");
    }
}
