/*
 * Exercises the donors' ranking and the add-donation screen against the Bmob backend the app uses.
 * Helpers save donations and count them, each blocking on its listener callback for up to five
 * seconds. The ranking test saves 30 donations plus a small one and opens DonateRank. It checks
 * the first page, the next page loaded by dragging past the last row, and the list again in time
 * order. The payment test fills DonateAdd, confirms, and checks that the "not completed" toast is
 * shown while the stored count and the saved preference stay unchanged.
 */
package com.ixtenia.ncenglish.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.SaveListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.donate;
import com.ixtenia.ncenglish.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Donations: the donors' list by money or time with load more, and paying, which stays unpaid. */
public class DonateTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        PrefsHelper.putStringPref("language", "cn"); // as ActivityMain sets it on a Chinese phone
    }

    /**
     * Returns the stored donation count; −1 marks "no answer yet", so a failed query leaves it
     * there and the wait assertion fails after five seconds.
     */
    static int donations() throws Exception {
        int[] n = { -1 };
        new BmobQuery<donate>().count(RuntimeEnvironment.getApplication(), donate.class, new CountListener() {
            public void onSuccess(int count) {
                n[0] = count;
            }

            public void onFailure(int code, String msg) {
            }
        });
        assertTrue(TestHost.waitFor(() -> n[0] >= 0, 5000));
        return n[0];
    }

    /**
     * Saves one donation and blocks until the save succeeds, so later queries see it; a failure
     * makes the assertion fail after the timeout.
     */
    private static void addDonation(String name, float money) throws Exception {
        donate d = new donate();
        d.setUsername(name);
        d.setCity("杭州");
        d.setMoney(money);
        d.setBgColor(1);
        boolean[] saved = new boolean[1];
        d.save(RuntimeEnvironment.getApplication(), new SaveListener() {
            public void onSuccess() {
                saved[0] = true;
            }

            public void onFailure(int code, String msg) {
            }
        });
        assertTrue(TestHost.waitFor(() -> saved[0], 5000));
    }

    @Test
    public void donorsAreRankedByMoneyOrTimeAndLoadMore() throws Exception {
        // Amounts 1000 to 1029 give a fixed money order, with the donation of 1029 on top.
        for (int i = 0; i < 30; i++) {
            addDonation("赞助者" + i, 1000 + i);
        }
        addDonation("小气鬼", 18); // not over 18: never listed
        DonateRank rank = Robolectric.buildActivity(DonateRank.class).setup().get();
        // The first page holds exactly the 30 new donations, so the loading has to stop at 30 even
        // though more rows exist.
        assertTrue(TestHost.waitFor(() -> rank.donateList.size() == 30, 5000));
        // The top donor's row shows its amount in the ranking text, including the trailing space.
        assertTrue(TestHost.texts(rank).contains("赞助￥1029元 "));
        // Ordered by money, largest first: the donation of 1029 leads and the donation of 1000
        // ends the page.
        assertEquals("赞助者29", rank.donateList.get(0).getUsername());
        assertEquals("赞助者0", rank.donateList.get(29).getUsername());

        ListView list = rank.findViewById(R.id.list);
        // Selecting the last row puts the list at its bottom, which the refresh layout needs
        // before a drag counts as "load more".
        list.setSelection(29);
        // An always-false condition makes waitFor simply spend 200 ms, giving the list time to
        // scroll.
        TestHost.waitFor(() -> false, 200);
        long t = SystemClock.uptimeMillis();
        // Down at y 400, moving up to 300 and releasing is a 100-pixel upward pull at the list's
        // end.
        rank.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        rank.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 300, 0));
        rank.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 300, 0));
        assertTrue(TestHost.waitFor(() -> rank.donateList.size() > 30, 5000));
        assertEquals("英语爱好者", rank.donateList.get(30).getUsername()); // the seeds, 50 then 30
        // No page, first or later, may hold a donation of 18 or less.
        assertTrue(rank.donateList.stream().noneMatch(d -> d.getMoney() <= 18));

        Button order = rank.findViewById(R.id.btnRight);
        // The button shows the order that one tap switches to, so it reads "by money" before the
        // tap and "by time" after it.
        assertEquals("按金额", order.getText().toString());
        order.performClick();
        assertEquals("按时间", order.getText().toString());
        // Switching the order reloads from scratch, so the list is back to a single page of 30.
        assertTrue(TestHost.waitFor(() -> rank.donateList.size() == 30, 5000));
        // createdAt is compared as a string; a value above "2016" shows the rows carry server
        // creation times.
        assertTrue(rank.donateList.get(0).getCreatedAt().compareTo("2016") > 0);
        assertTrue(rank.donateList.stream().noneMatch(d -> d.getUsername().equals("英语爱好者")));
    }

    @Test
    public void unpaidDonationRecordsNothing() throws Exception {
        // The count is taken before the screen opens, so the final comparison covers the whole
        // flow.
        int before = donations();
        DonateRank rank = Robolectric.buildActivity(DonateRank.class).setup().get();
        rank.findViewById(R.id.left).performClick();
        // DonateAdd is built from the intent DonateRank started, as the system would launch it.
        DonateAdd add = Robolectric.buildActivity(DonateAdd.class,
                Shadows.shadowOf(rank).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.donate_add_user)).setText("李雷");
        ((EditText) add.findViewById(R.id.donate_add_amount)).setText("20");
        GridView colors = add.findViewById(R.id.donateadd_grid);
        // Clicking the view for position 2 chooses the third colour; the screen keeps the index in
        // bgColor.
        colors.performItemClick(colors.getAdapter().getView(2, null, colors), 2, 2);
        assertEquals(2, add.bgColor);
        TestHost.waitFor(() -> false, 100); // lays the grid out again
        View picked = colors.getChildAt(2).findViewById(R.id.iv_check);
        // Positive heights show the grid and the check mark really laid out, not just set visible.
        assertTrue(colors.getChildAt(0).getHeight() > 0 && picked.isShown() && picked.getHeight() > 0);
        // Clearing old toasts makes the latest toast the one caused by confirming.
        ShadowToast.reset();
        add.findViewById(R.id.confirm_donate).performClick();
        assertTrue(TestHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // The entered text is parsed into amount even though the payment never completes.
        assertEquals(20f, add.amount, 0);
        // An unpaid donation leaves the form open for another try.
        assertFalse(add.isFinishing());
        // The pause lets any late save reach the backend before the count is taken again.
        TestHost.waitFor(() -> false, 300);
        assertEquals(before, donations());
        // −1 is the default, so the preference was never written.
        assertEquals(-1, PrefsHelper.getIntPref("show_donate_time", -1));
    }
}
