/*
 * Helpers used by all the screen tests, together with tests of the home screen. home builds the
 * main activity past its first run and waits for the daily sentences. open builds a screen from an
 * intent after the looper settles, and next or nextClass take the queued started activity.
 * clickRow, tap and findText drive views without going through the real event flow. The tests use
 * these helpers to check the tabs, side menu, header, popups, back-key dialogs, the notice bar and
 * the sleep timer in the settings screen.
 */
package com.ixtenia.ncenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.ncenglish.more.ActivityLevelChoice;
import com.ixtenia.ncenglish.more.DonateAdd;
import com.ixtenia.ncenglish.more.GameCenter;
import com.ixtenia.ncenglish.more.ThemeChange;
import com.ixtenia.ncenglish.more.WordNetDownload;
import com.ixtenia.ncenglish.user.ActivityUserInfo;
import com.ixtenia.ncenglish.user.LoginActivity;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.simple.widget.smartext.ClipbardService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The home screen: its tabs and their readers, side menu, header, popups and dialogs; settings. */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HomeTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        PrefsHelper.putStringPref("language", "cn"); // as the splash sets it
    }

    /** Home after the first run, with its daily sentences listed. */
    static NCEMainActivity home() throws Exception {
        // Setting nce_first to 1 skips the level choice that a first run opens, as shown by
        // firstRunOpensTheLevelChoice. The sentence list can take up to 20 s to fill.
        PrefsHelper.putIntPref("nce_first", 1);
        NCEMainActivity home = Robolectric.buildActivity(NCEMainActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(home).stream()
                .anyMatch(t -> t.contains("Every morning is a new page")), 20000));
        return home;
    }

    /** Starts a screen once the main looper has settled (see TestHost.settle). */
    static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        TestHost.settle();
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Robolectric removes the intent that it returns, so each call yields the next started
     * activity in turn, or null when none is left.
     */
    static Intent next(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    static String nextClass(Activity a) {
        Intent i = next(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    static void clickRow(ListView list, int position) {
        // Builds a fresh row view for the position and passes the position as both the position
        // and the id. Header rows therefore count in the position, so the daily list's first
        // sentence is row 1.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static void tap(View v) {
        // Sends a down and an up event 50 ms apart at local point (1, 1). This reaches the view
        // through touch dispatch as a tap, well under the long-press delay.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void firstRunOpensTheLevelChoice() throws Exception {
        // nce_first is left unset here, so the screen takes its first-run path.
        NCEMainActivity home = Robolectric.buildActivity(NCEMainActivity.class).setup().get();
        assertEquals(ActivityLevelChoice.class.getName(), nextClass(home));
    }

    @Test
    public void tabsListNewsAndVoaAndOpenTheirReaders() throws Exception {
        NCEMainActivity home = home();
        ViewPager pager = (ViewPager) home.findViewById(R.id.vp_container);
        home.findViewById(R.id.tab_second).performClick();
        assertEquals(1, pager.getCurrentItem());
        ListView news = (ListView) home.findViewById(R.id.news_download_open);
        // The news rows load asynchronously, so the test waits for a known title before clicking.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(news).contains("学英语的五个好习惯"), 10000));
        clickRow(news, 0);
        ActivityWebView reader = Robolectric.buildActivity(ActivityWebView.class, next(home)).setup().get();
        WebView web = (WebView) reader.findViewById(R.id.webView);
        assertEquals("http://dict-mobile.iciba.com/news/201.html", Shadows.shadowOf(web).getLastLoadedUrl());

        home.findViewById(R.id.tab_third).performClick();
        assertEquals(2, pager.getCurrentItem());
        ListView voa = (ListView) home.findViewById(R.id.fg_book_list_listview);
        assertTrue(TestHost.waitFor(() -> TestHost.texts(voa).contains("City Gardens Grow on Rooftops"), 10000));
        // The clicked row's position, 1, must pass through as the "position" extra.
        clickRow(voa, 1);
        Intent player = next(home);
        assertEquals(NewsContent.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("position", -1));
    }

    @Test
    public void sideMenuHeaderAndMorePopupOpenTheirScreens() throws Exception {
        NCEMainActivity home = home();
        ListView menu = (ListView) home.findViewById(R.id.sliding_menu_list);
        List<String> opened = new ArrayList<>();
        // Each of the menu's rows is clicked in order, and nine screens are expected.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            clickRow(menu, i);
            opened.add(nextClass(home).replaceAll(".*\\.", ""));
        }
        assertEquals("[UserPubInfo, EnglishStore, RecordActivity, ChatInfoGroup, ActiveSport, DonateRank,"
                + " GameCenter, EnglishWriteMain, EmptyViewsActivity]", opened.toString());
        home.findViewById(R.id.mn_funtion_wordnet).performClick();
        assertEquals(WordNetDownload.class.getName(), nextClass(home));
        home.findViewById(R.id.mn_funtion_setting).performClick();
        assertEquals(ActivitySetting.class.getName(), nextClass(home));
        home.findViewById(R.id.mn_funtion_theme).performClick();
        assertEquals(ThemeChange.class.getName(), nextClass(home));

        // header: login without a saved user, the profile and the nick with one
        home.findViewById(R.id.civ_user_avatar).performClick();
        assertEquals(LoginActivity.class.getName(), nextClass(home));
        PrefsHelper.putStringPref("user_objId", "u1");
        PrefsHelper.putStringPref("user_nick", "Lily");
        // The home screen is rebuilt so its header reads the newly saved user preferences.
        NCEMainActivity again = home();
        assertEquals("Lily", ((TextView) again.findViewById(R.id.tv_title_text)).getText().toString());
        again.findViewById(R.id.user_info_layout).performClick();
        assertEquals(ActivityUserInfo.class.getName(), nextClass(again));

        // the "more" popup switches tabs and opens the donation
        ViewPager pager = (ViewPager) again.findViewById(R.id.vp_container);
        again.findViewById(R.id.ava_more_image).performClick();
        assertTrue(again.morePopup.isShowing());
        again.morePopup.getContentView().findViewById(R.id.more_second).performClick();
        // A popup item must both close the popup and switch the pager.
        assertFalse(again.morePopup.isShowing());
        assertEquals(1, pager.getCurrentItem());
        again.findViewById(R.id.ava_more_image).performClick();
        again.morePopup.getContentView().findViewById(R.id.more_share).performClick();
        assertEquals(2, pager.getCurrentItem());
        again.findViewById(R.id.ava_more_image).performClick();
        again.morePopup.getContentView().findViewById(R.id.more_chouxiang).performClick();
        Intent donate = next(again);
        assertEquals(DonateAdd.class.getName(), donate.getComponent().getClassName());
        assertNotNull(donate.getStringExtra("goodsName"));
    }

    @Test
    public void backOpensTheMenuThenTheExitListAndDonationNagShows() throws Exception {
        // With these two counter values, building the home screen shows the donation dialog, and
        // the test checks its texts and button.
        PrefsHelper.putIntPref("show_donate", 3);
        PrefsHelper.putIntPref("show_donate_emg", 2);
        NCEMainActivity home = home();
        Dialog donate = ShadowDialog.getLatestDialog();
        assertTrue(donate.isShowing());
        List<String> texts = TestHost.texts(donate.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("支持省心英语"));
        findText(donate.getWindow().getDecorView(), "赞助我们").performClick();
        assertFalse(donate.isShowing());
        assertEquals(DonateAdd.class.getName(), nextClass(home));

        home.findViewById(R.id.tab_second).performClick();
        // The first back press on tab 1 returns to tab 0. The second press and the pause let the
        // screen settle before the third press, which brings up a new dialog.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, ((ViewPager) home.findViewById(R.id.vp_container)).getCurrentItem());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestHost.waitFor(() -> false, 500);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        // The exit dialog must be a new dialog, not the donation dialog that was shown earlier.
        assertTrue(exit != donate && exit.isShowing());
        findText(exit.getWindow().getDecorView(), "退出").performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void noticeBarOpensItsPageWhoseAppLinksOpenScreens() throws Exception {
        NCEMainActivity home = home();
        com.ixtenia.ncenglish.bean.WealthAdBean notice = new com.ixtenia.ncenglish.bean.WealthAdBean();
        notice.setImagePath("新版本上线");
        notice.setTitle("公告");
        notice.setUrl("http://dwz.cn/help");
        notice.setDirect(1);
        home.showNoticeAd(notice);
        // showNoticeAd puts the imagePath text into the banner.
        assertTrue(TestHost.texts(home).contains("新版本上线"));
        home.findViewById(R.id.notice_ad_layout).performClick();
        CommonWeb page = Robolectric.buildActivity(CommonWeb.class, next(home)).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals("http://dwz.cn/help", Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(TestHost.texts(page).contains("公告"));
        // Links with the app's own scheme are handled by the page's WebViewClient. downloadapp
        // opens GameCenter, and apphelp loads the bundled help asset in the same WebView.
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ncechina://downloadapp");
        assertEquals(GameCenter.class.getName(), nextClass(page));
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ncechina://apphelp");
        assertEquals("file:///android_asset/shengxinhelp.html", Shadows.shadowOf(web).getLastLoadedUrl());
        home.findViewById(R.id.dismiss_ad_button).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.notice_ad_layout).getVisibility());
    }

    @Test
    public void settingsSleepTimerSwitchesTheTimerOn() throws Exception {
        // The settings screen is built on its own, without the home screen.
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        View panel = setting.findViewById(R.id.sleep_panel);
        assertEquals(View.GONE, panel.getVisibility());
        // tap is used instead of performClick, so the switch receives real touch events.
        tap(setting.findViewById(R.id.sleep_switch));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(PrefsHelper.getBooleanPref("sleep_time_on", false));
        assertTrue(TestHost.texts(setting).contains("30分钟"));
        ((android.widget.SeekBar) setting.findViewById(R.id.sleep_seekbar)).setProgress(10);
        // Progress 10 is stored as a sleep_time of 15, and the change starts a service with the
        // toggle action.
        assertEquals(15, PrefsHelper.getIntPref("sleep_time", 0));
        Intent toggle = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("CONTROL_TOGGLE_SLEEP_SAND", toggle.getAction());
        // The queued intent is replayed into a built ClipbardService. The start ids 1 and 2 stand
        // for two deliveries of the same command, and the second one turns the timer off.
        ServiceController<ClipbardService> service = Robolectric.buildService(ClipbardService.class, toggle).create().startCommand(0, 1);
        assertTrue(ClipbardService.sleepActive);
        service.startCommand(0, 2).destroy(); // the same command again cancels the timer
        assertFalse(ClipbardService.sleepActive);
    }

    static View findText(View root, String text) {
        // Searches depth-first and returns the first TextView whose whole text equals the given
        // string, or null if there is none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
