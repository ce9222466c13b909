/*
 * Walks one study reminder from creation to snooze under Robolectric. Each screen is built by hand
 * from the intent the previous one started (via next()), so the add screen, text editor, time
 * screen and repeat screen run in sequence. Pausing a child and then resuming the add screen makes
 * it show the chosen values. Saving is checked through AlarmLoader and the list screen, and
 * scheduling through the shadow AlarmManager. Ringing is checked through ring(), which feeds the
 * scheduled PendingIntent to AlarmReceiver and builds the sound service and alert screen it
 * starts. The sound field carries each ring's service back to the test so it can be destroyed
 * before the next ring.
 */
package com.ixtenia.ncenglish.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.user.UserModifter;
import com.ixtenia.ncenglish.util.alert.Alarm;
import com.ixtenia.ncenglish.util.alert.AlarmAlertFullScreen;
import com.ixtenia.ncenglish.util.alert.AlarmKlaxon;
import com.ixtenia.ncenglish.util.alert.AlarmLoader;
import com.ixtenia.ncenglish.util.alert.AlarmReceiver;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/** Study reminders: one is set up, saved, scheduled, rings, and is snoozed. */
public class DailyRemindTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    /**
     * Pops the next intent the activity started; each call consumes one, so calls must follow the
     * clicks that start screens, in order.
     */
    private static Intent next(android.app.Activity from) {
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void reminderIsSavedScheduledRingsAndSnoozes() throws Exception {
        ActivityController<DailyRemind> listScreen = Robolectric.buildActivity(DailyRemind.class).setup();
        DailyRemind list = listScreen.get();
        // The title bar's right button opens the add screen; its intent is read right after.
        list.findViewById(R.id.title_right_button).performClick();
        ActivityController<DailyRemindAdd> addScreen = Robolectric.buildActivity(DailyRemindAdd.class, next(list)).setup();
        DailyRemindAdd add = addScreen.get();

        add.findViewById(R.id.add_reminder_content_layout).performClick();
        // The content row opens the shared text editor; its title-bar button saves the typed text.
        UserModifter text = Robolectric.buildActivity(UserModifter.class, next(add)).setup().get();
        ((EditText) text.findViewById(R.id.modified_content)).setText("背单词时间到了");
        text.findViewById(R.id.title_right_button).performClick();

        add.findViewById(R.id.add_reminder_time_layout).performClick();
        ActivityController<DailyRemindAddTime> timeScreen = Robolectric.buildActivity(DailyRemindAddTime.class, next(add)).setup();
        timeScreen.get().onTimeSet(null, 8, 5); // the time picker's answer
        // The child screens are paused so they go through onPause before the add screen resumes
        // and shows their choices.
        timeScreen.pause();

        add.findViewById(R.id.add_reminder_repeat_layout).performClick();
        ActivityController<DailyRemindAddRepeat> repeatScreen = Robolectric.buildActivity(DailyRemindAddRepeat.class, next(add)).setup();
        ListView days = (ListView) repeatScreen.get().findViewById(R.id.repeat_list_view);
        days.getChildAt(1).performClick(); // 周一
        repeatScreen.pause();

        // Pause and resume make the add screen show the time, repeat and content that the child
        // screens set.
        addScreen.pause().resume();
        // Texts 1 to 4 of the add screen are taken and any label starting with Default is dropped,
        // leaving time, repeat days and content in that order.
        assertEquals(List.of(" | 08:05 | ", "周一", "背单词时间到了"), TestHost.texts(add).subList(1, 5).stream()
                .filter(t -> !t.startsWith("Default")).collect(Collectors.toList()));

        // a sound is picked; the picker opened again and left with Back keeps it
        Uri chosen = Uri.parse("content://media/internal/audio/media/12");
        add.findViewById(R.id.add_reminder_ringtone_layout).performClick();
        // receiveResult delivers the picker's answer as onActivityResult would, matched to the
        // intent the click started.
        Shadows.shadowOf(add).receiveResult(next(add), Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, chosen));
        add.findViewById(R.id.add_reminder_ringtone_layout).performClick();
        // A cancelled result with no data must not clear the earlier choice; the ringtone check
        // after saving depends on it.
        Shadows.shadowOf(add).receiveResult(next(add), Activity.RESULT_CANCELED, null);

        add.findViewById(R.id.title_right_button).performClick();
        // Saving finishes the add screen; the stored alarm is then read straight from the content
        // resolver.
        assertTrue(add.isFinishing());
        assertEquals(chosen, AlarmLoader.load(add.getContentResolver()).get(0).ringtone);
        listScreen.pause().resume();
        // The list reloads on resume asynchronously, hence the wait.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(list).contains("背单词时间到了"), 5000));
        assertTrue(TestHost.texts(list).contains("08:05"));

        // scheduled for the next Monday 08:05
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(am).getNextScheduledAlarm();
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(Calendar.MONDAY, when.get(Calendar.DAY_OF_WEEK));
        // Time is compared as minutes of the day: 8 * 60 + 5 = 485.
        assertEquals(8 * 60 + 5, when.get(Calendar.HOUR_OF_DAY) * 60 + when.get(Calendar.MINUTE));
        // 7 * 24 * 3600 * 1000 ms is 604,800,000 ms, one week, so a Monday trigger further out
        // would mean a week was skipped.
        assertTrue(when.getTimeInMillis() - System.currentTimeMillis() <= 7 * 24 * 3600 * 1000L);

        // it rings: sound service and alert screen; snooze sets it again in 5 minutes
        AlarmAlertFullScreen ring = ring(alarm);
        // The alert screen's texts in order: the content, then the snooze and dismiss buttons.
        assertEquals(List.of("背单词时间到了", "稍后提醒", "关闭"), TestHost.texts(ring));
        ring.findViewById(R.id.snooze).performClick();
        assertTrue(ring.isFinishing());
        // The service from this ring is destroyed by hand before the next ring replaces the field.
        sound.destroy();
        ShadowAlarmManager.ScheduledAlarm snoozed = Shadows.shadowOf(am).getNextScheduledAlarm();
        // Adding 30000 ms before dividing by 60000 rounds to the nearest minute, so a trigger
        // 299,990 ms ahead gives (299990 + 30000) / 60000 = 5 despite time elapsed since the
        // snooze.
        long inMinutes = (snoozed.getTriggerAtMs() - System.currentTimeMillis() + 30000) / 60000;
        assertEquals(5, inMinutes);

        // the snoozed ring is dismissed; a weekly reminder stays on for the next Monday
        AlarmAlertFullScreen again = ring(snoozed);
        again.findViewById(R.id.dismiss).performClick();
        assertTrue(again.isFinishing());
        sound.destroy();
        // After dismiss, the next scheduled alarm is again the original Monday trigger, so the
        // weekly repeat survives.
        assertEquals(alarm.getTriggerAtMs(), Shadows.shadowOf(am).getNextScheduledAlarm().getTriggerAtMs());

        // a reminder marked silent stays silent in the store
        Alarm stored = AlarmLoader.load(null).get(0);
        stored.silent = true;
        // updateAlarm writes the change back; the reload below shows the silent flag is persisted,
        // not just set on the object.
        AlarmLoader.updateAlarm(add, stored);
        assertTrue(AlarmLoader.load(null).get(0).silent);
    }

    /** The ringing sound service; the alert screen stops it, so the test ends it as Android would. */
    private ServiceController<AlarmKlaxon> sound;

    /**
     * Turns a scheduled alarm into its ring. The PendingIntent's saved intent must target
     * AlarmReceiver, which is then called directly. It must start AlarmKlaxon and then an
     * activity, read in that order from the application's shadow.
     */
    private AlarmAlertFullScreen ring(ShadowAlarmManager.ScheduledAlarm alarm) {
        Intent fired = Shadows.shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        new AlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), fired);
        Intent klaxon = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AlarmKlaxon.class.getName(), klaxon.getComponent().getClassName());
        // startCommand(0, 1) hands the service its start intent; the controller is kept in sound
        // so the test can destroy it.
        sound = Robolectric.buildService(AlarmKlaxon.class, klaxon).create().startCommand(0, 1);
        Intent screen = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The alert screen is built from the intent the receiver started.
        return Robolectric.buildActivity(AlarmAlertFullScreen.class, screen).setup().get();
    }
}
