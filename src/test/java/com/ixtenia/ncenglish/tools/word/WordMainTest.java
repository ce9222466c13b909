/*
 * Checks the word hub before any plan exists, and the word PK screens. The hub test dismisses the
 * start-up prompt about copying a plan, then confirms that the remind tile asks for a plan first
 * and opens WordPlan with setPlan set. It also confirms that the book, recite and two game tiles
 * each start their own screen. The PK test follows the two match modes, then builds the ranking
 * screen and counts its three tabs. Each tile click records one intent, and next pops it, so every
 * click is paired with exactly one next.
 */
package com.ixtenia.ncenglish.tools.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.tools.GameRandomWord;
import com.ixtenia.ncenglish.tools.GameWordLine;
import com.ixtenia.ncenglish.util.AppConfig;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The word hub's tiles before a plan exists, and the word PK screens. */
public class WordMainTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        AppConfig.init();
        WordData.awaitDailyDb();
    }

    /**
     * Pops the oldest started intent and returns only its target class name. It fails with a null
     * pointer if nothing was started.
     */
    private static String next(Activity from) {
        return Shadows.shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void hubAsksForTheWordDataAndAPlanAndOpensItsTiles() throws Exception {
        WordMain main = Robolectric.buildActivity(WordMain.class).setup().get();
        // The result is not asserted, because the next line fails anyway if no dialog appeared.
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null, 2000);
        List<String> prompt = TestHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(prompt.contains(main.getString(R.string.plan_copy)));
        // Cancelling dismisses the prompt without copying a plan.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCancel).performClick();

        main.findViewById(R.id.word_main_remind).performClick();
        // Without a plan, remind shows this toast and also starts WordPlan.
        assertEquals(main.getString(R.string.pls_setplan_first), ShadowToast.getTextOfLatestToast());
        Intent plan = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WordPlan.class.getName(), plan.getComponent().getClassName());
        // setPlan tells WordPlan to go straight on to choosing a book.
        assertTrue(plan.getBooleanExtra("setPlan", false));

        main.findViewById(R.id.word_main_book).performClick();
        assertEquals(WordBook.class.getName(), next(main));
        main.findViewById(R.id.word_main_recite).performClick();
        assertEquals(WordRecitePlay.class.getName(), next(main));
        main.findViewById(R.id.word_main_randomword).performClick();
        assertEquals(GameRandomWord.class.getName(), next(main));
        main.findViewById(R.id.word_main_wordline).performClick();
        assertEquals(GameWordLine.class.getName(), next(main));
    }

    @Test
    public void pkScreensOpenAndTheRankingHasThreeTabs() throws Exception {
        WordPKMain pk = Robolectric.buildActivity(WordPKMain.class).setup().get();
        pk.findViewById(R.id.word_pk_mode_random).performClick();
        assertEquals(WordPKRandom.class.getName(), next(pk));
        pk.findViewById(R.id.word_pk_mode_revenge).performClick();
        assertEquals(WordPKRevenge.class.getName(), next(pk));
        pk.findViewById(R.id.word_pk_rank).performClick();
        Intent rankIntent = Shadows.shadowOf(pk).getNextStartedActivity();
        // The ranking screen is built from the intent the rank button sent.
        WordPKRank rank = Robolectric.buildActivity(WordPKRank.class, rankIntent).setup().get();
        assertTrue(TestHost.texts(rank).containsAll(List.of("今日排行", "本周排行", "总排行")));
        // One fragment is expected for each of the three tabs named above.
        assertEquals(3, rank.getSupportFragmentManager().getFragments().size());
    }
}
