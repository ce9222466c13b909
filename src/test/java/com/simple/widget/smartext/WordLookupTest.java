/*
 * Covers the two word look-up popups. ClipbardService is created for each test and sent start
 * commands directly. A pop_select command with a word adds one popup view to the WindowManager,
 * showing the word, phonetic and meaning; it looks offline first when WordData.place has put the
 * dictionary file in place, and online otherwise. That popup can save the word as a new word. The
 * sleep command toggles ClipbardService.sleepActive only while sleep_time_on is set. A press on a
 * SmartTextView in WordOnline opens a PopupWindow with the pressed word and its meaning.
 */
package com.simple.widget.smartext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.view.WindowManager;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.tools.word.WordData;
import com.ixtenia.ncenglish.tools.word.WordOnline;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Word look-up popups: ClipbardService (with its sleep timer) and a press on a word of a SmartTextView. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordLookupTest extends HostedTest {
    private ServiceController<ClipbardService> controller;
    private ClipbardService service;
    private WindowManager windows;

    @After
    public void destroyService() {
        // setUp creates a new service every time, so each one is destroyed after its test.
        controller.destroy();
    }

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        AppConfig.init();
        WordData.awaitDailyDb();
        // a spoken word goes through CommonUtils.digestToHex, whose algorithm name is blanked
        PrefsHelper.putBooleanPref("notice", false);
        // create() runs only onCreate; the tests then call onStartCommand themselves with rising
        // start ids.
        controller = Robolectric.buildService(ClipbardService.class).create();
        service = controller.get();
        Context app = RuntimeEnvironment.getApplication();
        // The popup is added through the application's WindowManager, whose shadow lists the added
        // views for the checks below.
        windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
    }

    /** A long press on a lyric line asks for a word the way PopListView.startSearch does. */
    private View lookUp(String word) throws Exception {
        service.onStartCommand(new Intent("pop_select").putExtra("word", word), 0, 1);
        List<View> shown = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        // Exactly one view must be shown, so a look-up that opened a second window fails here.
        assertEquals(1, shown.size());
        View popup = shown.get(0);
        View progress = popup.findViewById(R.id.pb);
        // The entry counts as ready when the entry views hold more than one text and the progress
        // bar is hidden; the 10 s leaves time for an online look-up.
        assertTrue(TestHost.waitFor(() -> entry(popup).size() > 1 && progress.getVisibility() != View.VISIBLE, 10000));
        return popup;
    }

    /** The popup's word, phonetic and meaning, as shown (its buttons' words left out). */
    private static List<String> entry(View popup) {
        List<String> out = new ArrayList<>();
        // Only these three views are read, which keeps the buttons' words out of the list.
        for (int id : new int[] { R.id.pop_word_title, R.id.pop_word_detail, R.id.pop_word_all }) {
            out.addAll(TestHost.texts(popup.findViewById(id)));
        }
        return out;
    }

    @Test
    public void copiedWordIsLookedUpOfflineSavedAndClosed() throws Exception {
        // The dictionary file is placed before the look-up so that the word can be found offline.
        WordData.place("wordinfo.eng");
        View popup = lookUp("abandon");
        // wordinfo.eng: word, phonetic, meanings one a line
        assertEquals(List.of("abandon", "[əˈbændən]", CommonUtils.localizeText("v. 放弃;\n抛弃")), entry(popup));
        popup.findViewById(R.id.pop_bt_save).performClick();
        assertEquals(service.getString(R.string.add_learn_success), ShadowToast.getTextOfLatestToast());
        // The first saved row must carry the word and the meaning shown.
        List<WordUserLearn> saved = new LocalDbDao().loadNewWords(1, 2);
        assertEquals("abandon", saved.get(0).getWord());
        assertEquals(CommonUtils.localizeText("v. 放弃;\n抛弃"), saved.get(0).getWordZh());
        popup.findViewById(R.id.pop_close_button).performClick();
        // Closing the popup removes its view from the WindowManager.
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().isEmpty());
    }

    @Test
    public void wordMissingOfflineIsLookedUpOnline() throws Exception {
        // WordData.place is not called here, unlike in the offline test.
        View popup = lookUp("hello");
        // not in wordinfo.eng: the HTTPS shanbay look-up is refused by the stand-in (it serves no
        // HTTPS), so the app falls back to hujiang, which the stand-in answers
        assertEquals(List.of("hello", CommonUtils.localizeText("int. 你好；喂")), entry(popup));
    }

    @Test
    public void sleepCommandStartsAndCancelsTheTimerOnlyWhenSwitchedOn() throws Exception {
        Intent sleep = new Intent("CONTROL_TOGGLE_SLEEP_SAND");
        // With sleep_time_on unset, the command leaves the timer off.
        service.onStartCommand(sleep, 0, 1);
        assertFalse(ClipbardService.sleepActive);
        PrefsHelper.putBooleanPref("sleep_time_on", true);
        service.onStartCommand(sleep, 0, 2);
        assertTrue(ClipbardService.sleepActive);
        // A second command while the timer is on cancels it, so the same intent toggles.
        service.onStartCommand(sleep, 0, 3);
        assertFalse(ClipbardService.sleepActive);
    }

    @Test
    public void pressOnAWordOfATextShowsItsMeaning() throws Exception {
        WordData.place("wordinfo.eng");
        WordOnline screen = Robolectric.buildActivity(WordOnline.class).setup().get();
        SmartTextView text = (SmartTextView) screen.findViewById(R.id.online_smart_sentence);
        text.setText("They had to abandon the car.");
        // "They had to aban" is 16 characters, which points at the d of abandon (indices 12 to
        // 18). A press inside a word must therefore select the whole word.
        View content = press(text, "They had to aban".length());
        // The popup's close_btn carries the selected word as its text.
        assertEquals("abandon", ((TextView) content.findViewById(R.id.close_btn)).getText().toString());
        TextView meaning = (TextView) content.findViewById(R.id.txt_detail);
        assertTrue(TestHost.waitFor(() -> meaning.getText().toString().equals(CommonUtils.localizeText("v. 放弃;\n抛弃")), 5000));
        content.findViewById(R.id.add_btn).performClick();
        assertEquals("abandon", new LocalDbDao().loadNewWords(1, 2).get(0).getWord());

        // the whole word after leading blanks, and the last character of a text
        text.setText("  They had to abandon");
        // With two leading blanks the word runs from index 14 to the end of the 21-character text,
        // and a press at offset 18 still yields abandon.
        content = press(text, "  They had to aban".length());
        assertEquals("abandon", ((TextView) content.findViewById(R.id.close_btn)).getText().toString());
        text.setText("他们只好弃车");
        // Offset 5 is 车, the last of six characters, and a Chinese character is picked out on its
        // own.
        content = press(text, "他们只好弃".length());
        assertEquals("车", ((TextView) content.findViewById(R.id.close_btn)).getText().toString());
    }

    /** A press on the character at the offset of the text; the content of the latest popup. */
    private static View press(SmartTextView text, int offset) throws Exception {
        TestHost.waitFor(() -> text.getLayout() != null, 2000);
        Layout layout = text.getLayout();
        // getPrimaryHorizontal gives the leading edge of the character at the offset in layout
        // coordinates, so the left padding is added. The class runs with native graphics, so these
        // positions come from real text measurement.
        float x = layout.getPrimaryHorizontal(offset) + text.getTotalPaddingLeft();
        // Two pixels above the first line's baseline lies within that line's glyphs.
        float y = layout.getLineBaseline(0) + text.getTotalPaddingTop() - 2;
        long down = SystemClock.uptimeMillis();
        text.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        Thread.sleep(400); // a press (the view times it with the wall clock)
        // Robolectric's SystemClock does not move with the real sleep, so it is advanced by the
        // same 400 ms for anything timed by uptime.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        // The up event's time is 500 ms after the down, past the 400 ms waited.
        text.onTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, x, y, 0));
        // The application's shadow records the latest PopupWindow shown, which is where the
        // press's popup is read from.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }
}
