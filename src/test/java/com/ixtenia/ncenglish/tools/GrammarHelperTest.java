/*
 * Drives the grammar helper from its main screen. setUp builds GrammarMain on fresh storage, and
 * open() clicks a main-screen button and returns the intent it started, which each test turns into
 * the target screen. The tests check that the basics and writing lists open detail pages, and that
 * a wrong practice answer marks both options and lands in the mistakes. They also check that the
 * timed test scores one right answer. load() builds a GrammarTest and waits for its first question
 * page to be cached, which every question check relies on.
 */
package com.ixtenia.ncenglish.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.GrmmarExBean;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The grammar helper on grmmar.db: basics, writing texts, practice by type, mistakes, the timed test. */
public class GrammarHelperTest extends HostedTest {
    /**
     * Option rows A to D, indexed by option number minus one.
     */
    private static final int[] ROWS = { R.id.rl_qa, R.id.rl_qb, R.id.rl_qc, R.id.rl_qd };
    /**
     * Mark images for the options, in the same order as ROWS.
     */
    private static final int[] MARKS = { R.id.ivqa, R.id.ivqb, R.id.ivqc, R.id.ivqd };

    /**
     * Built fresh in setUp; open() clicks its buttons.
     */
    private GrammarMain main;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        AppConfig.init(); // this test's own storage, so grmmar.db is unpacked afresh
        main = Robolectric.buildActivity(GrammarMain.class).setup().get();
    }

    @Test
    public void basicsAndWritingTextsOpenTheirPages() throws Exception {
        GrammarBasic basic = Robolectric.buildActivity(GrammarBasic.class, open(R.id.grammar_basic)).setup().get();
        ExpandableListView groups = basic.findViewById(R.id.expandableList);
        // The first group is expanded so its child rows exist before the text is awaited and an
        // item clicked.
        groups.expandGroup(0);
        assertTrue(TestHost.waitFor(() -> TestHost.texts(basic).contains(CommonUtils.localizeText("第一节: 名词的分类")), 2000));
        // With group 0 expanded, flat position 1 is its first child.
        groups.performItemClick(null, 1, 0);
        GrammerDetail point = Robolectric.buildActivity(GrammerDetail.class,
                Shadows.shadowOf(basic).getNextStartedActivity()).setup().get();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(point).stream().anyMatch(t -> t.contains("可數名詞")), 5000));

        GrammarWrite write = Robolectric.buildActivity(GrammarWrite.class, open(R.id.grammar_write)).setup().get();
        ListView list = write.findViewById(R.id.lvWordList);
        // The writing list loads asynchronously; a non-empty count is awaited before the text
        // check.
        assertTrue(TestHost.waitFor(() -> list.getCount() > 0, 10000));
        assertTrue(TestHost.texts(write).contains("書信的基本格式"));
        list.performItemClick(null, 0, 0);
        GrammerDetail text = Robolectric.buildActivity(GrammerDetail.class,
                Shadows.shadowOf(write).getNextStartedActivity()).setup().get();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(text).stream().anyMatch(t -> t.contains("Dear Tom")), 5000));
    }

    @Test
    public void practiceMarksBothOptionsAndTheWrongQuestionGoesToTheMistakes() throws Exception {
        GrammarNote note = Robolectric.buildActivity(GrammarNote.class, open(R.id.grammar_note)).setup().get();
        ListView types = note.findViewById(R.id.grammarnote_listview);
        assertTrue(TestHost.waitFor(() -> types.getCount() > 0, 10000));
        types.performItemClick(null, 0, 0);
        GrammarTest practice = load(Shadows.shadowOf(note).getNextStartedActivity());
        GrmmarExBean question = practice.questions.get(0);
        // wrong = right % 4 + 1 picks the next option with wrap-around: right 2 gives 3 and right
        // 4 gives 1, so it always differs from right and stays within 1..4.
        int right = question.getNumberAnswer(), wrong = right % 4 + 1;
        // viewCache holds the built question pages; index 0 is the first question.
        View page = practice.viewCache.get(0);
        page.findViewById(ROWS[wrong - 1]).performClick();
        // A wrong choice marks both options: the chosen one with cuo, the correct one with dui.
        assertEquals(R.drawable.cuo, mark(page, wrong));
        assertEquals(R.drawable.dui, mark(page, right));
        TextView explain = page.findViewById(R.id.tvExplain);
        assertEquals(View.VISIBLE, explain.getVisibility());
        // The explanation begins with the answer letter in upper case.
        assertTrue(explain.getText().toString().startsWith("答 案: " + question.getAnswer().toUpperCase()));

        // grammar_exercise_one opens the mistakes, which hold only the question answered wrong
        // above.
        GrammarTest mistakes = load(open(R.id.grammar_exercise_one));
        assertEquals(1, mistakes.questions.size());
        assertEquals(question.getId(), mistakes.questions.get(0).getId());
    }

    @Test
    public void timedTestScoresFourPointsForEachRightAnswer() throws Exception {
        GrammarTest test = load(open(R.id.grammar_exercise_four));
        List<GrmmarExBean> questions = test.questions;
        // Only question 0 is answered, with its right option.
        test.viewCache.get(0).findViewById(ROWS[questions.get(0).getNumberAnswer() - 1]).performClick();
        // This click produces the score and the toast checked below.
        test.btnRight.performClick();
        // One right answer times 4 points gives "4".
        assertEquals("4", ((TextView) test.findViewById(R.id.tvScore)).getText().toString());
        assertEquals(CommonUtils.localizeText("错题已经加入了错题库!"), ShadowToast.getTextOfLatestToast());
        // the unanswered questions are now mistakes
        assertEquals(questions.size() - 1, load(open(R.id.grammar_exercise_one)).questions.size());
    }

    /**
     * Returns the intent the click started; each call consumes it from the shadow's queue.
     */
    private Intent open(int button) {
        main.findViewById(button).performClick();
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    private static GrammarTest load(Intent intent) throws Exception {
        GrammarTest test = Robolectric.buildActivity(GrammarTest.class, intent).setup().get();
        // Questions load after setup, so this waits until the first question page exists.
        assertTrue(TestHost.waitFor(() -> test.viewCache != null && test.viewCache.get(0) != null, 10000));
        return test;
    }

    private static int mark(View page, int option) {
        // Reads which drawable resource the mark ImageView was set from; option is 1-based.
        return Shadows.shadowOf(((ImageView) page.findViewById(MARKS[option - 1])).getDrawable()).getCreatedFromResId();
    }
}
