/*
 * Feeds JPush intents straight into PushMassReceiver and checks their effects. Custom messages of
 * type 1 and 2 set and clear the user block, seen in the user_block pref and
 * AppConfig.blockedUser. An opened notification whose extra names a target screen starts the
 * splash when the app is down and parks the extra in AppConfig.pendingPushTarget. Home then opens
 * the target and clears it; with home up, the target opens directly, and after TestHost.end the
 * splash path is taken again. The steps share the receiver and static state, so they must run in
 * this order.
 */
package com.ixtenia.ncenglish.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ixtenia.ncenglish.ActivityMain;
import com.ixtenia.ncenglish.CommonWeb;
import com.ixtenia.ncenglish.NCEMainActivity;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.PrefsHelper;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Push messages: a custom message blocks or unblocks the user, an opened notification opens its screen. */
public class PushMassReceiverTest extends HostedTest {

    @Test
    public void blockMessagesAndOpenedNotifications() throws Exception {
        TestHost.start();
        Application app = RuntimeEnvironment.getApplication();
        PushMassReceiver receiver = new PushMassReceiver();
        // Type 1 blocks: the user_block pref becomes 5 and the static flag is set.
        receiver.onReceive(app, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":1}"));
        assertEquals(5, PrefsHelper.getIntPref("user_block", 0));
        assertTrue(AppConfig.blockedUser);
        // Type 2 undoes it; reading with default 5 tells a stored 0 apart from a missing key.
        receiver.onReceive(app, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":2}"));
        assertEquals(0, PrefsHelper.getIntPref("user_block", 5));
        assertFalse(AppConfig.blockedUser);

        // opened while the app is down: the splash starts, hands over to home, which opens the target
        String target = "{\"type\":0,\"target\":\"CommonWeb\",\"param\":\"{\\\"title\\\":\\\"每日学习提醒\\\",\\\"url\\\":\\\"http://download.example/app\\\"}\"}";
        // The same intent is reused for all three openings below.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "1").putExtra(JPushInterface.EXTRA_EXTRA, target);
        receiver.onReceive(app, opened);
        Intent splash = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), splash.getComponent().getClassName());
        // The whole extra string is kept unparsed for home to act on later.
        assertEquals(target, AppConfig.pendingPushTarget);
        Activity started = Robolectric.buildActivity(ActivityMain.class, splash).setup().get();
        Intent[] next = new Intent[1];
        // The splash hands over to home after a delay, so this is polled for up to 10 s.
        assertTrue(TestHost.waitFor(() -> (next[0] = Shadows.shadowOf(started).getNextStartedActivity()) != null, 10000));
        PrefsHelper.putIntPref("nce_first", 1);
        Activity home = Robolectric.buildActivity(NCEMainActivity.class, next[0]).setup().get();
        // Home opens the pending target during its setup, so the intent is already queued.
        Intent web = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CommonWeb.class.getName(), web.getComponent().getClassName());
        // Home clears the pending target once it is used, so it is not opened a second time.
        assertNull(AppConfig.pendingPushTarget);
        // The web screen shows the title taken from param.
        assertTrue(TestHost.texts(Robolectric.buildActivity(CommonWeb.class, web).setup().get()).contains("每日学习提醒"));

        // opened while home is up: the target opens at once, in a task of its own
        receiver.onReceive(app, opened);
        // Read from the application, not an activity, because the receiver starts this screen
        // itself.
        web = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWeb.class.getName(), web.getComponent().getClassName());
        assertEquals("http://download.example/app", web.getStringExtra("url"));
        // Exactly NEW_TASK, which Android requires when an activity is started from a non-activity
        // context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, web.getFlags());

        // home ended: the app is down again
        TestHost.end();
        receiver.onReceive(app, opened);
        assertEquals(ActivityMain.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
