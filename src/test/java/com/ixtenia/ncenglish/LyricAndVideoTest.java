package com.ixtenia.ncenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixtenia.ncenglish.base.MessageDialog;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.simple.widget.smartext.ClipbardService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A long press on a lyric word looks it up; a lesson's replay button plays the lesson video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LyricAndVideoTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        PrefsHelper.putStringPref("language", "cn");
    }

    @Test
    public void longPressOnALyricWordLooksItUp() throws Exception {
        ActivityController<NewsContent> c = Robolectric.buildActivity(NewsContent.class, NewsPlayerTest.openedFromVoaTab()).setup();
        NewsContent player = c.get();
        assertTrue(TestHost.waitFor(() -> player.lrcListView.getChildCount() > 0, 5000));
        View row = player.lrcListView.getChildAt(1); // the second line's first word
        Layout text = ((TextView) row.findViewById(R.id.lrc_view)).getLayout();
        float x = text.getPrimaryHorizontal(1), y = row.getTop() + text.getLineBottom(0) - 1;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        long t = SystemClock.uptimeMillis();
        player.lrcListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        TestHost.waitFor(() -> false, 800); // held past the long press
        player.lrcListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x, y, 0));
        Intent lookup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ClipbardService.class.getName(), lookup.getComponent().getClassName());
        assertEquals("pop_select", lookup.getAction());
        assertEquals("They", lookup.getStringExtra("word"));
        c.pause().stop().destroy();
    }

    @Test
    public void lessonReplayPlaysTheLessonVideo() throws Exception {
        NCEMainActivity home = HomeTest.home();
        RecordsTest.downloadedBookOne();
        TestHost.settle();
        ActivityController<ArticalDetail> c = Robolectric.buildActivity(ArticalDetail.class, RecordsTest.lessonOne(home)).setup();
        ArticalDetail lesson = c.get();
        lesson.findViewById(R.id.btn_replay).performClick();
        assertTrue(TestHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog, 5000)); // not on Wi-Fi: asks first
        ((MessageDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        Intent video = HomeTest.next(lesson);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("http://v.youku.com/stream/nce1-1.mp4", video.getDataString());
        c.pause().stop().destroy();
    }
}
