package com.ixtenia.ncenglish.tools.word;

import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.data.WordDao;
import com.ixtenia.ncenglish.util.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.robolectric.RuntimeEnvironment;

/** Test data for the word screens: files an earlier download would have left, the app's own db. */
public final class WordData {
    private WordData() {
    }

    /** Unpacks a data file of the stand-in server into the app's data dir, as its download does. */
    public static void place(String name) throws Exception {
        try (ZipInputStream in = new ZipInputStream(
                new FileInputStream("stubs/content/files/files.example/data/" + name))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null;) {
                File f = new File(AppConfig.dataDir, e.getName());
                f.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(f)) {
                    in.transferTo(out);
                }
            }
        }
    }

    /** Book 1's word table, built as a word plan builds it from the downloaded word data: every word still new. */
    public static WordBookBean bookOne() throws Exception {
        AppConfig.init();
        awaitDailyDb();
        place("shengxinword.eng");
        Files.copy(new File("stubs/content/files/files.example/recite/road_map_1.json").toPath(),
                new File(AppConfig.dataDir, "road_map_1.json").toPath());
        new WordDao().initReciteTable(1, 0);
        WordBookBean book = new WordBookBean();
        book.setBookId(1);
        book.setBookCount("20");
        return book;
    }

    /** Waits until the app's start thread has created daily.db, so tests don't create it a second time. */
    public static void awaitDailyDb() throws Exception {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("daily.db");
        assertTrue(TestHost.waitFor(() -> {
            if (!db.exists()) {
                return false;
            }
            try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
                return d.getVersion() > 0;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
    }
}
