/*
 * Exercises the CET exam pages. Without exam data, ExamPage opens a dialog offering the download,
 * and cancelling it finishes the page. With the exam data placed, a click on the first set fetches
 * and unpacks its listening pack. ExamIndex then lists the question groups, and ExamContent shows
 * a question, its transcript, the answer and playback of the first sound file. Each screen is
 * built from the intent the previous one started, and lists are found by a search of the view
 * tree.
 */
package com.ixtenia.ncenglish.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.tools.word.WordData;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** CET exams: the exam data, a listening pack downloaded and unpacked, its question groups and questions. */
public class ExamTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        // AppConfig.init gives the test its storage paths, read later through storagePath.
        AppConfig.init();
    }

    @Test
    public void withoutTheExamDataThePageOffersItsDownload() throws Exception {
        ExamPage page = Robolectric.buildActivity(ExamPage.class).setup().get();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        // Index 1 is checked: the message that follows the dialog's first text.
        assertTrue(TestHost.texts(ask.getWindow().getDecorView()).get(1).startsWith("四六级真题数据需要下载"));
        ask.findViewById(R.id.dialogCancel).performClick();
        // Finishing follows the cancel click, so it is polled.
        assertTrue(TestHost.waitFor(page::isFinishing, 2000));
    }

    @Test
    public void aDownloadedSetShowsItsQuestionsWithTranscriptAnswerAndSound() throws Exception {
        // the exam data as an earlier download leaves it (the app's own download path is blanked)
        WordData.place("cetexam.eng");
        ExamPage page = Robolectric.buildActivity(ExamPage.class).setup().get();
        // The first shown ListView in the decor view is taken rather than one looked up by id.
        ListView sets = firstList(page);
        assertEquals("2015年6月第2套", TestHost.texts(sets.getChildAt(0)).get(0));
        // performItemClick with a null view fires the item listener for position 0.
        sets.performItemClick(null, 0, 0);
        Intent[] next = new Intent[1];
        // The pack is fetched and unpacked before the next screen starts, so up to 15 s are
        // allowed and the unpacked sound file is checked afterwards.
        assertTrue(TestHost.waitFor(() -> (next[0] = Shadows.shadowOf(page).getNextStartedActivity()) != null, 15000));
        assertTrue(new File(AppConfig.storagePath + "cet4/2015062/S1.eng").exists());

        ExamIndex index = Robolectric.buildActivity(ExamIndex.class, next[0]).setup().get();
        // Expectations are passed through localizeText so they match the localized labels.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(index).contains(CommonUtils.localizeText("第1题")), 5000));
        assertTrue(TestHost.texts(index).contains(CommonUtils.localizeText("第26-35题")));
        firstList(index).performItemClick(null, 0, 0);
        ExamContent content = Robolectric.buildActivity(ExamContent.class,
                Shadows.shadowOf(index).getNextStartedActivity()).setup().get();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(content).contains("Where does the conversation most probably take place?"), 5000));
        assertTrue(TestHost.texts(content).stream().anyMatch(t -> t.startsWith("W: May I see your ticket")));
        content.findViewById(R.id.toggle_answer_image).performClick();
        // The answer letter appears only after the toggle.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(content).contains("C"), 2000));
        content.findViewById(R.id.exampage_play).performClick();
        // playerController is created on the play click, so null is checked before isPlaying.
        assertTrue(TestHost.waitFor(() -> content.playerController != null && content.playerController.mediaPlayer.isPlaying(), 5000));
        // The current title ends with the unpacked file's path, tying playback to the downloaded
        // pack.
        assertTrue(content.currentTitle.endsWith("cet4/2015062/S1.eng"));
    }

    private static ListView firstList(Activity a) {
        // The search starts at the decor view, so every view in the window is considered.
        return find(a.getWindow().getDecorView());
    }

    /**
     * Depth-first search in child order that returns the first ListView whose isShown is true. A
     * hidden ListView is still searched as a ViewGroup, and the result is null if none is found.
     */
    private static ListView find(View v) {
        if (v instanceof ListView && v.isShown()) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
