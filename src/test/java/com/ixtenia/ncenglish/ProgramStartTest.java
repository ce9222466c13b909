/*
 * Drives the launch path under Robolectric. The splash screen is built and shown, and the test
 * waits until it starts the home screen and the clipboard service. The home screen is then built
 * from that same intent and polled until a known daily sentence appears. show prints each screen's
 * visible texts and writes a PNG of its window, so it needs a screen that setup() has already laid
 * out.
 */
package com.ixtenia.ncenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.simple.widget.smartext.ClipbardService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as Android does: the application, the splash ActivityMain, then the home
 * screen it hands over to. Prints the texts of each screen and saves a picture of it under
 * target/screens. Also the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProgramStartTest extends HostedTest {

    @Test
    public void splashHandsOverToHomeWithTheDailySentences() throws Exception {
        // Runs first so the proxy and lifecycle tracking are in place before any screen is
        // created; TestHost.end can only tear down screens created after this.
        TestHost.start();
        Activity splash = Robolectric.buildActivity(ActivityMain.class).setup().get();
        show("splash", splash);
        // A one-slot array, because the lambda can only capture effectively final locals; it keeps
        // the intent the condition found.
        Intent[] next = new Intent[1];
        assertTrue(TestHost.waitFor(
                () -> (next[0] = Shadows.shadowOf(splash).getNextStartedActivity()) != null, 10000));
        assertEquals(NCEMainActivity.class.getName(), next[0].getComponent().getClassName());
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ClipbardService.class.getName(), started.getComponent().getClassName());

        // Built from the splash's own intent, so home gets whatever extras the splash put on it.
        Activity home = Robolectric.buildActivity(NCEMainActivity.class, next[0]).setup().get();
        // The result is kept rather than asserted at once, so show still prints and saves the home
        // picture when the sentence never appears.
        boolean shown = TestHost.waitFor(() -> TestHost.texts(home).stream()
                .anyMatch(t -> t.contains("Every morning is a new page")), 20000);
        List<String> texts = show("home", home);
        assertTrue(shown);
        assertTrue(texts.contains(home.getString(R.string.daily_sentence)));
    }

    private static List<String> show(String name, Activity activity) throws Exception {
        List<String> texts = TestHost.texts(activity);
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        // The condition is always false, so this just runs the looper for about 1000 ms and its
        // false result is ignored.
        TestHost.waitFor(() -> false, 1000); // lets the rows' entry animations end
        View root = activity.getWindow().getDecorView();
        // A zero-size decor view would make createBitmap throw, which is why show is only called
        // on screens after setup().
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return texts;
    }
}
