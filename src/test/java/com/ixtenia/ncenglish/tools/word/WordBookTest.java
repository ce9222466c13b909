/*
 * Exercises the word-book screens: looking words up and saving them, the book list and its
 * summary, the word list with its letter or date grouping, flash cards, the spelling screen,
 * adding an exam book, and creating, defaulting and deleting a book. setUp waits for daily.db,
 * unpacks the word info and sentence data files into the app's data dir, and turns word_voice off.
 * lookUpAndSave types a word, searches, waits for the result and clicks online_speaker, after
 * which the tests expect the save-succeeded toast and a higher word count. Activities opened by a
 * click are built from the popped intent by next, which asserts the expected class first.
 */
package com.ixtenia.ncenglish.tools.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Word books: look a word up and save it, list books, the book's words, flash cards, spelling, exam books. */
public class WordBookTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        AppConfig.init();
        // The data files are unpacked only after daily.db exists, so the test's own file writes
        // don't overlap the app's start-up.
        WordData.awaitDailyDb();
        WordData.place("wordinfo.eng");
        WordData.place("sentence.eng");
        // word_voice set to false keeps lookups from trying to speak the word.
        PrefsHelper.putBooleanPref("word_voice", false);
    }

    private static void lookUpAndSave(WordOnline online, String word) throws Exception {
        View search = online.findViewById(R.id.word_online_search);
        ((EditText) search.findViewById(R.id.search_text)).setText(word);
        search.findViewById(R.id.search_button).performClick();
        // Clicking online_speaker before the result shows would act on no word, so the helper
        // waits up to 5 s first.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(online).contains(word), 5000));
        online.findViewById(R.id.online_speaker).performClick();
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void savedWordsAreListedInTheBookAndItsWordList() throws Exception {
        WordOnline online = Robolectric.buildActivity(WordOnline.class).setup().get();
        lookUpAndSave(online, "ability");
        lookUpAndSave(online, "abandon");
        // Only the latest toast is visible, so this checks the second save, of "abandon".
        assertEquals(online.getString(R.string.word_save_succeed), ShadowToast.getTextOfLatestToast());
        // The example sentence comes from sentence.eng, which setUp placed.
        assertTrue(TestHost.texts(online).contains("They had to abandon the car in the snow."));

        WordBook book = Robolectric.buildActivity(WordBook.class).setup().get();
        ListView books = (ListView) book.findViewById(R.id.empty_layout_listview);
        // Only the default book is listed, one row, and the two saves went into it.
        assertTrue(TestHost.waitFor(() -> books.getChildCount() == 1, 5000));
        // The summary shows 2 words, and both are due for review because neither has been reviewed
        // yet.
        assertTrue(TestHost.texts(book).contains("词汇数 2 有 2 个需要复习"));

        // The row view itself is passed here, unlike the null views used for clicks elsewhere.
        books.performItemClick(books.getChildAt(0), 0, 0);
        WordRecite recite = next(book, WordRecite.class);
        assertTrue(TestHost.waitFor(() -> TestHost.texts(recite).contains("abandon"), 5000));
        List<String> words = TestHost.texts(recite);
        // Words are grouped by first letter, so the header "A" comes directly before "abandon",
        // which sorts ahead of "ability".
        assertEquals(words.indexOf("A") + 1, words.indexOf("abandon"));
        assertTrue(words.indexOf("abandon") < words.indexOf("ability"));
        assertTrue(words.contains(CommonUtils.localizeText("v. 放弃；抛弃")));

        // The meaning button hides the meanings, and the test polls until the Chinese meaning is
        // gone.
        recite.findViewById(R.id.meaning).performClick();
        assertTrue(TestHost.waitFor(() -> !TestHost.texts(recite).contains(CommonUtils.localizeText("v. 放弃；抛弃")), 3000));
        // Sort switches grouping from letters to save date, so today's date becomes the header and
        // the "A" header disappears.
        recite.findViewById(R.id.sort).performClick();
        String today = CommonUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        assertTrue(TestHost.waitFor(() -> TestHost.texts(recite).contains(today), 3000));
        assertFalse(TestHost.texts(recite).contains("A"));

        // Clicking the summary inside the row, rather than the row itself, opens the flash cards.
        books.getChildAt(0).findViewById(R.id.book_list_item_summary).performClick();
        WordRemember remember = next(book, WordRemember.class);
        // "1/2" means card one of two, the book's two saved words.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(remember).contains("1/2"), 5000));
        // Card order is not fixed, so the word shown is recorded and the spelling check picks its
        // meaning from that word.
        String shown = ((TextView) remember.findViewById(R.id.items_title_info_word)).getText().toString();
        remember.findViewById(R.id.word_list_title_show_intro).performClick();
        WordBookWrite write = next(remember, WordBookWrite.class);
        List<String> spelling = TestHost.texts(write);
        // The spelling screen's first text is the shown word's meaning.
        assertTrue(spelling.get(0).startsWith(shown.equals("abandon") ? "v. 放弃；抛弃" : "n. 能力；才能"));
        // The remaining texts are the letter slots, and they must hold something besides spaces.
        assertTrue(String.join("", spelling.subList(1, spelling.size())).trim().replace(" ", "").length() > 0);
    }

    @Test
    public void examBookIsAddedFromTheWordFileAndItsWordsAreShown() throws Exception {
        // nceWord.eng holds the exam word lists the recommendation screen offers.
        WordData.place("nceWord.eng");
        WordBookRecom recom = Robolectric.buildActivity(WordBookRecom.class).setup().get();
        ListView list = (ListView) recom.findViewById(R.id.empty_layout_listview);
        assertTrue(TestHost.waitFor(() -> list.getChildCount() > 0, 5000));
        assertTrue(TestHost.texts(recom).contains(CommonUtils.localizeText("四级英语考试词汇")));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Clicking a recommended book asks for confirmation, and confirming adds it as the second
        // book.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        assertTrue(TestHost.waitFor(() -> new LocalDbDao().loadWordBooks().size() == 2, 5000));

        WordBook book = Robolectric.buildActivity(WordBook.class).setup().get();
        ListView books = (ListView) book.findViewById(R.id.empty_layout_listview);
        assertTrue(TestHost.waitFor(() -> books.getChildCount() == 2, 5000));
        // The summary shows 4488 words, while only 12 cards open below, so the number shown is not
        // a count of the table's rows.
        assertTrue(TestHost.texts(book).contains("词汇数 4488 有 4488 个需要复习"));
        // the exam book's cards come from the cet4 table of nceWord.eng (12 words in the sample)
        books.getChildAt(0).findViewById(R.id.book_list_item_summary).performClick();
        WordRemember remember = next(book, WordRemember.class);
        assertTrue(TestHost.waitFor(() -> TestHost.texts(remember).contains("1/12"), 5000));
        assertEquals(CommonUtils.localizeText("四级英语考试词汇"), TestHost.texts(remember).get(0));
    }

    @Test
    public void newBookFromTheInputDialogBecomesDefaultTakesSavedWordsAndIsDeleted() throws Exception {
        // A fresh install lists only the default book.
        WordBook book = Robolectric.buildActivity(WordBook.class).setup().get();
        ListView books = (ListView) book.findViewById(R.id.empty_layout_listview);
        assertTrue(TestHost.waitFor(() -> books.getChildCount() == 1, 5000));
        // The add button opens the name-input dialog.
        book.findViewById(R.id.act_word_add).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_nick_name)).setText("考研词汇");
        input.findViewById(R.id.dialogConfirm).performClick();
        assertTrue(TestHost.waitFor(() -> books.getChildCount() == 2, 5000));
        // The new book's row position is not assumed, so it is found by its localized name.
        int row = TestHost.texts(books.getChildAt(0)).contains(CommonUtils.localizeText("考研词汇")) ? 0 : 1;

        // its menu: make it the default book, then a looked-up word is saved into it
        books.getOnItemLongClickListener().onItemLongClick(books, books.getChildAt(row), row, row);
        List<String> menu = TestHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The menu's first entry is the book name, and the five actions follow in this exact
        // order.
        assertEquals(List.of(CommonUtils.localizeText("考研词汇"), "设为默认单词本", "设为锁屏单词本", "置顶", "清空单词", "删除单词本"), menu);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设为默认单词本");
        // The default_word_book preference now holds this book's id, with 1 as the read fallback.
        assertEquals(book.bookList.get(row).getBookId(), PrefsHelper.getIntPref("default_word_book", 1));
        WordOnline online = Robolectric.buildActivity(WordOnline.class).setup().get();
        lookUpAndSave(online, "ability");
        // The book screen stays open while the word is saved on another screen, so its list is
        // reloaded before the new count can show.
        book.startLoading();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(book).contains("词汇数 1 有 1 个需要复习"), 5000));

        // and deleted
        int at = book.bookList.get(0).getBookName().equals("考研词汇") ? 0 : 1;
        books.getOnItemLongClickListener().onItemLongClick(books, books.getChildAt(at), at, at);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除单词本");
        // Deleting asks for a second confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        // After the delete, only the default book remains.
        assertTrue(TestHost.waitFor(() -> new LocalDbDao().loadWordBooks().size() == 1, 5000));
    }

    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required, so text shared by several menu entries fails the test
        // instead of clicking the wrong one.
        assertEquals(1, found.size());
        found.get(0).performClick();
    }
}
