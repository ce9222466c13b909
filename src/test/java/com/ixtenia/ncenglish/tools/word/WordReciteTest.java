/*
 * Drives a word book's list screen and its flash-card player under Robolectric. setUp starts the
 * test host, readies the word data, turns spoken words off, saves two new words through LocalDbDao
 * and opens WordRecite on the first stored word book, waiting until the list shows them. The
 * player test builds WordRecitePlay from the intent that the list screen records, so the counter,
 * the order and each settings click are checked against those two words. The settings' effects are
 * read back through PrefsHelper keys as well as on screen. The delete test works on the list
 * screen alone.
 */
package com.ixtenia.ncenglish.tools.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A word book's word list (WordRecite) and its flash-card player (WordRecitePlay). */
public class WordReciteTest extends HostedTest {
    /**
     * The list screen opened in setUp; each test starts from it with both words already listed.
     */
    private WordRecite recite;

    @Before
    public void setUp() throws Exception {
        // The host, app config and word data are set up before any DAO call or activity build that
        // reads them.
        TestHost.start();
        AppConfig.init();
        WordData.awaitDailyDb();
        WordData.place("sentence.eng");
        // a spoken word goes through CommonUtils.digestToHex, whose algorithm name is blanked
        PrefsHelper.putBooleanPref("word_voice", false);
        LocalDbDao dao = new LocalDbDao();
        // Two words are saved as new words, and loadWordBooks().get(0) is taken as the book
        // holding them; its count of "1" after one delete in the second test bears this out.
        for (String[] w : new String[][] { { "ability", "n. 能力" }, { "abandon", "v. 放弃" } }) {
            WordUserLearn learn = new WordUserLearn();
            learn.setWord(w[0]);
            learn.setWordZh(w[1]);
            learn.setYb("[x]");
            dao.saveNewWord(learn);
        }
        WordBookBean book = dao.loadWordBooks().get(0);
        // The book travels in the "bean" extra, and setup() runs the activity through create,
        // start and resume.
        recite = Robolectric.buildActivity(WordRecite.class, new Intent().putExtra("bean", book)).setup().get();
        // The list fills asynchronously, so the test polls for up to five seconds until the first
        // word's text appears.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(recite).contains("ability"), 5000));
    }

    /**
     * Reads the current text of a TextView on the player, looked up by view id.
     */
    private static String shown(WordRecitePlay play, int id) {
        return ((TextView) play.findViewById(id)).getText().toString();
    }

    @Test
    public void playerStepsThroughTheBookRevealsMeaningsAndStopsAtTheEndWithoutLoop() throws Exception {
        // The model button starts the player, but Robolectric only records the intent, so the
        // player is built from that intent by hand.
        recite.findViewById(R.id.model).performClick();
        Intent intent = Shadows.shadowOf(recite).getNextStartedActivity();
        WordRecitePlay play = Robolectric.buildActivity(WordRecitePlay.class, intent).setup().get();
        // The counter reads position/total, and "abandon" comes first although "ability" was saved
        // first, so the player's order is not the save order.
        assertEquals("1/2", shown(play, R.id.word_counter));
        assertEquals("abandon", shown(play, R.id.word_text));
        // the meaning shows after a delay
        View meaning = play.findViewById(R.id.word_explain);
        assertEquals(View.GONE, meaning.getVisibility());
        assertTrue(TestHost.waitFor(() -> meaning.getVisibility() == View.VISIBLE, 5000));
        assertEquals(CommonUtils.localizeText("v. 放弃"), shown(play, R.id.word_explain));

        // Next moves from 1/2 to 2/2, and a further next wraps back to 1/2 because looping has not
        // yet been turned off.
        play.findViewById(R.id.word_next_icon).performClick();
        assertEquals("2/2 ability", shown(play, R.id.word_counter) + " " + shown(play, R.id.word_text));
        play.findViewById(R.id.word_next_icon).performClick();
        assertEquals("1/2", shown(play, R.id.word_counter));

        // settings: loop off, 2 s gap, voice toggled
        play.findViewById(R.id.title_right_button).performClick();
        View popup = play.settingsPopup.getContentView();
        // Each popup layout toggles one pref. layout_1 and layout_3 are clicked twice, which
        // returns voice and random to off and keeps the word order predictable for the steps
        // below.
        popup.findViewById(R.id.layout_2).performClick();
        assertFalse(PrefsHelper.getBooleanPref("word_circle", true));
        popup.findViewById(R.id.layout_1).performClick();
        assertTrue(PrefsHelper.getBooleanPref("word_voice", false));
        popup.findViewById(R.id.layout_1).performClick();
        popup.findViewById(R.id.layout_3).performClick();
        assertTrue(PrefsHelper.getBooleanPref("word_random", false));
        popup.findViewById(R.id.layout_3).performClick();
        // delay off: the next word shows its meaning at once
        popup.findViewById(R.id.layout_4).performClick();
        assertFalse(PrefsHelper.getBooleanPref("word_delay", true));
        play.findViewById(R.id.word_next_icon).performClick();
        assertEquals("2/2", shown(play, R.id.word_counter));
        TestHost.waitFor(() -> true, 0); // one frame
        assertEquals(View.VISIBLE, meaning.getVisibility());
        assertEquals(CommonUtils.localizeText("n. 能力"), shown(play, R.id.word_explain));
        // word_preview steps back from 2/2 to 1/2, so the automatic run below starts on the first
        // word.
        play.findViewById(R.id.word_preview).performClick();
        assertEquals("1/2", shown(play, R.id.word_counter));
        // layout_5 opens a list of gaps, and item 0 stores 2 in "word_gaps"; the player turns this
        // into 2 × 1000 = 2000 ms in gapMillis.
        popup.findViewById(R.id.layout_5).performClick();
        android.app.AlertDialog gaps = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        gaps.getListView().performItemClick(null, 0, 0);
        assertEquals(2, PrefsHelper.getIntPref("word_gaps", 3));
        assertEquals(2000, play.gapMillis);

        // auto play steps on by itself after the gap, then stops at the last word
        play.findViewById(R.id.word_prev_icon).performClick();
        // Playback moves from 1/2 to 2/2 on its own after the 2 s gap, and the 10 s timeout leaves
        // room for that wait.
        assertTrue(TestHost.waitFor(() -> "2/2".equals(shown(play, R.id.word_counter)), 10000));
        // With looping off the player stops at the last word instead of wrapping: it clears
        // playing, shows a toast and leaves the counter at 2/2.
        assertTrue(TestHost.waitFor(() -> !play.playing, 10000));
        assertEquals(CommonUtils.localizeText("这已经是最后一个!"), ShadowToast.getTextOfLatestToast());
        assertEquals("2/2", shown(play, R.id.word_counter));
    }

    @Test
    public void longPressDeletesTheWordFromTheBook() throws Exception {
        // The position is looked up in the static learnList rather than assumed, because the list
        // order need not follow the save order.
        ListView list = (ListView) recite.findViewById(R.id.pinned_header_list);
        int position = WordRecite.learnList.get(0).getWord().equals("ability") ? 0 : 1;
        // The long-click listener is called directly with a null view, which is enough to open the
        // confirm dialog held in recite.dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        recite.dialog.getConfirmButton().performClick();
        // Deletion is asynchronous, so the list is polled until "ability" is gone; then "abandon"
        // must remain and the stored book count must fall from 2 to "1".
        assertTrue(TestHost.waitFor(() -> !TestHost.texts(recite).contains("ability"), 3000));
        assertTrue(TestHost.texts(recite).contains("abandon"));
        assertEquals("1", new LocalDbDao().loadWordBooks().get(0).getBookCount());
    }
}
