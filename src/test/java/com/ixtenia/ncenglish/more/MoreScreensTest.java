/*
 * Covers the smaller screens under more/: the favourites hub, the events list, the level choice,
 * lesson comments, the embedded video page and the feedback screen. Each test builds the screen
 * with Robolectric, waits for its asynchronous content where it has any, and then taps a row or
 * button. It checks the intent started or the state that is saved. Setup clears the stored user,
 * so the comment screen starts signed out, and that test signs in halfway by saving a user to the
 * backend and then into preferences.
 */
package com.ixtenia.ncenglish.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.listener.SaveListener;

import com.ixtenia.ncenglish.CommonWeb;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.RecordActivity;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.bean.WealthAdBean;
import com.ixtenia.ncenglish.user.ActivityUserInfo;
import com.ixtenia.ncenglish.user.LoginActivity;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The smaller more/ screens: favourites hub, events, level choice, lesson comments, web video, feedback. */
public class MoreScreensTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        PrefsHelper.putStringPref("language", "cn"); // as ActivityMain sets it on a Chinese phone
        // Without a stored user, screens that need a login take the signed-out path.
        ImageFileHelper.clearUserPrefs();
    }

    /**
     * Builds a row's view from the adapter, clicks it at that position and returns the intent the
     * activity then started, or null if none.
     */
    static Intent clickRow(Activity a, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void favouritesHubOpensTheChosenCollection() throws Exception {
        EnglishStore store = Robolectric.buildActivity(EnglishStore.class).setup().get();
        ListView list = store.findViewById(R.id.store_list);
        assertTrue(TestHost.waitFor(() -> TestHost.texts(store).contains("VOA听力"), 5000));
        // The hub lists eight collections.
        assertEquals(8, list.getAdapter().getCount());
        Intent voa = clickRow(store, list, 2);
        assertEquals(RecordActivity.class.getName(), voa.getComponent().getClassName());
        assertEquals(3, voa.getIntExtra("resType", 0));
        // VOA, the third row, opens RecordActivity with resource type 3 in its personal mode.
        assertTrue(voa.getBooleanExtra("personal", false));
    }

    @Test
    public void eventsListShowsOnlyEventAdsAndOpensThem() throws Exception {
        ActiveSport events = Robolectric.buildActivity(ActiveSport.class).setup().get();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(events).contains("暑期单词挑战"), 5000));
        assertTrue(TestHost.texts(events).contains("英语学习活动"));
        // The events list filters the ads by kind, so a splash ad must not appear among events.
        assertFalse(TestHost.texts(events).contains("每日英语打卡")); // the splash ad, not an event
        Intent open = clickRow(events, events.listView, 1);
        assertEquals(CommonWeb.class.getName(), open.getComponent().getClassName());
        // The ad bean is handed over whole as a serializable extra, so the web screen gets its
        // title.
        assertEquals("暑期单词挑战", ((WealthAdBean) open.getSerializableExtra("bean")).getTitle());
    }

    @Test
    public void chosenLevelIsSavedAndShownInTheProfile() throws Exception {
        // The controller is kept so the profile can be paused and resumed after the choice.
        ActivityController<ActivityUserInfo> profile = Robolectric.buildActivity(ActivityUserInfo.class).setup();
        ((View) profile.get().findViewById(R.id.levelValueTextView).getParent()).performClick();
        Intent choose = Shadows.shadowOf(profile.get()).getNextStartedActivity();
        ActivityLevelChoice levels = Robolectric.buildActivity(ActivityLevelChoice.class, choose).setup().get();
        GridView grid = levels.findViewById(R.id.gridview);
        assertEquals(8, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        levels.findViewById(R.id.positiveButton).performClick();
        assertTrue(levels.isFinishing());
        // The chosen grid index, 2, is saved as nce_first.
        assertEquals(2, PrefsHelper.getIntPref("nce_first", -1));
        // Pausing and resuming makes the profile read the level again; 2 is shown as "高中".
        profile.pause().resume();
        assertEquals("高中", ((TextView) profile.get().findViewById(R.id.levelValueTextView)).getText().toString());
    }

    @Test
    public void lessonCommentsNeedLoginToPost() throws Exception {
        // commentId keys the comments to one lesson; the same id must come back on the new
        // comment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentMain.class)
                .putExtra("commentId", "nce_1_2").putExtra("title", "xb");
        CommentMain comments = Robolectric.buildActivity(CommentMain.class, intent).setup().get();
        long end = SystemClock.uptimeMillis() + 3000; // the screen's own delayed refresh runs and ends
        // The 20-second cap only guards against a hung loop; the condition becomes true after
        // three seconds.
        TestHost.waitFor(() -> SystemClock.uptimeMillis() > end, 20000);
        EditText input = comments.findViewById(R.id.comment_input);
        input.setText("Excuse me 这一课真好");
        comments.findViewById(R.id.comment_send).performClick();
        // With no stored user, sending opens the login screen instead of posting.
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(comments).getNextStartedActivity().getComponent().getClassName());

        MyUser user = new MyUser();
        user.setUsername("liming");
        user.setNick("李明");
        boolean[] saved = new boolean[1];
        // The user is saved to the backend first, so the comment can refer to an existing user.
        user.save(comments, new SaveListener() {
            public void onSuccess() {
                saved[0] = true;
            }

            public void onFailure(int code, String msg) {
            }
        });
        assertTrue(TestHost.waitFor(() -> saved[0], 5000));
        ImageFileHelper.saveUserToPrefs(user); // signed in
        comments.findViewById(R.id.comment_send).performClick();
        assertTrue(TestHost.waitFor(() -> "评论成功!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A successful post empties the input box.
        assertEquals("", input.getText().toString());
        assertTrue(TestHost.waitFor(() -> TestHost.texts(comments).contains("Excuse me 这一课真好"), 5000));
        // The new comment shows the author's nickname.
        assertTrue(TestHost.texts(comments).contains("李明"));
        assertEquals("nce_1_2", comments.commentList.get(0).getCommentId());
    }

    @Test
    public void youkuVideoIsEmbeddedByItsId() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YKWebPlay.class)
                .putExtra("pathUrl", "XMTQ5NzYz").putExtra("title", "第一课 视频");
        YKWebPlay play = Robolectric.buildActivity(YKWebPlay.class, intent).setup().get();
        assertTrue(TestHost.texts(play).contains("第一课 视频"));
        WebView web = play.findViewById(R.id.webView);
        String html = Shadows.shadowOf(web).getLastLoadData().data;
        // The page loads inline HTML whose iframe src is the video page URL built from that id.
        assertTrue(html, html.contains("<iframe") && html.contains("src=http://v.youku.com/v_show/id_XMTQ5NzYz.html "));
    }

    @Test
    public void feedbackScreenLeadsToTheHelpPage() throws Exception {
        FeedConversation feedback = Robolectric.buildActivity(FeedConversation.class).setup().get();
        // On the feedback screen, the refresh button opens the help page.
        feedback.findViewById(R.id.refresh_btn).performClick();
        Intent help = Shadows.shadowOf(feedback).getNextStartedActivity();
        assertEquals(CommonWeb.class.getName(), help.getComponent().getClassName());
        assertEquals("file:///android_asset/shengxinhelp.html", help.getStringExtra("url"));
    }
}
