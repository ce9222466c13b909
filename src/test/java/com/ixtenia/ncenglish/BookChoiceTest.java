/*
 * Robolectric tests for the home menu, the course book choice screen and the lesson pages it leads
 * to. Each test builds the home screen with HomeTest.home, clicks a view, and reads the activity
 * that the click started with HomeTest.next or nextClass. It then builds that activity from the
 * intent with HomeTest.open and continues from there. Results that load asynchronously are polled
 * with TestHost.waitFor, each with a time limit.
 */
package com.ixtenia.ncenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.ImageTextButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The menu over the daily sentences and the course book choice it opens, with the lesson list of
 * book 1 and its lesson page. (The book download and open flow of BookFragment has its literals
 * blanked, so the book buttons are not run.)
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BookChoiceTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        // The language preference is set before any screen is built, so the labels that the tests
        // compare are the ones shown for "cn".
        PrefsHelper.putStringPref("language", "cn");
    }

    @Test
    public void listMenuOpensItsScreens() throws Exception {
        NCEMainActivity home = HomeTest.home();
        List<String> opened = new ArrayList<>();
        // Reading the next started activity after each click removes it from the queue, so each
        // click is matched with the screen that it opened.
        for (int id : new int[] { R.id.book_menu, R.id.pa_menu, R.id.word_menu, R.id.chat_menu, R.id.menu_menu }) {
            home.findViewById(id).performClick();
            // The regex keeps only the simple class name, so "com.ixtenia.ncenglish.BookChoice"
            // becomes "BookChoice".
            opened.add(HomeTest.nextClass(home).replaceAll(".*\\.", ""));
        }
        assertEquals("[BookChoice, LearnPaBox, WordMain, ChatInfoMain, MoreLearnBox]", opened.toString());

        LearnPaBox pa = HomeTest.open(LearnPaBox.class, new Intent(home, LearnPaBox.class));
        assertEquals("[PhoneticActivity, GrammarMain, EnglishWriteMain, OralEnglish, TEDStudy, EnglishProverb]",
                clickAll(pa.findViewById(android.R.id.content), pa).toString());
        MoreLearnBox more = HomeTest.open(MoreLearnBox.class, new Intent(home, MoreLearnBox.class));
        // For this grid, only the number of buttons is checked.
        assertEquals(12, clickAll(more.findViewById(android.R.id.content), more).size());
    }

    /** Clicks each button of a tool grid, in layout order, and lists the screens they open. */
    static List<String> clickAll(View v, android.app.Activity a) {
        // Searches depth-first in child order, so the list follows layout order. An
        // ImageTextButton is clicked and not searched further, and any other non-group view adds
        // nothing.
        List<String> out = new ArrayList<>();
        if (v instanceof ImageTextButton) {
            v.performClick();
            out.add(HomeTest.nextClass(a).replaceAll(".*\\.", ""));
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(clickAll(((android.view.ViewGroup) v).getChildAt(i), a));
            }
        }
        return out;
    }

    @Test
    public void bookChoiceOffersTheBooksRecordsAndTheLastLesson() throws Exception {
        NCEMainActivity home = HomeTest.home();
        RecordBean studied = new RecordBean(); // as the lesson player saves it
        studied.setBookId("2");
        studied.setBookIndexPlace(3);
        studied.setTitleEn("Lesson 3 Please send me a card");
        // The record is saved before the choice screen opens, so the last-lesson prompt can find
        // it when the screen starts.
        new LocalDbDao().saveRecord("record_all", studied, 1);
        home.findViewById(R.id.book_menu).performClick();
        BookChoice choice = HomeTest.open(BookChoice.class, HomeTest.next(home));
        List<String> texts = TestHost.texts(choice);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("第一册", "第二册", "第三册", "第四册")));
        // The prompt appears asynchronously, so the test polls for up to 5 s.
        assertTrue(TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000));
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestHost.texts(prompt).toString().contains("上次学到: Lesson 3 Please send me a card"));
        HomeTest.findText(prompt, "确定").performClick();
        // Confirming the prompt starts the lesson screen a little later, so the test polls until
        // an intent is queued.
        assertTrue(TestHost.waitFor(() -> Shadows.shadowOf(choice).peekNextStartedActivity() != null, 2000));
        Intent lesson = HomeTest.next(choice);
        assertEquals(ArticalDetail.class.getName(), lesson.getComponent().getClassName());
        // The first record in the "data" list must be the saved one, with book id "2".
        assertEquals("2", ((RecordBean) ((List<?>) lesson.getSerializableExtra("data")).get(0)).getBookId());

        choice.btnRight.performClick();
        // The default passed to getBooleanExtra is the opposite of the expected value, so a
        // missing "personal" extra makes the assertion fail.
        assertFalse(HomeTest.next(choice).getBooleanExtra("personal", true));
        choice.btnPlay.performClick();
        assertTrue(HomeTest.next(choice).getBooleanExtra("personal", false));
    }

    @Test
    public void bookOneLessonListOpensTheLessonPageWithItsTextAndAudio() throws Exception {
        NCEMainActivity home = HomeTest.home();
        home.findViewById(R.id.book_menu).performClick();
        BookChoice choice = HomeTest.open(BookChoice.class, HomeTest.next(home));
        choice.findViewById(R.id.book_title2).performClick();
        CourseIndex index = HomeTest.open(CourseIndex.class, HomeTest.next(choice));
        // The lesson list loads asynchronously, and "Lesson 4" appearing shows that the rows have
        // filled.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(index).contains("Lesson 4"), 10000));
        HomeTest.clickRow((ListView) index.findViewById(R.id.view), 1);
        Intent page = HomeTest.next(index);
        // Row 1 of book 1 must pass the place "30093" to the lesson page.
        assertEquals("30093", page.getStringExtra("place"));
        NCEDouble lesson = HomeTest.open(NCEDouble.class, page);
        WebView web = (WebView) lesson.findViewById(R.id.common_webview);
        assertTrue(TestHost.waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null, 10000));
        String html = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The lesson HTML must contain the sentence and no anchor tags.
        assertTrue(html, html.contains("Excuse me, is this your handbag?") && !html.contains("<a "));
        lesson.findViewById(R.id.media_play).performClick();
        assertTrue(TestHost.waitFor(lesson::isPlaying, 10000));
    }
}
