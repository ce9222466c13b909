/*
 * Tests the translator screens, each opened through open(), which waits until the history shows at
 * least one row. Translations are stored, so reopening the screen shows them in the history. Each
 * copy, share or delete icon on a history row opens the shared wordPopup, and the test then clicks
 * the popup item with the index for that action: 0 copy, 1 share, 2 delete. It also checks that
 * text holding a less-than sign and a spoken phrase are shown as plain text, and that the overflow
 * menu opens the older two-box translator.
 */
package com.ixtenia.ncenglish.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iflytek.cloud.RecognizerResult;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.tools.word.WordData;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The translator: a translation through the engines, its history, copy, share, delete; the two-box translator. */
public class TranslatorTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        // The translation history is stored in the daily database, which must be ready before any
        // screen opens.
        WordData.awaitDailyDb();
    }

    @Test
    public void translationIsShownKeptCopiedSharedAndDeleted() throws Exception {
        TranslateActivity first = open();
        ((EditText) first.findViewById(R.id.trans_input)).setText("good morning");
        first.findViewById(R.id.trans_submit).performClick();
        // The engine result arrives asynchronously and is polled for up to 10000 ms.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(first).contains("好的早晨"), 10000));
        assertTrue(TestHost.texts(first).contains("good morning"));

        TranslateActivity again = open();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(again).contains("好的早晨"), 5000));
        ListView history = again.findViewById(R.id.trans_list);
        // The newest translation is the last row of the history.
        View row = history.getChildAt(history.getChildCount() - 1);
        row.findViewById(R.id.copyIcon).performClick();
        menuItem(again.wordPopup, 0).performClick();
        ClipboardManager clipboard = (ClipboardManager) again.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("好的早晨\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(again.getString(R.string.copy_succ), ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.shareIcon).performClick();
        menuItem(again.wordPopup, 1).performClick();
        Intent share = Shadows.shadowOf(again).getNextStartedActivity();
        // Sharing goes through a chooser: the actual share intent is the chooser's EXTRA_INTENT,
        // and it carries the same text that was copied.
        assertEquals("好的早晨\n", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        row.findViewById(R.id.deleteIcon).performClick();
        menuItem(again.wordPopup, 2).performClick();
        assertTrue(TestHost.waitFor(() -> !TestHost.texts(again).contains("好的早晨"), 3000));

        // the saved translation (text and result in one row) is gone
        TranslateActivity third = open();
        // After the delete only the usage-note row is left, which is the one row open() waits for.
        assertEquals(1, ((ListView) third.findViewById(R.id.trans_list)).getCount());
        assertFalse(TestHost.texts(third).contains("good morning"));
    }

    @Test
    public void textWithALessThanSignAndASpokenPhraseAreShownWhole() throws Exception {
        TranslateActivity first = open();
        ((EditText) first.findViewById(R.id.trans_input)).setText("a<b and c");
        first.findViewById(R.id.trans_submit).performClick();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(first).contains("a<b and c"), 10000));

        // the history shows the result, then with its source, as plain text
        TranslateActivity again = open();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(again).contains("a<b and c"), 5000));
        ListView history = again.findViewById(R.id.trans_list);
        View row = history.getChildAt(history.getChildCount() - 1);
        TextView result = row.findViewById(R.id.contentText);
        // The result view shows the translation alone, with "<b" kept literally, so the text is
        // not parsed as HTML.
        assertEquals("<b和c", result.getText().toString());
        row.findViewById(R.id.toggleZhButton).performClick();
        // The toggle changes the text to the source above the result, joined by a newline.
        assertTrue(TestHost.waitFor(() -> !"<b和c".equals(result.getText().toString()), 3000));
        assertEquals("a<b and c\n<b和c", result.getText().toString());

        // a spoken phrase may come back led by the mark that ended the one before it
        // (JsonTextParser's key names are blanked, so the words sit under empty keys)
        new VoiceResultListener(again).onResult(new RecognizerResult("{\"\":[{\"\":[{\"\":\"。good morning\"}]}]}"), true);
        // This wait is not asserted; the assert below prints every shown text as its message, so a
        // failure shows what was on screen.
        TestHost.waitFor(() -> TestHost.texts(again).contains("好的早晨"), 10000);
        // Seeing "good morning" on its own shows the leading mark was stripped before translating.
        assertTrue(TestHost.texts(again).toString(), TestHost.texts(again).containsAll(List.of("good morning", "好的早晨")));
    }

    @Test
    public void menuOpensTheTwoBoxTranslator() throws Exception {
        TranslateActivity translate = open();
        // btnRight opens popupWindow, whose item 2 starts TranslateActivityOld.
        translate.btnRight.performClick();
        menuItem(translate.popupWindow, 2).performClick();
        TranslateActivityOld old = Robolectric.buildActivity(TranslateActivityOld.class,
                Shadows.shadowOf(translate).getNextStartedActivity()).setup().get();
        ((EditText) old.findViewById(R.id.trans_input)).setText("我爱学习英语");
        old.findViewById(R.id.trans_submit).performClick();
        TextView result = old.findViewById(R.id.trans_result);
        assertTrue(TestHost.waitFor(() -> result.getText().length() > 0, 5000));
        // The result is filled in asynchronously; once it appears, it must be this exact English
        // text.
        assertEquals("I love learn English", result.getText().toString());
    }

    /**
     * Builds the screen and blocks until its history list has at least one row, so callers can
     * read the rows right away.
     */
    private static TranslateActivity open() throws Exception {
        TranslateActivity t = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        ListView list = t.findViewById(R.id.trans_list);
        assertTrue(TestHost.waitFor(() -> list.getCount() > 0, 5000)); // the usage note at least
        return t;
    }

    /**
     * Assumes the popup's content view is a ViewGroup whose direct children are the menu items in
     * order.
     */
    private static View menuItem(PopupWindow popup, int index) {
        return ((ViewGroup) popup.getContentView()).getChildAt(index);
    }
}
