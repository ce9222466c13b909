package com.ixtenia.ncenglish;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.stubserver.StubServer;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The host's part for tests: the stand-in content server, reached through the JVM's proxy
 * setting; mounted external storage and a media decoder, as on a phone; and time for the app's
 * background threads and delayed messages; and the end of each test's screens, as Android ends them.
 */
public final class TestHost {
    private static StubServer server;
    /** The screens of the running test not yet destroyed, each with its lifecycle step: 0 created, 1 started, 2 resumed. */
    private static final Map<Activity, Integer> screens = new LinkedHashMap<>();

    private TestHost() {
    }

    public static synchronized void start() throws Exception {
        if (server == null) {
            server = StubServer.start(0, new File("stubs/content"));
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        }
        screens.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) { screens.put(a, 0); }
            public void onActivityStarted(Activity a) { screens.put(a, 1); }
            public void onActivityResumed(Activity a) { screens.put(a, 2); }
            public void onActivityPaused(Activity a) { screens.put(a, 1); }
            public void onActivityStopped(Activity a) { screens.put(a, 0); }
            public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            public void onActivityDestroyed(Activity a) { screens.remove(a); }
        });
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The phone's media decoder: every sound plays for a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // These keep the application in a static field, set once per class loader; each test has
        // a new application, so they are pointed at it (else preferences leak between tests).
        for (Class<?> c : new Class<?>[] { PrefsHelper.class, ResourceHelper.class }) {
            Field f = c.getDeclaredField("appContext");
            f.setAccessible(true);
            f.set(null, RuntimeEnvironment.getApplication());
        }
    }

    /**
     * Ends the test's screens, the last opened first, as Android ends them (pause, stop, destroy),
     * so that their own code releases their players and timers, and waits for the app's threads to
     * end; run after each test by HostedTest.
     */
    public static void end() throws InterruptedException {
        List<Activity> open = new ArrayList<>(screens.keySet());
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity a = open.get(i);
            int step = screens.get(a);
            Instrumentation android = InstrumentationRegistry.getInstrumentation();
            if (step == 2) {
                android.callActivityOnPause(a);
            }
            if (step >= 1) {
                android.callActivityOnStop(a);
            }
            android.callActivityOnDestroy(a);
        }
        // then the app's background work (its start thread, look-ups, downloads) runs out
        if (!waitFor(() -> appThreads().isEmpty(), 20000)) {
            throw new AssertionError("still running: " + appThreads());
        }
    }

    /** The threads other than the test's own that are running the app's code. */
    private static List<String> appThreads() {
        List<String> out = new ArrayList<>();
        Thread.getAllStackTraces().forEach((t, frames) -> {
            for (StackTraceElement f : frames) {
                if (t != Thread.currentThread() && f.getClassName().matches("com\\.(ixtenia\\.ncenglish|ixtenia\\.framework|simple)\\..*")) {
                    out.add(t.getName() + " at " + f);
                    return;
                }
            }
        });
        return out;
    }

    /**
     * Runs the main looper frame by frame, 16 ms of the app's clock each, with background threads
     * working, until the condition holds. A frame runs at most 100 due tasks, so a task that posts
     * itself again until time has passed (a scroller) sees time pass, as on a phone; and lasts at
     * least 16 ms of the wall clock, so the app's clock runs no faster than its timer threads.
     */
    public static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + millis;
        do {
            long frame = System.currentTimeMillis();
            for (int i = 0; i < 100 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(Math.max(1, frame + 16 - System.currentTimeMillis()));
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /**
     * Lets the screens' delayed pull-to-refresh runs start and end (3 s of app time): setup() of
     * the next screen runs the looper until it is idle, which never happens while a scroller moves.
     */
    public static void settle() throws InterruptedException {
        long end = SystemClock.uptimeMillis() + 3000;
        waitFor(() -> SystemClock.uptimeMillis() > end
                && Shadows.shadowOf(Looper.getMainLooper()).isIdle(), 20000);
    }

    /** The texts of the shown text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
