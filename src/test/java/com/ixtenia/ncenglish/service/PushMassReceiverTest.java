package com.ixtenia.ncenglish.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.ixtenia.ncenglish.ActivityMain;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.PrefsHelper;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Push messages: a custom message blocks or unblocks the user, an opened notification opens the app. */
@RunWith(RobolectricTestRunner.class)
public class PushMassReceiverTest {

    @Test
    public void blockMessagesAndOpenedNotifications() throws Exception {
        TestHost.start();
        Application app = RuntimeEnvironment.getApplication();
        PushMassReceiver receiver = new PushMassReceiver();
        receiver.onReceive(app, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":1}"));
        assertEquals(5, PrefsHelper.getIntPref("user_block", 0));
        assertTrue(AppConfig.blockedUser);
        receiver.onReceive(app, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":2}"));
        assertEquals(0, PrefsHelper.getIntPref("user_block", 5));
        assertFalse(AppConfig.blockedUser);

        String target = "{\"type\":0,\"target\":\"tools.word.WordMain\"}";
        receiver.onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "1").putExtra(JPushInterface.EXTRA_EXTRA, target));
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), opened.getComponent().getClassName());
        assertEquals(target, AppConfig.pendingPushTarget);
    }
}
