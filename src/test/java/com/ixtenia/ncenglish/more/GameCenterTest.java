/*
 * Follows one app in the app centre from the listed row to its launch. The screen loads its app
 * list, and a tap starts a download under a dialog. The download ends in an install intent that
 * hands the APK to the package installer. The test then fakes the install on the shadow package
 * manager and sends the package-added broadcast. Once the row shows the installed tag, a second
 * tap has to start the app's launcher activity rather than download again.
 */
package com.ixtenia.ncenglish.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** The app centre: a listed app is downloaded from its URL and handed to the installer; once installed it is launched. */
public class GameCenterTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        PrefsHelper.putStringPref("language", "cn"); // as ActivityMain sets it on a Chinese phone
    }

    @Test
    public void appIsDownloadedInstalledAndThenLaunched() throws Exception {
        GameCenter center = Robolectric.buildActivity(GameCenter.class).setup().get();
        // The list is filled asynchronously, so the test waits up to five seconds for an app name
        // to show.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(center).contains("舒尔特方格"), 5000));
        assertTrue(TestHost.texts(center).contains("单词消消乐"));
        ListView list = center.listView;
        // This row view is built straight from the adapter for position 0, so it reflects the
        // state before any install.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.game_installed_tag).getVisibility());

        list.performItemClick(row, 0, 0);
        // The latest dialog is the download progress shown while the file is fetched.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent[] install = new Intent[1];
        // The download may take several seconds, so the install intent is polled for up to ten.
        assertTrue(TestHost.waitFor(() -> (install[0] = Shadows.shadowOf(center).getNextStartedActivity()) != null, 10000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // This MIME type routes the VIEW intent to the package installer.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(install[0].getData().getPath());
        // The APK is saved under the app's listed name and must be non-empty.
        assertTrue(apk.getPath(), apk.getName().equals("单词消消乐.apk") && apk.length() > 0);
        // The progress dialog is closed once the installer is started.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // the user installs it: the system adds the package and announces it
        ShadowPackageManager pm = Shadows.shadowOf(center.getPackageManager());
        // Installing the PackageInfo and adding a MAIN/LAUNCHER activity makes the package
        // resolvable for a launch intent.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.wordgame";
        pm.installPackage(info);
        ComponentName game = new ComponentName("com.example.wordgame", "com.example.wordgame.Main");
        pm.addActivityIfNotPresent(game);
        pm.addIntentFilterForActivity(game, new IntentFilter(Intent.ACTION_MAIN) {
            {
                addCategory(Intent.CATEGORY_LAUNCHER);
            }
        });
        // The package URI names the new package, as the system's package-added broadcast does.
        center.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.wordgame")));
        // PackageReceiver has the shown row redrawn: now tagged as installed
        assertTrue(TestHost.waitFor(() -> list.getChildAt(0).findViewById(R.id.game_installed_tag)
                .getVisibility() == View.VISIBLE, 5000));
        // Clicking the attached child uses the row as redrawn, with the installed state.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent launch = Shadows.shadowOf(center).getNextStartedActivity();
        assertEquals(game, launch.getComponent());
    }
}
