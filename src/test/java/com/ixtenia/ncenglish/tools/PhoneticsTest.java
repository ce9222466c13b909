/*
 * Tests the phonetics screens, with AppConfig initialised so that its directories exist. With no
 * sound files, the symbol page opens a download dialog. Once the files from a sample zip are
 * unpacked into AppConfig.PHONETIC_DIR, the page lists the symbols, shows sample words and opens
 * the video screen, which starts an ACTION_VIEW intent after a network prompt. The chart test
 * opens one symbol from a group grid and checks the texts of the learning page. Two recursive
 * helpers find a shown view by type or a TextView by its exact text.
 */
package com.ixtenia.ncenglish.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.util.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Phonetics: the symbol pages with their sample words, the pronunciation videos, the symbol chart. */
public class PhoneticsTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        AppConfig.init();
    }

    @Test
    public void withoutTheSoundsThePageOffersTheirDownload() throws Exception {
        Robolectric.buildActivity(PhoneticActivity.class).setup();
        // The dialog is already there right after setup, with no wait, and its second text is the
        // download message.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(TestHost.texts(ask.getWindow().getDecorView()).get(1).startsWith("音标发音需要先下载发音数据"));
    }

    @Test
    public void aTappedSymbolShowsItsSampleWordsAndTheVideosPlay() throws Exception {
        // the sounds as an earlier download leaves them (the app's own download path is blanked)
        try (ZipInputStream in = new ZipInputStream(new FileInputStream("stubs/content/files/files.example/data/yb.eng"))) {
            // Each entry is written under its own name directly into PHONETIC_DIR, so that
            // directory must exist, and an entry name that holds a path needs its parent directory
            // as well.
            for (ZipEntry e; (e = in.getNextEntry()) != null;) {
                try (FileOutputStream out = new FileOutputStream(new File(AppConfig.PHONETIC_DIR, e.getName()))) {
                    // transferTo reads only to the end of the current entry; getNextEntry then
                    // moves to the next one.
                    in.transferTo(out);
                }
            }
        }
        PhoneticActivity page = Robolectric.buildActivity(PhoneticActivity.class).setup().get();
        // The first shown ListView in the window is taken as the symbol list.
        ListView symbols = find(page.getWindow().getDecorView(), ListView.class);
        assertTrue(TestHost.waitFor(() -> symbols.getCount() == 12, 3000));
        assertTrue(TestHost.texts(page).contains("see"));
        // Position 1 is the second symbol; its page shows the symbol label and four sample words.
        symbols.performItemClick(null, 1, 1);
        List<String> shown = TestHost.texts(page);
        assertTrue(shown.contains("音標: [ ɪ ]"));
        assertTrue(shown.containsAll(List.of("sit", "big", "fish", "city")));

        page.btnPlay.performClick();
        VideoPlayCenter videos = Robolectric.buildActivity(VideoPlayCenter.class,
                Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        GridView grid = videos.findViewById(R.id.video_grid);
        assertTrue(TestHost.waitFor(() -> grid.getCount() == 2, 3000));
        grid.performItemClick(null, 0, 0);
        // the phone is on a mobile network here: the app asks before it plays the resolved stream
        assertTrue(TestHost.waitFor(() -> TestHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("继续播放"), 5000));
        // The confirm button is found by its exact text inside the dialog window.
        TextView go = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续播放");
        go.performClick();
        Intent play = Shadows.shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The app does not play the stream itself: it starts a view intent whose data is the
        // resolved stream URL.
        assertEquals("http://v.youku.com/stream/sample1.mp4", play.getDataString());
    }

    @Test
    public void aSymbolOfTheChartOpensItsGroupsPages() throws Exception {
        SymbolHome home = Robolectric.buildActivity(SymbolHome.class).setup().get();
        ListView groups = home.findViewById(R.id.lv_articles);
        // More than one child means group row 1 exists; the first cell of that row's grid is
        // clicked.
        assertTrue(TestHost.waitFor(() -> groups.getChildCount() > 1, 3000));
        find(groups.getChildAt(1), GridView.class).getChildAt(0).performClick();
        SymbolLearn learn = Robolectric.buildActivity(SymbolLearn.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        List<String> shown = TestHost.texts(learn);
        // The first text is the heading, and the second joins the symbol, a blank line, its
        // description and the sample words.
        assertEquals("中元音 /ɜː/", shown.get(0));
        assertTrue(shown.get(1).startsWith("ɜː\n\n长元音"));
        assertTrue(shown.get(1).endsWith("bird   girl   work   nurse"));
    }

    /**
     * Depth-first search that returns the first shown view of the type, or null. A hidden match is
     * passed over, but its children are still searched.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.isShown()) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same traversal, matching the exact text with contentEquals so that any CharSequence
     * compares; visibility is not checked here.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
