/*
 * Drives the offline-pack download screen under Robolectric. After the host starts and the
 * language pref is set, the screen loads its pack list. The third row is then downloaded through a
 * mobile-data warning dialog, and the unpacked file and the row label are checked. A second tap on
 * a finished row only toasts, and with the active network cleared, a tap on another row gives a
 * no-network toast. The button helper rebuilds a row view from the adapter each time, so labels
 * are read fresh after each change of state.
 */
package com.ixtenia.ncenglish.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Offline packs: the list from the Bmob stand-in, a download on mobile data after a warning, unzip and state; offline, a tip. */
public class WordNetDownloadTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        PrefsHelper.putStringPref("language", "cn"); // as ActivityMain sets it on a Chinese phone
    }

    /**
     * Builds a fresh row view through the adapter's getView with no recycled view, so the label
     * reflects the bean's current state rather than what the ListView last drew.
     */
    private static TextView button(WordNetDownload screen, int row) {
        ListView list = screen.findViewById(R.id.listview);
        return screen.wordAdapter.getView(row, null, list).findViewById(R.id.tv_word_down);
    }

    @Test
    public void sentencePackIsDownloadedUnzippedAndShownAsDownloaded() throws Exception {
        WordNetDownload screen = Robolectric.buildActivity(WordNetDownload.class).setup().get();
        // The list arrives asynchronously; waiting up to 5 s for a known pack title ensures
        // wordBeans is filled before its size is checked.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(screen).contains("新概念单词库"), 5000));
        assertEquals(6, screen.wordBeans.size());
        assertEquals("离线例句", screen.wordBeans.get(2).getBookName());
        TextView download = button(screen, 2);
        assertEquals("下载", download.getText().toString());
        // Target path of the unpacked sentence pack; it must be absent first so the later length
        // check proves this download wrote it.
        File sentences = new File(AppConfig.WORD_DATA_PATH + "sentence.eng");
        assertFalse(sentences.exists());

        download.performClick(); // the phone is on mobile data: a warning comes first
        // The click only shows a dialog; the confirm button inside it is what continues the
        // download.
        Dialog warning = ShadowDialog.getLatestDialog();
        View confirm = warning.findViewById(R.id.dialogConfirm);
        assertTrue(TestHost.texts(warning.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("非WIFI网络")));
        confirm.performClick();
        // Download and unzip run in the background, so the row label is polled for up to 20 s.
        assertTrue(TestHost.waitFor(() -> button(screen, 2).getText().toString().equals("已下载"), 20000));
        // The size floor shows the file was fully unpacked, and the missing .zip shows the archive
        // is removed after unpacking.
        assertTrue(sentences.length() >= 6651904L);
        assertFalse(new File(AppConfig.WORD_DATA_PATH + "sentence.eng.zip").exists());
        // Only row 2 changed; row 0 still offers a download.
        assertEquals("下载", button(screen, 0).getText().toString());

        button(screen, 2).performClick();
        assertEquals("已经下载了,已经可以无忧畅学了!", ShadowToast.getTextOfLatestToast());

        // Clearing the active network info makes the screen see no connection on the next tap.
        Shadows.shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        button(screen, 0).performClick(); // offline
        // The no-network toast's text is read from its view's first text rather than through
        // getTextOfLatestToast.
        assertEquals("没有网络，连网后再下载吧", TestHost.texts(ShadowToast.getLatestToast().getView()).get(0));
    }
}
