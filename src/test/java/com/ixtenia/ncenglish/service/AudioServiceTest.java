/*
 * Checks the path from media keys and helper calls to the background audio service. A headset key
 * goes through RemoteControlReceiver, which starts AudioService with the key event. The service,
 * built from that intent, then takes sleep-timer toggles and pauses on a becoming-noisy broadcast.
 * The helper test checks which service, and which key or action, MediaControlHelper sends.
 * AudioPlayerController's play state is reached statically, so stopPlayer resets it after each
 * test.
 */
package com.ixtenia.ncenglish.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.simple.widget.media.AudioPlayerController;
import com.simple.widget.media.PlayState;
import com.simple.widget.smartext.ClipbardService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

/** Background audio: media keys reach AudioService, its commands reach the player, noise pauses it. */
public class AudioServiceTest extends HostedTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        // The Robolectric application is kept to send broadcasts and to read started services from
        // its shadow.
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopPlayer() {
        // The play state is set through a static call and would carry into the next test without
        // this reset.
        AudioPlayerController.setPlayState(PlayState.STOPPED);
    }

    @Test
    public void mediaKeysAndCommandsReachTheServiceAndItsPlayer() throws Exception {
        // a headset key, through the receiver, becomes a start command of the service
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
        new RemoteControlReceiver().onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, key));
        Intent forwarded = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(AudioService.class.getName(), forwarded.getComponent().getClassName());
        // The forwarded intent carries the same key code, not a translated command.
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, ((KeyEvent) forwarded.getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getKeyCode());

        // the sleep timer command toggles the player's timer
        ServiceController<AudioService> controller = Robolectric.buildService(AudioService.class, forwarded).create().startCommand(0, 1);
        AudioService service = controller.get();
        // The same action sent twice toggles the timer on and then off; start ids 2 and 3 follow
        // the first command's 1.
        service.onStartCommand(new Intent("CONTROL_TOGGLE_SLEEP_SAND"), 0, 2);
        // The toggle takes effect asynchronously, so the static flag is polled.
        assertTrue(TestHost.waitFor(() -> AudioPlayerController.sleepTimerActive, 3000));
        service.onStartCommand(new Intent("CONTROL_TOGGLE_SLEEP_SAND"), 0, 3);
        assertTrue(TestHost.waitFor(() -> !AudioPlayerController.sleepTimerActive, 3000));

        // output about to switch to the speaker pauses what plays
        AudioPlayerController.setPlayState(PlayState.PLAYING);
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // pausedByNoisy records that the service reacted to the noisy broadcast while the state
        // was PLAYING.
        assertTrue(TestHost.waitFor(() -> service.pausedByNoisy, 3000));
        // The controller is destroyed so the service ends with the test.
        controller.destroy();
    }

    @Test
    public void helperSendsTheStopKeyAndTheSleepToggle() throws Exception {
        MediaControlHelper helper = new MediaControlHelper(app);
        // The assertion below requires this call to send KEYCODE_MEDIA_STOP to AudioService.
        helper.sendPlayPauseKey();
        Intent stop = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(AudioService.class.getName(), stop.getComponent().getClassName());
        assertEquals(KeyEvent.KEYCODE_MEDIA_STOP, ((KeyEvent) stop.getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getKeyCode());
        // The sleep toggle goes to ClipbardService, not AudioService, with the same action string
        // AudioService handled above.
        helper.toggleSleepTimer();
        Intent sleep = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(ClipbardService.class.getName(), sleep.getComponent().getClassName());
        assertEquals("CONTROL_TOGGLE_SLEEP_SAND", sleep.getAction());
    }
}
