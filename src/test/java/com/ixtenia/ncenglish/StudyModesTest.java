/*
 * Opens the news player's study screens, dictation (ModelWriteRead) and recitation
 * (ModelReciteRead), and checks them under the looper-driven clock of TestHost.waitFor. fromPlayer
 * starts a playing NewsContent, presses one of its buttons and hands back the intent it started;
 * each test builds the study screen from that intent. Preferences set before the build
 * (model_write, recite_gaps, play_speed) choose the screen's mode. Dictation blanks are EditTexts
 * that carry their word as a hint. option and type read that word through the screen's own
 * stripPunctuation, so they compare words the same way the screen does.
 */
package com.ixtenia.ncenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The study modes the news player opens on its lyrics: dictation and recitation. (Follow-read
 * cannot open here: it names each recording by CommonUtils.digestToHex, whose blanked digest
 * algorithm name ends the program.)
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StudyModesTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        // start rebinds PrefsHelper to this test's application, so it must come before the
        // preference written on the next line.
        TestHost.start();
        PrefsHelper.putStringPref("language", "cn");
    }

    /**
     * The button id picks the screen: ibtn_fontSize leads to dictation and ibtn_zhen to recitation
     * in the tests below.
     */
    static Intent fromPlayer(int button) throws Exception {
        NewsContent player = NewsPlayerTest.playing();
        player.findViewById(button).performClick();
        return HomeTest.next(player);
    }

    @Test
    public void dictationChecksTheChosenWordsAndGoesOn() throws Exception {
        ModelWriteRead write = Robolectric.buildActivity(ModelWriteRead.class, fromPlayer(R.id.ibtn_fontSize)).setup().get();
        TextView progress = (TextView) write.findViewById(R.id.model_progress);
        // Progress is the current sentence, counted from 1, over the line count; for 12 lines it
        // starts at "1/12".
        assertEquals("1/" + write.lrcList.size(), progress.getText().toString());
        // the sentence is played once, then the words are offered
        assertTrue(TestHost.waitFor(() -> write.optionFlow.getVisibility() == View.VISIBLE, 20000));
        assertFalse(write.isPlaying());
        assertEquals(View.VISIBLE, write.findViewById(R.id.model_tv_mode).getVisibility());

        EditText first = (EditText) write.sentenceFlow.getChildAt(0);
        // The first blank's answer; any offered word that differs from it serves as the wrong
        // pick.
        String answer = write.stripPunctuation(first.getHint().toString());
        TextView wrong = option(write, w -> !w.equals(answer));
        wrong.performClick();
        assertEquals(Color.RED, wrong.getCurrentTextColor());
        // trim, because a rejected pick must leave nothing but possible whitespace in the blank.
        assertEquals("", first.getText().toString().trim());
        // check with blanks left: they turn red and the sentence stays
        write.checkText.performClick();
        assertEquals(Color.RED, first.getCurrentTextColor());
        assertEquals("1/" + write.lrcList.size(), progress.getText().toString());

        // Children without a hint carry no answer and are skipped; each blank gets its own word.
        for (int i = 0; i < write.sentenceFlow.getChildCount(); i++) {
            EditText blank = (EditText) write.sentenceFlow.getChildAt(i);
            if (blank.getHint() != null) {
                String word = write.stripPunctuation(blank.getHint().toString());
                // option throws when a word is not offered, so this loop also checks that every
                // blank's word is among the options.
                option(write, w -> w.equals(word)).performClick();
                assertEquals(word, blank.getText().toString());
            }
        }
        write.checkText.performClick();
        assertEquals("2/" + write.lrcList.size(), progress.getText().toString());
        // The second line (index 1) is now shown, so its Chinese text appears in tv_origin.
        assertEquals(write.lrcList.get(1).getZh().trim(), ((TextView) write.findViewById(R.id.tv_origin)).getText().toString());
    }

    /**
     * Returns the first offered word, in flow order, that passes the test; a duplicated word
     * always resolves to its first copy.
     */
    static TextView option(ModelWriteRead write, java.util.function.Predicate<String> which) {
        for (int i = 0; i < write.optionFlow.getChildCount(); i++) {
            TextView o = (TextView) write.optionFlow.getChildAt(i);
            if (which.test(o.getText().toString())) {
                return o;
            }
        }
        throw new AssertionError("no such word offered");
    }

    @Test
    public void typedDictationStaysBetweenTheFirstAndLastSentence() throws Exception {
        PrefsHelper.putIntPref("model_write", 1); // the typing mode
        ModelWriteRead write = Robolectric.buildActivity(ModelWriteRead.class, fromPlayer(R.id.ibtn_fontSize)).setup().get();
        TextView progress = (TextView) write.findViewById(R.id.model_progress);
        int n = write.lrcList.size();
        // all words typed right: the buttons show; back on the first sentence stays there
        type(write);
        // The buttons appear only once every blank is right, so waiting on firstButton confirms
        // that type filled them all.
        assertTrue(TestHost.waitFor(() -> write.firstButton.getVisibility() == View.VISIBLE, 5000));
        write.firstButton.performClick();
        assertEquals("1/" + n, progress.getText().toString());
        write.checkText.performClick();
        assertEquals("2/" + n, progress.getText().toString());
        // a right check on the last sentence leaves it on screen
        for (int i = 2; i <= n; i++) {
            type(write);
            write.checkText.performClick();
        }
        // From 2/n the loop makes n−1 right checks. With n = 3, the first check moves to 3/3 and
        // the second leaves it there, which shows the last sentence never advances past n.
        assertEquals(n + "/" + n, progress.getText().toString());
        // The words of the last sentence, now filled in, as texts lists them in layout order.
        assertEquals(List.of("Experts", "say", "even", "a", "few", "boxes", "of", "soil", "can", "make", "a", "difference"),
                TestHost.texts(write.sentenceFlow));
    }

    /** Types each blank's word, as the typing mode asks. */
    static void type(ModelWriteRead write) {
        for (int i = 0; i < write.sentenceFlow.getChildCount(); i++) {
            EditText blank = (EditText) write.sentenceFlow.getChildAt(i);
            if (blank.getHint() != null) {
                blank.setText(write.stripPunctuation(blank.getHint().toString()));
            }
        }
    }

    @Test
    public void leavingDictationRestoresThePlayersModeAndSpeed() throws Exception {
        PrefsHelper.putFloatPref("play_speed", 1.5f);
        NewsContent player = NewsPlayerTest.playing();
        player.loopButton.performClick();
        NewsPlayerTest.choose(4); // list loop
        player.fontButton.performClick();
        ActivityController<ModelWriteRead> write =
                Robolectric.buildActivity(ModelWriteRead.class, HomeTest.next(player)).setup();
        // While dictation is open, read_loop holds 2 rather than the value the loop choice stored.
        assertEquals(2, PrefsHelper.getIntPref("read_loop", 0));
        // Driven by hand in lifecycle order so the screen's own pause, stop and destroy code
        // restores the player's settings; once destroyed, it drops out of the screens TestHost.end
        // still ends.
        write.pause().stop().destroy();
        assertEquals(5, PrefsHelper.getIntPref("read_loop", 0));
        // A delta of 0 demands the exact 1.5f that was stored.
        assertEquals(1.5f, PrefsHelper.getFloatPref("play_speed", 0), 0);
    }

    @Test
    public void recitationPausesTheChosenGapThenGoesToTheNextSentence() throws Exception {
        PrefsHelper.putIntPref("recite_gaps", 2);
        ModelReciteRead recite = Robolectric.buildActivity(ModelReciteRead.class, fromPlayer(R.id.ibtn_zhen)).setup().get();
        assertTrue(TestHost.texts(recite).contains("City Gardens Grow on Rooftops"));
        assertTrue(TestHost.waitFor(recite::isPlaying, 5000));
        assertEquals(0, recite.currentIndex);
        // after the first sentence it moves on, resuming only after the two-second gap
        assertTrue(TestHost.waitFor(() -> recite.currentIndex == 1 && !recite.isPlaying(), 20000));
        // Read a frame after the pause may already have begun, so the check below allows 1900 ms
        // rather than the full 2000.
        long paused = SystemClock.uptimeMillis();
        assertTrue(TestHost.waitFor(recite::isPlaying, 10000));
        assertTrue(SystemClock.uptimeMillis() - paused >= 1900);

        // repeat the sentence being heard
        recite.replayButton.performClick();
        assertTrue(recite.repeatSentence);
        // The status counts from 1, so currentIndex 1 shows as sentence 2.
        assertTrue(TestHost.texts(recite).contains("正在复读第2句..."));
    }
}
