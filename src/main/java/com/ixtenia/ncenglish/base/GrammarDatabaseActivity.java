/*
 * Base activity that prepares and reads the SQLite file grmmar.db under AppConfig.dataDir, which
 * holds grammar entries, exams, lesson texts and word books. isDataReady checks the file's size
 * and its tab_version value and caches that version in the static dbVersion. prepareData calls
 * isDataReady and, when the data is not ready, copies an asset out as playjoke.zip, unzips it into
 * dataDir and deletes the zip. Each query method opens its own connection, reads rows into beans
 * and closes it; on failure it returns an empty or partly filled list. The constructor creates a
 * DbMessageHandler, which routes message 88 to onDbReady.
 */
package com.ixtenia.ncenglish.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.GrmmarBean;
import com.ixtenia.ncenglish.bean.GrmmarExBean;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CryptoUtils;
import com.ixtenia.ncenglish.util.FileUtils;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipException;

public class GrammarDatabaseActivity extends ThemedActivity {
    private int initState = 1;

    /**
     * Shared by all instances. Once it holds 6 or more, isDataReady() stops reading tab_version.
     */
    public static int dbVersion;

    Handler handler;

    static {
        dbVersion = 0;
    }

    public GrammarDatabaseActivity() {
        super();
        // The no-argument Handler constructor attaches to the Looper of the thread that constructs
        // the activity.
        handler = new DbMessageHandler(this);
    }

    // Copies the bundled asset to the zip path that prepareData() unpacks.
    private void copyFontToStorage() throws IOException {
        String splashPath = AppConfig.dataDir + "playjoke.zip";
        File dir = new File(AppConfig.dataDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File splashFile = new File(splashPath);
        if (!splashFile.exists()) {
            splashFile.createNewFile();
        }
        // The asset bytes are copied unchanged in chunks of up to 1024 bytes. Nested finally
        // blocks close both streams even when a read or write throws.
        InputStream is = getAssets().open("fonts/times.ttf");
        try {
            OutputStream os = new FileOutputStream(splashPath);
            try {
                byte[] buffer = new byte[1024];

                int i = 0;
                while ((i = is.read(buffer)) > 0) {
                    os.write(buffer, 0, i);
                }
                os.flush();
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }
    }

    @Override
    protected void initViewsAndEvents() {
    }

    /**
     * When type is 1, str is matched inside the type column; any other type matches it inside
     * name. Names go through CryptoUtils.xorChars before they are stored, and the other columns
     * are copied as read.
     */
    public List<GrmmarBean> queryGrammars(String str, int type) {
        List<GrmmarBean> grammars = new ArrayList<GrmmarBean>();
        SQLiteDatabase db = null;
        Cursor body = null;
        try {
            db = SQLiteDatabase.openDatabase(AppConfig.dataDir + "grmmar.db",
                    null, SQLiteDatabase.OPEN_READONLY);
            StringBuffer query = new StringBuffer();
            if (type == 1) {
                query.append("SELECT _id,type,name,content FROM grammer_index where type like ");
            } else {
                query.append("SELECT _id,type,name,content FROM grammer_index where name like ");
            }
            query.append("?");
            String sql = query.toString();
            // str is bound as a parameter wrapped in %, so str "tense" becomes the pattern %tense%
            // and matches that text anywhere in the column.
            body = db.rawQuery(sql, new String[]{"%" + str + "%"});
            while (body.moveToNext()) {
                GrmmarBean grammar = new GrmmarBean();
                grammar.setId(body.getString(body.getColumnIndex("_id")));
                grammar.setType(body.getString(body.getColumnIndex("type")));
                grammar.setName(CryptoUtils.xorChars(body.getString(body
                        .getColumnIndex("name"))));
                grammar.setContent(body.getString(body.getColumnIndex("content")));
                grammars.add(grammar);
            }
            // closeQuietly in finally closes these objects again and swallows any error from the
            // second close.
            body.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(db, body);
        }
        return grammars;
    }

    /**
     * For bookId "1", rows are filtered by pnum parity. With isEn true, even-pnum rows are kept
     * along with their pnum and a sequential book id; with isEn false, odd-pnum rows are kept with
     * only the two texts. Any other bookId keeps every row with both texts.
     */
    public List<RecordBean> queryNceContent(String bookId, boolean isEn) {
        List<RecordBean> contents = new ArrayList<RecordBean>();
        SQLiteDatabase db = null;
        Cursor body = null;
        try {
            db = SQLiteDatabase.openDatabase(AppConfig.dataDir + "grmmar.db",
                    null, SQLiteDatabase.OPEN_READONLY);
            StringBuffer query = new StringBuffer();
            query.append("SELECT pnum,zh,en FROM nce_content where bookid = " + bookId);
            String sql = query.toString();
            body = db.rawQuery(sql, null);
            int iWord = 0;
            while (body.moveToNext()) {
                RecordBean record = new RecordBean();
                int pnum = body.getInt(body.getColumnIndex("pnum"));
                if (bookId.equals("1")) {
                    if (isEn) {
                        if(pnum%2==0) {
                            record.setTitleEn(body.getString(body.getColumnIndex("en")));
                            record.setTitleZh(body.getString(body
                                    .getColumnIndex("zh")));
                            record.setBookIndexPlace(pnum);
                            // Book ids count up from 30092 over kept rows only, in cursor order.
                            // If the kept rows arrive as pnum 2, 4, 6, they get 30092, 30093,
                            // 30094.
                            record.setBookId((30092 + iWord) + "");
                            contents.add(record);
                            iWord = iWord + 1;
                        }
                    } else {
                        if(pnum%2!=0) {
                            record.setTitleEn(body.getString(body.getColumnIndex("en")));
                            record.setTitleZh(body.getString(body
                                    .getColumnIndex("zh")));
                            contents.add(record);
                        }
                    }
                } else {
                    record.setTitleEn(body.getString(body.getColumnIndex("en")));
                    record.setTitleZh(body.getString(body
                            .getColumnIndex("zh")));
                    contents.add(record);
                }
            }
            body.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(db, body);
        }
        return contents;
    }

    /**
     * Accepts null for either argument. It closes the cursor before the database and discards any
     * exception, so it can also follow an explicit close.
     */
    public void closeQuietly(SQLiteDatabase db, Cursor c) {
        try {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the database read-write and sets _flag on the row with the given _id. It returns true
     * once execSQL completes without throwing, even when no row has that id.
     */
    public boolean updateExamFlag(int id, int flag) {
        SQLiteDatabase db = null;
        boolean isSuccess = false;
        String sql = "";
        try {
            db = SQLiteDatabase.openDatabase(AppConfig.dataDir + "grmmar.db",
                    null, SQLiteDatabase.OPEN_READWRITE);
            sql = "UPDATE grammer_exam SET _flag = " + flag + " WHERE _id = "
                    + id;
            db.execSQL(sql);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(db, null);
        }
        return isSuccess;
    }

    /**
     * type selects the query: 1 matches str inside _type, 2 lists distinct _type values, 3 returns
     * rows whose _flag is at least 1, and 4 returns 25 random rows. Only type 1 binds an argument;
     * any other type value builds no statement.
     */
    public List<GrmmarExBean> queryGrammarExams(String str, int type) {
        List<GrmmarExBean> grammarExams = new ArrayList<GrmmarExBean>();
        SQLiteDatabase db = null;
        Cursor body = null;
        try {
            db = SQLiteDatabase.openDatabase(AppConfig.dataDir + "grmmar.db",
                    null, SQLiteDatabase.OPEN_READONLY);
            StringBuffer query = new StringBuffer();
            String[] args = null;
            if (type == 1) {
                query.append("SELECT _id,_title,_a,_b,_c,_d,_type,_flag,_analisy,_answer FROM grammer_exam where _type like ");
                query.append("?");
                args = new String[]{"%" + str + "%"};
            } else if (type == 2) {
                query.append("SELECT distinct(_type) FROM grammer_exam");
            } else if (type == 3) {
                query.append("SELECT _id,_title,_a,_b,_c,_d,_type,_flag,_analisy,_answer FROM grammer_exam where _flag >= 1");
            } else if (type == 4) {
                query.append("SELECT _id,_title,_a,_b,_c,_d,_type,_flag,_analisy,_answer FROM grammer_exam order by RANDOM() limit 25");
            }
            String sql = query.toString();
            body = db.rawQuery(sql, args);
            while (body.moveToNext()) {
                GrmmarExBean grammar = new GrmmarExBean();
                // The type 2 result has only the _type column, so that is the only field read.
                if (type == 2) {
                    grammar.setType(body.getString(body.getColumnIndex("_type")));
                } else {
                    grammar.setId(body.getInt(body.getColumnIndex("_id")));
                    grammar.setType(body.getString(body.getColumnIndex("_type")));
                    // Titles go through CryptoUtils.xorChars the same way names do in
                    // queryGrammars; answer options and analysis are copied as read.
                    grammar.setTitle(CryptoUtils.xorChars(body.getString(body
                            .getColumnIndex("_title"))));
                    grammar.setQuestionA(body.getString(body
                            .getColumnIndex("_a")));
                    grammar.setQuestionB(body.getString(body
                            .getColumnIndex("_b")));
                    grammar.setQuestionC(body.getString(body
                            .getColumnIndex("_c")));
                    grammar.setQuestionD(body.getString(body
                            .getColumnIndex("_d")));
                    grammar.setExplain(body.getString(body
                            .getColumnIndex("_analisy")));
                    grammar.setAnswer(body.getString(body
                            .getColumnIndex("_answer")));
                    grammar.setFlag(body.getInt(body.getColumnIndex("_flag")));
                }
                grammarExams.add(grammar);
            }
            body.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(db, body);
        }
        return grammarExams;
    }

    /**
     * Returns the version from the last row of tab_version. It returns 0 when the file, the table
     * or any row is missing, or when a read fails.
     */
    public int readDbVersion() {
        int v = 0;
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = SQLiteDatabase.openDatabase(AppConfig.dataDir + "grmmar.db",
                    null, SQLiteDatabase.OPEN_READONLY);
            String sql = "SELECT version FROM tab_version";
            c = db.rawQuery(sql, null);
            while (c.moveToNext()) {
                v = c.getInt(c.getColumnIndex("version"));
            }
            c.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(db, c);
        }
        return v;
    }

    /**
     * Overrides Context.deleteFile so that it takes a full path instead of a private file name.
     * The result shows only that a regular file existed at the path when delete was called.
     */
    @Override
    public boolean deleteFile(String path) {
        boolean success = false;
        File f = new File(path);
        if (f.isFile() && f.exists()) {
            f.delete();
            success = true;
        }
        return success;
    }

    /**
     * Reads every recite_book row; word_count is kept as a string and book_id is read as an int.
     */
    public List<WordBookBean> queryWordBooks()  {
        List<WordBookBean> wordBooks = new ArrayList<WordBookBean>();
        SQLiteDatabase db = null;
        Cursor body = null;
        try {
            db = SQLiteDatabase.openDatabase(AppConfig.dataDir + "grmmar.db",
                    null, SQLiteDatabase.OPEN_READONLY);
            String sql = "SELECT bookname,word_count,book_id FROM recite_book";
            body = db.rawQuery(sql, null);
            while (body.moveToNext()) {
                WordBookBean bean = new WordBookBean();
                bean.setBookId(body.getInt(body.getColumnIndex("book_id")));
                bean.setBookName(body.getString(body.getColumnIndex("bookname")));
                bean.setBookCount(body.getString(body
                        .getColumnIndex("word_count")));
                wordBooks.add(bean);
            }
            body.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(db, body);
        }
        return wordBooks;
    }

    /**
     * Runs only when isDataReady() is false. It makes sure playjoke.zip exists by copying it from
     * assets, unpacks it into dataDir, then deletes it. A failure in one step is logged and the
     * next step still runs.
     */
    public void prepareData() {
        boolean isInitialized = isDataReady();
        try {
            if (!isInitialized) {
                String zipPath = AppConfig.dataDir + "playjoke.zip";
                File zipFile = new File(zipPath);
                try {
                    // The asset copy is skipped when a file already exists at the zip path.
                    if(!zipFile.exists()){
                        copyFontToStorage();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    FileUtils.unzip(zipFile, AppConfig.dataDir);
                } catch (ZipException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Because the zip is removed here, the next run that finds the data not ready
                // copies it again from assets.
                deleteFile(AppConfig.dataDir + "playjoke.zip");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ready means grmmar.db exists, is at least 1399808 bytes long and has version 6 or higher.
     * Example: a 1,500,000-byte file with tab_version 5 is deleted and false is returned. With
     * version 7, dbVersion becomes 7, and later calls return true without opening the database. A
     * file below the size limit is only marked with deleteOnExit, and false is returned.
     */
    public boolean isDataReady() {
        boolean isExist = false;
        try {
            File f = new File(AppConfig.dataDir + "grmmar.db");
            // length() is 0 for a missing file, so a missing file and a short file both take the
            // else branch.
            long len = f.length();
            if (f.exists() && len >= 1399808L) {
                if (dbVersion < 6) {
                    dbVersion = readDbVersion();
                    if (dbVersion < 6) {
                        f.delete();
                    } else {
                        isExist = true;
                    }
                } else {
                    isExist = true;
                }
            } else {
                f.deleteOnExit();
            }
        } catch (Exception e) {
            initState = 1;
        }
        return isExist;
    }

    /**
     * Does nothing here; DbMessageHandler calls it when message code 88 arrives.
     */
    public void onDbReady() {
    }

    /**
     * The dialog text comes from R.string.ge_we_jian_ce, and its buttons are handled by a new
     * ShareDialogListener bound to this activity.
     */
    public void onDataUnavailable() {
        IOSDialog.showSelectDialog(this, ResourceHelper.getString(R.string.ge_we_jian_ce), new ShareDialogListener(this));
    }

}
