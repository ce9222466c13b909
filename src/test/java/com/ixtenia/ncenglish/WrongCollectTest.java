/*
 * Seeds two wrong exercises through LocalDbDao, then opens ActivityWrongCollect to check its
 * paging, answer marking and deletion. saveWrong builds an Exercise whose answer is a 1-based
 * option number. row finds an option's row on a page by its text. iconOf reports the drawable
 * resource the row's icon was created from, so markings are checked by resource id rather than
 * pixels. The test expects the exercise saved last on the first page.
 */
package com.ixtenia.ncenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.bean.Exercise;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The wrong-exercise review. No screen opens it and the lesson player's exercises, which save the
 * wrong answers, stay empty (their lesson text needs a hidden key), so the wrong answers are
 * saved here as the lesson player saves them.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WrongCollectTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        PrefsHelper.putStringPref("language", "cn");
    }

    static void saveWrong(String title, int answer, String... options) throws Exception {
        Exercise e = new Exercise();
        e.setBookId(1);
        e.setTitle(title);
        e.setOption(Arrays.asList(options));
        e.setOptionNum(answer);
        // answer is 1-based: 2 with Shanghai, Beijing, London gives the explanation "解析: Beijing".
        e.setExplain("解析: " + options[answer - 1]);
        // retried while the app's start-up thread creates the database at the same moment
        assertTrue(TestHost.waitFor(() -> {
            try {
                return new LocalDbDao().saveWrongExercise(e);
            } catch (RuntimeException busy) {
                return false;
            }
        }, 5000));
    }

    static View row(View page, String option) {
        // Parallel arrays: index i pairs each row with its text view, from a through d.
        int[] rows = { R.id.layout_a, R.id.layout_b, R.id.layout_c, R.id.layout_d };
        int[] texts = { R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d };
        for (int i = 0; i < 4; i++) {
            if (((TextView) page.findViewById(texts[i])).getText().toString().equals(option)) {
                return page.findViewById(rows[i]);
            }
        }
        throw new AssertionError(option);
    }

    @Test
    public void reviewMarksAnswersAndDeletesAnExercise() throws Exception {
        saveWrong("1. Where is Lily from?", 2, "Shanghai", "Beijing", "London");
        // This exercise fills all four rows; the first one has three, so its page hides row d.
        saveWrong("2. Who is new here?", 1, "Lily", "Tom", "the teacher", "Mr. Blake");
        ActivityWrongCollect review = HomeTest.open(ActivityWrongCollect.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWrongCollect.class));
        assertTrue(TestHost.waitFor(() -> TestHost.texts(review).contains("2. Who is new here?"), 5000));
        // The counter is the current page, counted from 1, over the 2 saved exercises.
        assertEquals("1/2", review.answerButton.getText().toString());
        View page = (View) review.pageViews.get(0);
        View explain = page.findViewById(R.id.tv_explain);
        // Checked as "not visible" rather than GONE, so either way of hiding the explanation
        // passes.
        assertTrue(explain.getVisibility() != View.VISIBLE);

        // a wrong pick is marked, and so is the right answer
        View wrong = row(page, "Tom");
        wrong.performClick();
        assertEquals(View.VISIBLE, explain.getVisibility());
        assertEquals(R.drawable.item_bad1, iconOf(wrong));
        // Option 1, Lily, is the saved answer, so it is marked good beside the wrong pick.
        assertEquals(R.drawable.item_good1, iconOf(row(page, "Lily")));

        review.findViewById(R.id.btn_next).performClick();
        assertEquals(1, review.viewPager.getCurrentItem());
        View page2 = (View) review.pageViews.get(1);
        assertEquals(View.GONE, page2.findViewById(R.id.layout_d).getVisibility()); // three options
        row(page2, "Beijing").performClick();
        assertEquals(R.drawable.item_good1, iconOf(row(page2, "Beijing")));

        review.findViewById(R.id.btn_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits up to 2 s for the screen's list to shrink, then checks the database as well: the
        // page shown was the first saved exercise, so the second remains.
        assertTrue(TestHost.waitFor(() -> review.exercises.size() == 1, 2000));
        assertEquals(1, new LocalDbDao().loadWrongExercises().size());
        assertEquals("2. Who is new here?", new LocalDbDao().loadWrongExercises().get(0).getTitle());
    }

    /**
     * The icon is looked up under the row's parent, because it is a sibling of the row; at most
     * one id pair can match.
     */
    static int iconOf(View row) {
        ImageView icon = null;
        int[][] pairs = { { R.id.layout_a, R.id.iv_icon_a }, { R.id.layout_b, R.id.iv_icon_b },
                { R.id.layout_c, R.id.iv_icon_c }, { R.id.layout_d, R.id.iv_icon_d } };
        for (int[] p : pairs) {
            if (row.getId() == p[0]) {
                icon = (ImageView) ((View) row.getParent()).findViewById(p[1]);
            }
        }
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Robolectric records the resource a drawable was loaded from, which identifies the good
        // or bad mark.
        return org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
