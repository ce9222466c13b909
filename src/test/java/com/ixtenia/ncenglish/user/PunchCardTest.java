/*
 * Checks the user centre's link to PunchCard and the daily sign-in there. A tap on today's
 * calendar cell signs in once, and a second tap the same day is refused. A freshly opened
 * PunchCard reads back the count, the soft_sign preference and this month's punch. Without a
 * signed-in account the tap is refused and LoginActivity is started. tapToday and open both wait
 * for asynchronous work before returning.
 */
package com.ixtenia.ncenglish.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.KCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The user centre and the daily sign-in calendar: once a day, counted, refused without login. */
public class PunchCardTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        Accounts.reset();
    }

    /** Taps today's cell of the calendar, as a finger would. */
    private static void tapToday(PunchCard card) throws Exception {
        KCalendar calendar = card.findViewById(R.id.main_calendar);
        Calendar first = Calendar.getInstance();
        int today = first.get(Calendar.DAY_OF_MONTH);
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cells are counted from the first week row, and column 0 is Sunday because DAY_OF_WEEK
        // gives Sunday as 1. For a month starting on a Wednesday (4) with today the 10th, cell = 4
        // - 1 + 10 - 1 = 12, which is column 5, week row 1.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + today - 1;
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7;
        // The halves put the touch in the centre of a cell. The extra whole row treats the
        // calendar as seven equal rows with the weeks starting one row down, so cell 12 gives y =
        // 2.5 × height / 7.
        float y = (cell / 7 + 1.5f) * calendar.getHeight() / 7;
        long now = SystemClock.uptimeMillis();
        // Clearing the toast lets the waitFor below wait for this tap's own toast rather than an
        // earlier one.
        ShadowToast.reset();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up come at the same point and time, so the calendar sees a single tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        TestHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
    }

    private static PunchCard open() throws Exception {
        PunchCard card = Robolectric.buildActivity(PunchCard.class).setup().get();
        // The condition is never true, so this gives the new activity 300 ms to load its count and
        // punches before they are read.
        TestHost.waitFor(() -> false, 300);
        return card;
    }

    @Test
    public void todayIsSignedOnceAndCounted() throws Exception {
        MyUser user = Accounts.signedIn("zhangsan", "123456");
        UserCenterNew center = Robolectric.buildActivity(UserCenterNew.class).setup().get();
        assertEquals("zhangsan的昵称", ((TextView) center.findViewById(R.id.user_nickname)).getText().toString());
        center.findViewById(R.id.user_posts).performClick();
        Intent next = Shadows.shadowOf(center).getNextStartedActivity();
        assertEquals(PunchCard.class.getName(), next.getComponent().getClassName());

        PunchCard card = open();
        TextView total = card.findViewById(R.id.sign_days);
        assertEquals("0", total.getText().toString());
        tapToday(card);
        assertEquals("签到成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("1", total.getText().toString());
        // A second tap on the same day must leave the count at 1.
        tapToday(card);
        assertEquals("今天已经签到!", ShadowToast.getTextOfLatestToast());
        assertEquals("1", total.getText().toString());

        // A new PunchCard instance must show the count read back from storage, not one kept by the
        // first instance.
        PunchCard again = open();
        assertEquals("1", ((TextView) again.findViewById(R.id.sign_days)).getText().toString());
        assertEquals(1, PrefsHelper.getIntPref("soft_sign", 0));
        assertEquals(1, again.monthPunches.size());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // The punch date is the user's objectId, a hyphen and today's date as yyyy-MM-dd.
        assertEquals(user.getObjectId() + "-" + today, again.monthPunches.get(0).getDate());
    }

    @Test
    public void signingInWithoutAccountOpensLogin() throws Exception {
        // Accounts.signedIn is not called here, so no account is signed in.
        PunchCard card = open();
        tapToday(card);
        assertEquals("请先登录再签到!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }
}
