/*
 * Exercises three popups on a bare Activity built in setUp. PopRecordView records with one toggle
 * button, shows a score and hands path, time and score to its send listener. VoiceRecorder turns
 * the evaluator's XML into a whole score out of 100 and reports it to its listener. PopWealthChina
 * opens the ad's URL in CommonWeb and closes through its close button. Results reach the tests
 * through one-element arrays written by anonymous listeners.
 */
package com.ixtenia.ncenglish.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.cloud.EvaluatorResult;
import com.ixtenia.ncenglish.CommonWeb;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.WealthAdBean;
import com.simple.widget.media.VoiceRecorder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Popups used across screens: the voice comment recorder with its score, and the ad popup. */
public class PopRecordViewTest extends HostedTest {
    private Activity host;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        // A plain Activity is enough to host the recorder view and anchor the ad popup, and
        // Robolectric records the activities it starts.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void recordingNothingHeardIsRejectedWithScoreZeroAndSent() throws Exception {
        PopRecordView recorder = new PopRecordView(host, null);
        host.setContentView(recorder);
        recorder.setDataBean("Nice to meet you.");
        // The results go in arrays because an anonymous listener can only capture effectively
        // final locals, though it can still write into their elements.
        Object[] sent = new Object[3];
        boolean[] cancelled = new boolean[1];
        recorder.setOnPoPAdListener(new PopRecordView.onPoPSendListener() {
            public void onCancel() {
                cancelled[0] = true;
            }

            public void onPublish(String audioPath, String time, int score) {
                sent[0] = audioPath;
                sent[1] = time;
                // score is boxed to an Integer here, and that Integer is what assertEquals(0, ...)
                // compares as an Object.
                sent[2] = score;
            }
        });
        View operate = recorder.findViewById(R.id.recordOperate);
        TextView score = (TextView) recorder.findViewById(R.id.recordScore);
        operate.performClick(); // start
        // The condition is never true, so this lets 300 ms of recording pass before the stop
        // click.
        TestHost.waitFor(() -> false, 300);
        operate.performClick(); // stop: the speech stand-in heard nothing and rejects the reading
        // The score view must both become visible and read 0 within 5 s.
        assertTrue(TestHost.waitFor(() -> score.getVisibility() == View.VISIBLE && "0".equals(score.getText().toString()), 5000));
        recorder.findViewById(R.id.recordSend).performClick();
        assertEquals(0, sent[2]);
        assertTrue(((String) sent[0]).endsWith(".wav"));
        recorder.findViewById(R.id.recordDel).performClick();
        assertTrue(cancelled[0]);
    }

    @Test
    public void evaluationResultXmlIsTurnedIntoAScoreOutOf100() {
        VoiceRecorder recorder = new VoiceRecorder(host);
        // got starts at -1 so that a listener which never fires cannot be mistaken for a score of
        // 0.
        int[] got = { -1 };
        recorder.setListener(new VoiceRecorder.Listener() {
            public void onResult(int score) {
                got[0] = score;
            }

            public void onError(String message) {
            }
        });
        recorder.onResult(new EvaluatorResult("<?xml version=\"1.0\" ?><xml_result><read_sentence lan=\"en\" type=\"study\">"
                + "<rec_paper><read_chapter content=\"Good morning.\" beg_pos=\"0\" end_pos=\"90\" is_rejected=\"false\""
                + " except_info=\"0\" total_score=\"3.50\"><sentence content=\"Good morning.\" total_score=\"4.00\">"
                + "<word content=\"Good\" total_score=\"4.00\"/><word content=\"morning\" total_score=\"4.00\"/>"
                + "</sentence></read_chapter></rec_paper></read_sentence></xml_result>"), true);
        // 70 is the chapter's total_score of 3.50 times 20. The sentence and word scores of 4.00
        // would give 80, so this check pins which element is read.
        assertEquals(70, got[0]);
    }

    @Test
    public void adPopupOpensItsPageAndCloses() throws Exception {
        WealthAdBean ad = new WealthAdBean();
        ad.setTitle("学英语");
        ad.setUrl("http://download.example/app");
        PopWealthChina popup = new PopWealthChina(host, false, ad);
        boolean[] closed = new boolean[1];
        popup.setOnPoPAdListener(new PopWealthChina.onPoPAdListener() {
            public void changeclick(WealthAdBean bean) {
            }

            public void changePerson() {
                closed[0] = true;
            }
        });
        // Showing the popup attaches its content view, so the clicks below reach its buttons.
        popup.showAtLocation(host.getWindow().getDecorView(), 0, 0, 0);
        popup.getContentView().findViewById(R.id.splashNews2).performClick();
        Intent page = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(CommonWeb.class.getName(), page.getComponent().getClassName());
        assertEquals("http://download.example/app", page.getStringExtra("url"));
        popup.getContentView().findViewById(R.id.pop_img_close).performClick();
        assertTrue(closed[0]);
        // The close click both calls changePerson on the listener and dismisses the popup.
        assertTrue(!popup.isShowing());
    }
}
