/*
 * Checks the lock-screen word cards and the settings switch that controls them. setUp prepares
 * storage, the daily word database and the sentence pack, and saves one new word so the cards have
 * content. The first test starts LockService and sends screen-off broadcasts with the lock_server
 * pref unset and then on. It then builds the activity the service started and checks the card's
 * word, phonetic and meaning. The second test puts a keyguard lock in LockService's static field
 * and flips the settings switch, expecting the service to be stopped and the pref cleared.
 */
package com.ixtenia.ncenglish.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.more.ActivityLockScreen;
import com.ixtenia.ncenglish.tools.word.WordData;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

/** Lock-screen word cards: LockService raises LockScreeMain when the screen goes off. */
public class LockScreenTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        // AppConfig.init sets up paths before the word data is awaited and placed.
        AppConfig.init();
        // Waits for the daily word database before the pack is placed and a word saved.
        WordData.awaitDailyDb();
        // The sentence pack supplies the example sentence shown after a tap on the card.
        WordData.place("sentence.eng");
        WordUserLearn word = new WordUserLearn();
        word.setWord("abandon");
        word.setWordZh("v. 放弃;抛弃");
        word.setYb("[əˈbændən]");
        // This one saved word is the card the test expects; its meaning holds a ';' that the card
        // shows as a line break.
        new LocalDbDao().saveNewWord(word);
    }

    @Test
    public void screenOffShowsTheWordCardsUntilUnlocked() throws Exception {
        ServiceController<LockService> service = Robolectric.buildService(LockService.class).create().startCommand(0, 1);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // switched off in the settings: nothing is raised
        TestHost.waitFor(() -> false, 300);
        // Null means the service started no activity while the pref was unset.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        PrefsHelper.putBooleanPref("lock_server", true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Intent[] lock = new Intent[1];
        // The one-element array lets the lambda keep the started intent for use after the wait.
        assertTrue(TestHost.waitFor(() -> (lock[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 3000));
        assertEquals(LockScreeMain.class.getName(), lock[0].getComponent().getClassName());

        LockScreeMain screen = Robolectric.buildActivity(LockScreeMain.class, lock[0]).setup().get();
        ViewPager cards = (ViewPager) screen.findViewById(R.id.vPager);
        assertTrue(TestHost.waitFor(() -> TestHost.texts(screen).contains("abandon"), 5000));
        // The phonetic is shown padded with a space on each side.
        assertTrue(TestHost.texts(screen).contains(" [əˈbændən] "));
        // The meaning stays hidden until the card is tapped.
        assertFalse(TestHost.texts(screen).contains("v. 放弃\n抛弃"));
        // a tap on the card shows the meaning and example sentences
        cards.getChildAt(0).findViewById(R.id.ll_lock_card).performClick();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(screen).contains("They had to abandon the car in the snow."), 3000));
        assertTrue(TestHost.texts(screen).contains("v. 放弃\n抛弃"));
        screen.findViewById(R.id.btnUnlock).performClick();
        assertTrue(screen.isFinishing());
        // The service is destroyed so it does not outlive this test.
        service.destroy();
    }

    @Test
    public void switchingTheLockScreenOffStopsTheServiceThatHoldsTheKeyguard() throws Exception {
        PrefsHelper.putBooleanPref("lock_server", true);
        ActivityLockScreen settings = Robolectric.buildActivity(ActivityLockScreen.class).setup().get();
        LockService.keyguardLock = ((KeyguardManager) settings.getSystemService(Context.KEYGUARD_SERVICE))
                .newKeyguardLock("test"); // as the service holds it while a card is up
        settings.screenLock(null); // the switch row's onClick
        Intent stopped = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        // The static field is reset right after the call, once the stopped intent has been read,
        // so later tests start without a held lock.
        LockService.keyguardLock = null;
        assertEquals(LockService.class.getName(), stopped.getComponent().getClassName());
        // Reading with default true means a false result shows the switch wrote the pref, not that
        // the key was absent.
        assertFalse(PrefsHelper.getBooleanPref("lock_server", true));
    }
}
