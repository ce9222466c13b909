package com.ixtenia.ncenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.simple.widget.smartext.ClipbardService;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The VOA/news player. Its first download of an article cannot run here: NetApi.loadVoaDetail
 * names its cache file by CommonUtils.digestToHex, whose digest algorithm name is blanked in the
 * code, and that method then ends the program (System.exit). So these tests open the player on
 * articles whose lyrics and audio are already in the data folder, as finished downloads leave
 * them, and check what the player does with them.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NewsPlayerTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        PrefsHelper.putStringPref("language", "cn");
    }

    /** The VOA tab's intent for its first article, with that article's files downloaded. */
    static Intent openedFromVoaTab() throws Exception {
        NCEMainActivity home = HomeTest.home();
        home.findViewById(R.id.tab_third).performClick();
        ListView voa = (ListView) home.findViewById(R.id.fg_book_list_listview);
        assertTrue(TestHost.waitFor(() -> TestHost.texts(voa).contains("City Gardens Grow on Rooftops"), 10000));
        HomeTest.clickRow(voa, 0);
        AppConfig.init();
        File dir = new File(AppConfig.DATA_DIR);
        dir.mkdirs();
        // every article of the list: in the default order a player that ends one goes on to the next
        for (int id = 1; id <= voa.getAdapter().getCount(); id++) {
            Files.copy(new File("stubs/content/http/voa.iciba.com/lrc/" + id + ".lrc").toPath(), new File(dir, "voa" + id + ".ely").toPath());
            Files.copy(new File("stubs/content/http/sample.wav").toPath(), new File(dir, "voa" + id + ".eng").toPath());
        }
        TestHost.settle();
        return HomeTest.next(home);
    }

    static NewsContent playing() throws Exception {
        NewsContent player = Robolectric.buildActivity(NewsContent.class, openedFromVoaTab()).setup().get();
        assertTrue(TestHost.waitFor(() -> player.lrcListView.getChildCount() > 0, 5000));
        player.playPauseButton.performClick();
        assertTrue(TestHost.waitFor(player::isPlaying, 5000));
        return player;
    }

    /** The colour of a lyric row's first words: the theme colour marks the line being played. */
    static int rowColor(ListView list, int row) {
        TextView text = (TextView) list.getChildAt(row - list.getFirstVisiblePosition()).findViewById(R.id.lrc_view);
        Spanned s = (Spanned) text.getText();
        return s.getSpans(0, s.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    /** Picks an item of the latest list dialog. */
    static void choose(int item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
    }

    @Test
    public void playsTheArticleAndHighlightsTheLineBeingHeard() throws Exception {
        NewsContent player = playing();
        List<String> texts = TestHost.texts(player);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("people are turning empty rooftops")
                && t.contains("人们正把空着的屋顶改造成小菜园")));
        int lit = ThemedActivity.getColor(player, 1);
        // the third line starts at 10.74 s
        assertTrue(TestHost.waitFor(() -> player.currentPosition > 11000 && player.currentIndex == 2, 20000));
        TestHost.waitFor(() -> false, 300);
        assertEquals(lit, rowColor(player.lrcListView, 2));
        assertFalse(lit == rowColor(player.lrcListView, 1));
        assertTrue(player.totalTimeText.getText().toString(), player.totalTimeText.getText().toString().equals("01:00"));

        // releasing the progress bar at half the minute goes to the line heard at 30 s, the last
        player.progressBar.setProgress(50);
        org.robolectric.Shadows.shadowOf(player.progressBar).getOnSeekBarChangeListener()
                .onStopTrackingTouch(player.progressBar);
        int last = (int) player.lrcList.get(5).getTime();
        assertTrue(TestHost.waitFor(() -> player.playerController.mediaPlayer.getCurrentPosition() >= last, 2000));
        assertTrue(player.playerController.mediaPlayer.getCurrentPosition() < last + 1000);

        // pause keeps the place; a tap on a line seeks there
        player.playPauseButton.performClick();
        assertFalse(player.isPlaying());
        player.lrcListView.performItemClick(null, 4, 4);
        assertEquals(player.lrcList.get(4).getTime(), player.currentPosition, 0);
    }

    @Test
    public void singleLineLoopGoesBackToTheLineStart() throws Exception {
        NewsContent player = playing();
        assertTrue(TestHost.waitFor(() -> player.currentIndex == 1 && player.previousIndex == 1, 20000));
        player.listButton.performClick();
        assertEquals(2, PrefsHelper.getIntPref("read_loop", 1));
        LrcBean line = player.lrcList.get(1);
        assertEquals(line.getTime(), player.loopStart, 0);
        // past the end of line 1 playback returns to its start instead of going on to line 2
        assertTrue(TestHost.waitFor(() -> player.currentPosition > player.loopEnd - 300, 20000));
        assertTrue(TestHost.waitFor(() -> player.playerController.mediaPlayer.getCurrentPosition() < player.loopEnd - 1000, 5000));
        assertTrue(player.playerController.mediaPlayer.getCurrentPosition() >= line.getTime() - 100);
        player.listButton.performClick();
        assertEquals(1, PrefsHelper.getIntPref("read_loop", 0));
    }

    @Test
    public void translationPlayModeAndSpeedChoicesApply() throws Exception {
        NewsContent player = playing();
        // English only
        player.sleepButton.performClick();
        choose(1);
        assertEquals(1, PrefsHelper.getIntPref("show_zhen", 0));
        assertTrue(TestHost.texts(player).contains("英"));
        TestHost.waitFor(() -> false, 300);
        assertFalse(TestHost.texts(player.lrcListView).stream().anyMatch(t -> t.contains("菜园")));

        // play mode: list loop
        player.loopButton.performClick();
        choose(4);
        assertEquals(5, PrefsHelper.getIntPref("read_loop", 1));
        assertTrue(TestHost.texts(player).contains("列表循环"));

        // speed: fast, confirmed
        player.speedButton.performClick();
        Dialog speed = ShadowDialog.getLatestDialog();
        speed.findViewById(R.id.speedFastBtn).performClick();
        speed.findViewById(R.id.modeConfirmBtn).performClick();
        assertEquals(2.0f, PrefsHelper.getFloatPref("play_speed", 1f), 0);
        assertTrue(TestHost.texts(player).contains("2.0X"));
        assertTrue(TestHost.waitFor(player::isPlaying, 5000));
        assertEquals(2.0f, player.playerController.mediaPlayer.getSpeed(), 0);
    }

    @Test
    public void favouriteIsSavedAndStudyModesGetTheLyrics() throws Exception {
        NewsContent player = playing();
        player.btnPlay.performClick();
        assertTrue(player.isFavorite("1"));
        player.btnPlay.performClick();
        assertFalse(player.isFavorite("1"));

        String[] modes = { ModelFollowRead.class.getName(), ModelWriteRead.class.getName(), ModelReciteRead.class.getName() };
        android.view.View[] buttons = { player.lrcButton, player.fontButton, player.zhenButton };
        for (int i = 0; i < 3; i++) {
            buttons[i].performClick();
            Intent study = HomeTest.next(player);
            assertEquals(modes[i], study.getComponent().getClassName());
            assertEquals(player.lrcList.size(), ((List<?>) study.getSerializableExtra("list")).size());
            assertTrue(study.getStringExtra("mp3path").endsWith("voa1.eng"));
            assertNotNull(study.getStringExtra("title"));
        }
    }

    @Test
    public void longPressOnALyricWordLooksItUp() throws Exception {
        NewsContent player = Robolectric.buildActivity(NewsContent.class, openedFromVoaTab()).setup().get();
        assertTrue(TestHost.waitFor(() -> player.lrcListView.getChildCount() > 0, 5000));
        View row = player.lrcListView.getChildAt(1); // the second line's first word
        Layout text = ((TextView) row.findViewById(R.id.lrc_view)).getLayout();
        float x = text.getPrimaryHorizontal(1), y = row.getTop() + text.getLineBottom(0) - 1;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        long t = SystemClock.uptimeMillis();
        player.lrcListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        TestHost.waitFor(() -> false, 800); // held past the long press
        player.lrcListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x, y, 0));
        Intent lookup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ClipbardService.class.getName(), lookup.getComponent().getClassName());
        assertEquals("pop_select", lookup.getAction());
        assertEquals("They", lookup.getStringExtra("word"));
    }
}
