/*
 * Follows a word plan from start to finish. WordPlan with setPlan opens WordSelectDb, a catalog
 * and book are chosen there, and WordPlanMake saves the offered daily count of 50. Restarting the
 * plan builds the book's word table, and WordMain then counts learned words as WordRemSimple
 * answers them. The learn-record tabs and the statistics then report those answers. A second book
 * planned the same day keeps its own record, and planning the first book again brings back its
 * count of 2. setUp places the word list and sentence files. A separate test builds a recite table
 * by hand and checks that the letter sections shift when a hard mark is removed. The plan helper
 * repeats the whole select-and-count flow for a given catalog.
 */
package com.ixtenia.ncenglish.tools.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.adapter.WordListAdapter;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.data.ReciteDbHelper;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Plans: choose a book in WordSelectDb, a daily count in WordPlanMake, see the plan in WordPlan. */
public class WordPlanTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        AppConfig.init();
        WordData.awaitDailyDb();
        WordData.place("shengxinword.eng");
        WordData.place("sentence.eng");
        // a spoken word goes through CommonUtils.digestToHex, whose algorithm name is blanked
        PrefsHelper.putBooleanPref("notice", false);
    }

    @Test
    public void chosenBookAndDailyCountAreSavedAndShownByThePlanScreen() throws Exception {
        WordPlan first = Robolectric.buildActivity(WordPlan.class,
                new Intent().putExtra("setPlan", true)).setup().get();
        Intent select = Shadows.shadowOf(first).getNextStartedActivity();
        assertEquals(WordSelectDb.class.getName(), select.getComponent().getClassName());

        WordSelectDb db = Robolectric.buildActivity(WordSelectDb.class, select).setup().get();
        ListView books = (ListView) db.findViewById(R.id.book_list);
        // The book catalog loads in the background, so the test waits up to 20 s for a filled
        // adapter.
        assertTrue(TestHost.waitFor(() -> books.getAdapter() != null && books.getCount() > 0, 20000));
        assertTrue(TestHost.texts(db).contains("新概念英语第一册"));
        db.findViewById(R.id.btn_review).performClick();
        // Review with no book chosen only shows this toast and starts nothing.
        assertEquals(CommonUtils.localizeText("请选择要学习的词库!"), ShadowToast.getTextOfLatestToast());
        books.performItemClick(null, 0, 0);
        db.findViewById(R.id.btn_review).performClick();
        Intent[] make = new Intent[1];
        // The planning screen starts only after the chosen book is prepared, so the intent is
        // polled and kept once it arrives.
        assertTrue(TestHost.waitFor(() -> (make[0] = Shadows.shadowOf(db).getNextStartedActivity()) != null, 20000));
        assertEquals(WordPlanMake.class.getName(), make[0].getComponent().getClassName());

        WordPlanMake maker = Robolectric.buildActivity(WordPlanMake.class, make[0]).setup().get();
        maker.findViewById(R.id.word_plan_make_count).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the dialog's default count saves the plan, which the plan screen later shows
        // as 50 a day.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestHost.waitFor(maker::isFinishing, 5000));
        // Saving closes both the count screen and the book chooser.
        assertTrue(TestHost.waitFor(db::isFinishing, 5000));

        // Without setPlan, WordPlan shows the saved plan instead of asking for a book.
        WordPlan plan = Robolectric.buildActivity(WordPlan.class).setup().get();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(plan).contains("50 个/日"), 10000));
        assertTrue(TestHost.texts(plan).contains("新概念英语第一册"));

        // restarting the plan builds the book's word table from the downloaded word list
        plan.findViewById(R.id.word_plan_restart).performClick();
        // The restart finishes WordPlan once the book's word table has been built.
        assertTrue(TestHost.waitFor(plan::isFinishing, 10000));
        ActivityController<WordMain> mainScreen = Robolectric.buildActivity(WordMain.class).setup();
        WordMain main = mainScreen.get();
        // "0 / 20" means none of the table's 20 words are learned yet. recordBean being set means
        // today's record has loaded.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(main).contains("已完成 0 / 20") && main.recordBean != null, 5000));
        // The new-words figure shows the daily count of 50.
        assertEquals("50", ((TextView) main.findViewById(R.id.word_main_new_txt)).getText().toString());
        main.findViewById(R.id.word_main_remind).performClick();
        Intent learn = Shadows.shadowOf(main).getNextStartedActivity();
        // WordMain is paused here so that resuming it later reloads its counts.
        mainScreen.pause();
        ActivityController<WordRemSimple> simpleScreen = Robolectric.buildActivity(WordRemSimple.class, learn).setup();
        WordRemSimple simple = simpleScreen.get();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(simple).contains("abandon"), 5000));
        assertTrue(TestHost.texts(simple).contains(CommonUtils.localizeText("不认识")));
        // The meaning stays hidden until the word has been answered.
        assertFalse(TestHost.texts(simple).contains("v. 放弃；抛弃"));
        // "don't know" gives the first hint (the memory aid), then "know" shows the whole word
        simple.findViewById(R.id.word_wrong).performClick();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(simple).contains(CommonUtils.localizeText("a + band(乐队) + on：一个乐队在台上被放弃")), 3000));
        assertTrue(TestHost.texts(simple).contains(CommonUtils.localizeText("继续提示我")));
        simple.findViewById(R.id.words_right).performClick();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(simple).contains("v. 放弃；抛弃"), 3000));
        assertTrue(TestHost.texts(simple).contains("Next One"));
        // word_loading moves on to the next word, "ability".
        simple.findViewById(R.id.word_loading).performClick();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(simple).contains("ability"), 5000));
        simple.findViewById(R.id.words_right).performClick();
        simpleScreen.pause();
        // Resuming WordMain reloads the record, and with two words answered the learned figure
        // becomes "2".
        mainScreen.resume();
        TextView learned = (TextView) main.findViewById(R.id.word_main_learned_txt);
        assertTrue(TestHost.waitFor(() -> "2".equals(learned.getText().toString()), 5000));
        assertTrue(TestHost.texts(main).contains("已完成 2 / 20"));
    
        // records: the learned tab holds the two answered words, the unlearned tab the rest
        learned.performClick();
        WordLearnRecord record = Robolectric.buildActivity(WordLearnRecord.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        List<Fragment> tabs = record.getSupportFragmentManager().getFragments();
        // WordLearnRecord holds five tabs. Tab 1, whose type argument is 2, lists the answered
        // words, and tab 2 lists the unanswered ones, such as "absent".
        assertEquals(5, tabs.size());
        assertTrue(TestHost.waitFor(() -> TestHost.texts(tabs.get(1).getView()).contains("ability")
                && TestHost.texts(tabs.get(2).getView()).contains("absent"), 5000));
        assertEquals(2, tabs.get(1).getArguments().getInt("type"));
        assertTrue(TestHost.texts(tabs.get(1).getView()).contains("abandon"));
        assertFalse(TestHost.texts(tabs.get(2).getView()).contains("abandon"));
        main.findViewById(R.id.word_main_static).performClick();
        WordStatic stats = Robolectric.buildActivity(WordStatic.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        // total, learned (the next word to learn is the third), remaining, learned
        assertEquals(List.of("20", "3", "17", "3"), TestHost.texts(stats).subList(1, 5));
        // WordMain is paused before the next plan so that it does not reload while other screens
        // change the plan.
        mainScreen.pause();

        // a second book planned the same day (中高考's 中考必备词汇, words 16 to 30)
        plan(1);
        WordPlan second = Robolectric.buildActivity(WordPlan.class).setup().get();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(second).contains("中考必备词汇"), 10000));
        second.findViewById(R.id.word_plan_restart).performClick();
        assertTrue(TestHost.waitFor(second::isFinishing, 10000));
        WordMain secondMain = Robolectric.buildActivity(WordMain.class).setup().get();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(secondMain).contains("中考必备词汇") && secondMain.recordBean != null, 5000));
        secondMain.findViewById(R.id.word_main_remind).performClick();
        ActivityController<WordRemSimple> secondScreen = Robolectric.buildActivity(WordRemSimple.class,
                Shadows.shadowOf(secondMain).getNextStartedActivity()).setup();
        WordRemSimple secondSimple = secondScreen.get();
        for (String word : List.of("apple", "arrive", "attention", "autumn", "balance", "beautiful")) {
            // Each answer is followed by word_loading, so the six listed words come in this order,
            // one per pass.
            assertTrue(TestHost.waitFor(() -> TestHost.texts(secondSimple).contains(word), 5000));
            secondSimple.findViewById(R.id.words_right).performClick();
            secondSimple.findViewById(R.id.word_loading).performClick();
        }
        // its seventh word shows the UK phonetic under 英 and the US one under 美
        assertTrue(TestHost.waitFor(() -> TestHost.texts(secondSimple).contains("borrow"), 5000));
        secondSimple.findViewById(R.id.words_right).performClick();
        // The message argument prints every shown text if the phonetic pair is missing.
        assertTrue(TestHost.texts(secondSimple).toString(),
                TestHost.texts(secondSimple).containsAll(List.of("英:[ˈbɒrəʊ]", "美:[ˈbɑːroʊ]")));
        secondScreen.pause();

        // the first book, planned again, still has today's record of its own: 2 words learned
        plan(0);
        WordMain firstAgain = Robolectric.buildActivity(WordMain.class).setup().get();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(firstAgain).contains("已完成 2 / 20") && firstAgain.recordBean != null, 5000));
        TextView learnedAgain = (TextView) firstAgain.findViewById(R.id.word_main_learned_txt);
        // This wait is not asserted, so that the following assertEquals reports the actual value
        // if the count never reaches 2.
        TestHost.waitFor(() -> "2".equals(learnedAgain.getText().toString()), 3000);
        assertEquals("2", learnedAgain.getText().toString());
    }

    @Test
    public void removingAHardMarkKeepsTheLetterSectionsInStep() throws Exception {
        // A recite table for book 9 is created directly through ReciteDbHelper, with the same
        // columns the app's own recite tables use here.
        SQLiteDatabase db = new ReciteDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("CREATE TABLE recite_word_9 (id INTEGER PRIMARY KEY AUTOINCREMENT,wordId INTEGER,word varchar,"
                + "yb varchar,ybEn varchar,wordZh text,count INTEGER,hard INTEGER,easy INTEGER,lastTime long)");
        for (String word : List.of("apple", "arrive", "balance", "beautiful", "careful")) {
            // All five words get hard = 2, so every one of them belongs on the hard tab.
            db.execSQL("INSERT INTO recite_word_9 (wordId,word,wordZh,hard) VALUES (0,?,'',2)", new Object[] {word});
        }
        db.close();
        WordBookBean book = new WordBookBean();
        book.setBookId(9);
        // The bean's book id of 9 points the record screen at recite_word_9.
        WordLearnRecord record = Robolectric.buildActivity(WordLearnRecord.class,
                new Intent().putExtra("bean", book)).setup().get();
        Fragment hard = record.getSupportFragmentManager().getFragments().get(3); // hard = 2
        ListView list = hard.getView().findViewById(R.id.listView);
        // All five words show once the adapter is set and has 5 rows.
        assertTrue(TestHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5, 5000));
        // Position 1 is "arrive", the second of apple, arrive, balance, beautiful, careful.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1); // arrive
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        // The dialog's confirm button is found by its text, which clears the hard mark on
        // "arrive".
        ok.get(0).performClick();
        // Without "arrive", the rows become apple 0, balance 1, beautiful 2, careful 3, so A is
        // section 0 at row 0, B is section 1 at row 1, and C is section 2 at row 3.
        assertTrue(TestHost.waitFor(() -> list.getAdapter().getCount() == 4, 3000));
        WordListAdapter words = (WordListAdapter) list.getAdapter();
        assertEquals(1, words.getPositionForSection(1)); // B now starts at balance, row 1
        assertEquals(2, words.getSectionForPosition(3)); // careful is under C
    }

    /** Plans the first book of a catalog of WordSelectDb with the daily count WordPlanMake offers. */
    private static void plan(int catalog) throws Exception {
        // setPlan makes this WordPlan start the book chooser straight away.
        WordPlan plan = Robolectric.buildActivity(WordPlan.class,
                new Intent().putExtra("setPlan", true)).setup().get();
        WordSelectDb db = Robolectric.buildActivity(WordSelectDb.class,
                Shadows.shadowOf(plan).getNextStartedActivity()).setup().get();
        ListView books = (ListView) db.findViewById(R.id.book_list);
        // The catalog and its books load in the background for up to 20 s, and only then can a
        // catalog be chosen.
        assertTrue(TestHost.waitFor(() -> books.getAdapter() != null && books.getCount() > 0, 20000));
        ((ListView) db.findViewById(R.id.listview)).performItemClick(null, catalog, catalog);
        // Each planned book is the first one in its catalog.
        books.performItemClick(null, 0, 0);
        db.findViewById(R.id.btn_review).performClick();
        Intent[] make = new Intent[1];
        // The planning screen starts only after the book is prepared, so its intent is polled and
        // kept.
        assertTrue(TestHost.waitFor(() -> (make[0] = Shadows.shadowOf(db).getNextStartedActivity()) != null, 20000));
        WordPlanMake maker = Robolectric.buildActivity(WordPlanMake.class, make[0]).setup().get();
        maker.findViewById(R.id.word_plan_make_count).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The plan counts as saved once the book chooser has closed.
        assertTrue(TestHost.waitFor(db::isFinishing, 5000));
    }
}
