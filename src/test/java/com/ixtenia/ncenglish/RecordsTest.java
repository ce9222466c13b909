package com.ixtenia.ncenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ixtenia.ncenglish.base.MessageDialog;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.more.CommentMain;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Study records and favourites, and the lesson player that a study record opens, with its video.
 * The lesson player reads the lesson files that the course book download leaves (that download's
 * literals are blanked in BookFragment), and decrypts each lesson line with a key the code hides,
 * so its lyrics, words and exercises stay empty here; the tests check what it does show.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RecordsTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        PrefsHelper.putStringPref("language", "cn");
    }

    @Test
    public void favouriteArticleIsListedOpenedAndDeleted() throws Exception {
        RecordBean older = new RecordBean();
        older.setBookId("2");
        older.setTitleEn("An Older Favourite");
        new LocalDbDao().saveRecord("personal_all", older, 3);
        NewsContent player = NewsPlayerTest.playing();
        player.btnPlay.performClick();
        Intent favourites = new Intent(player, RecordActivity.class).putExtra("personal", true).putExtra("resType", 3);
        RecordActivity records = HomeTest.open(RecordActivity.class, favourites);
        assertTrue(TestHost.waitFor(() -> TestHost.texts(records).contains("City Gardens Grow on Rooftops"), 5000));
        assertTrue(TestHost.texts(records).contains("VOA"));
        ListView list = (ListView) records.findViewById(R.id.lv_list);
        HomeTest.clickRow(list, 0);
        Intent again = HomeTest.next(records);
        assertEquals(NewsContent.class.getName(), again.getComponent().getClassName());
        assertEquals("1", ((RecordBean) ((List<?>) again.getSerializableExtra("data")).get(0)).getBookId());

        records.btnRight.performClick(); // select mode
        View row = list.getChildAt(0);
        list.performItemClick(row, 0, 0); // the checked row, then scrolled round to show row 1, and back
        assertFalse(((CheckBox) list.getAdapter().getView(1, row, list).findViewById(R.id.check_single)).isChecked());
        assertTrue(((CheckBox) list.getAdapter().getView(0, row, list).findViewById(R.id.check_single)).isChecked());
        records.btnRight.performClick(); // delete the checked
        assertTrue(TestHost.waitFor(() -> !TestHost.texts(records).contains("City Gardens Grow on Rooftops"), 5000));
        assertFalse(player.isFavorite("1"));
    }

    /** Lesson 1 of book 1 as the course book download leaves it on the phone. */
    static void downloadedBookOne() throws Exception {
        AppConfig.init();
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(
                new File("stubs/content/files/files.example/book/NCE1.zip").toPath()))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                File f = new File(AppConfig.rootDir, e.getName().replace(".mp3", ".eng"));
                f.getParentFile().mkdirs();
                Files.copy(zip, f.toPath());
            }
        }
    }

    static Intent lessonOne(android.content.Context c) {
        RecordBean lesson = new RecordBean();
        lesson.setBookId("1");
        lesson.setBookIndexPlace(1);
        lesson.setNetMp3Url("001");
        lesson.setTitleEn("Lesson 1 A new friend");
        lesson.setTitleZh("第一课 新朋友");
        ArrayList<RecordBean> list = new ArrayList<>();
        list.add(lesson);
        return new Intent(c, ArticalDetail.class).putExtra("data", list).putExtra("position", 0);
    }

    @Test
    public void lessonPlayerShowsTheLessonAndSavesTheStudyRecord() throws Exception {
        NCEMainActivity home = HomeTest.home();
        downloadedBookOne();
        ArticalDetail lesson = HomeTest.open(ArticalDetail.class, lessonOne(home));
        assertFalse(lesson.isFinishing());
        assertTrue(TestHost.texts(lesson).contains("新概念第1册第1课"));
        assertTrue(TestHost.texts(lesson).contains("Lesson 1 A new friend"));
        assertTrue(TestHost.waitFor(lesson::isPlaying, 5000));
        assertEquals(0, lesson.lrcList.size()); // the lesson text needs the hidden key

        // its menu: comments on this lesson, and keeping it among the favourites
        lesson.findViewById(R.id.iv_artical_menu).performClick();
        lesson.settingsPopup.getContentView().findViewById(R.id.comment_layout).performClick();
        Intent comments = HomeTest.next(lesson);
        assertEquals(CommentMain.class.getName(), comments.getComponent().getClassName());
        assertEquals("nce_1_0", comments.getStringExtra("commentId"));
        lesson.findViewById(R.id.iv_artical_menu).performClick();
        lesson.settingsPopup.getContentView().findViewById(R.id.settings_layout).performClick();
        assertEquals("Lesson 1 A new friend", new LocalDbDao().loadRecords("personal_all", 1, 0).get(0).getTitleEn());

        // the side menu's study records list it and open the lesson player again
        ListView menu = (ListView) home.findViewById(R.id.sliding_menu_list);
        HomeTest.clickRow(menu, 2);
        RecordActivity records = HomeTest.open(RecordActivity.class, HomeTest.next(home));
        assertTrue(TestHost.waitFor(() -> TestHost.texts(records).contains("Lesson 1 A new friend"), 5000));
        assertTrue(TestHost.texts(records).contains("一册"));
        HomeTest.clickRow((ListView) records.findViewById(R.id.lv_list), 0);
        assertEquals(ArticalDetail.class.getName(), HomeTest.nextClass(records));
    }

    @Test
    public void lessonReplayPlaysTheLessonVideo() throws Exception {
        NCEMainActivity home = HomeTest.home();
        downloadedBookOne();
        ArticalDetail lesson = HomeTest.open(ArticalDetail.class, lessonOne(home));
        lesson.findViewById(R.id.btn_replay).performClick();
        assertTrue(TestHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog, 5000)); // not on Wi-Fi: asks first
        ((MessageDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        Intent video = HomeTest.next(lesson);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("http://v.youku.com/stream/nce1-1.mp4", video.getDataString());
    }
}
