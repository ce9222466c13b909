/*
 * Shows the lesson list of one book. onCreate reads the book id and a "book_lesson" place string
 * from the intent, parses the place string, and leaves the list in its loading state.
 * initViewsAndEvents then starts one of two background tasks, chosen by the place string.
 * loadWordsFromFile fills records in one of two ways: from the database when the stored row count
 * matches the book, or else by decrypting a text file line by line. The handler and the item click
 * listener are separate classes that are given this activity.
 */
package com.ixtenia.ncenglish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.ixtenia.ncenglish.base.GrammarDatabaseActivity;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.util.CryptoUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表页面
 */
@SuppressLint("HandlerLeak")
public class CourseIndex extends GrammarDatabaseActivity {
    EmptyLayout emptyLayout;
    /**
     * Zero-based index of the book, set to bookNo - 1 by parseBookPlace, so book 1 is position 0.
     */
    int selectedPosition = 0;  //默认第一册
    ListView listView = null;
    List<String> lineList;
    List<RecordBean> cachedRecords;
    List<RecordBean> records = null;
    int bookId;
    String bookPlace;
    int bookNo;
    int lessonNo;
    boolean firstLoad = true;
    /**
     * Built with this activity, so work done on background threads can report back to the UI
     * thread.
     */
    Handler handler = new CourseIndexHandler(this);

    public CourseIndex() {
    }

    /**
     * Maps the book id strings "1" to "4" to a Chinese volume label; any other value keeps the
     * default "NCE".
     */
    public String getBookLabel(String bookID) {
        String s = "NCE";
        switch (bookID) {
            case "1":
                s = "一册";
                break;
            case "2":
                s = "二册";
                break;
            case "3":
                s = "三册";
                break;
            case "4":
                s = "四册";
                break;
        }
        return s;
    }

    /**
     * Splits bookPlace at the first underscore, so "2_15" gives bookNo 2, lessonNo 15 and
     * selectedPosition 1. With no underscore, substring(0, -1) throws and the exception is
     * swallowed. The fields then keep their previous values and the title bar is not set up.
     */
    public void parseBookPlace() {
        try {
            int indexUnderline = bookPlace.indexOf("_");
            bookNo = Integer.parseInt(bookPlace.substring(0, indexUnderline));//册数
            lessonNo = Integer.parseInt(bookPlace.substring(indexUnderline + 1, bookPlace.length()));//课程
            selectedPosition = bookNo - 1;
            // The title resource follows bookId, the intent extra, not the parsed bookNo; ids
            // outside 1 to 4 keep the book 1 title.
            int titleResId = R.string.learn_book1;
            switch (bookId) {
                case 1:
                    titleResId = R.string.learn_book1;
                    break;
                case 2:
                    titleResId = R.string.learn_book2;
                    break;
                case 3:
                    titleResId = R.string.learn_book3;
                    break;
                case 4:
                    titleResId = R.string.learn_book4;
                    break;
            }
            initTitleBar(titleResId);
        } catch (Exception e) {
        }
    }

    /**
     * Runs BuildCourseListTask on a new thread, so any view updates from it have to go back to the
     * UI thread.
     */
    public void startBuildCourseList() {
        new Thread(new BuildCourseListTask(this)).start();
    }

    /**
     * Fills records for bookId, from the database first and from the file named fileName only as a
     * fallback. Any exception while checking the database is swallowed and simply leads to the
     * file path.
     */
    public void loadWordsFromFile(String fileName) throws
            IOException {
        boolean useCache = false;
        try {
            prepareData();
            if (isDataReady()) {
                records = queryNceContent("" + bookId, false);
                if (records != null && records.size() >= 1) {
                    int countCheck = 0;
                    switch (bookId) {
                        case 1:
                            countCheck = 72;
                            break;
                        case 2:
                            countCheck = 96;
                            break;
                        case 3:
                            countCheck = 60;
                            break;
                        case 4:
                            countCheck = 48;
                            break;
                    }
                    // Database rows are used only when their count equals the expected count for
                    // the book; book 2, for example, needs exactly 96. For ids outside 1 to 4,
                    // countCheck stays 0, so a non-empty result never matches.
                    if (records.size() == countCheck) {
                        useCache = true;
                    }
                }
            }
        } catch (Exception e) {
        }
        if (!useCache) {
            // Replaces any partial database result, so records holds file data only.
            records = new ArrayList<RecordBean>(20);
            File file = new File(fileName);
            BufferedReader reader = null;
            try {
                FileReader freader = new FileReader(file);
                reader = new BufferedReader(freader);
                String line = "";
                while ((line = reader.readLine()) != null) {
                    RecordBean temp = new RecordBean();
                    // Each line is decrypted as hex-encoded DES with the fixed key and trimmed to
                    // become one record's English title. A decryption exception is not an
                    // IOException, so it propagates, and finally still closes the reader.
                    temp.setTitleEn(CryptoUtils.decryptDesHex(line, "YOUR_KEY").trim());
                    records.add(temp);
                }
                reader.close();
                freader.close();
            } catch (IOException e) {
                // Read errors go to the caller; records then holds the lines read before the
                // failure.
                throw e;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    public void startLoadCourseList() {
        new Thread(new LoadCourseListTask(this)).start();
    }

    @Override
    protected void initViewsAndEvents() {
        // The place "1_88" selects the load task and every other place builds the list; bookPlace
        // must be non-null, since equals is called on it.
        if (bookPlace.equals("1_88")) {
            startLoadCourseList();
        } else {
            startBuildCourseList();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.course_index);
        Intent intent = this.getIntent();
        bookId = intent.getIntExtra("book", 1);
        bookPlace = intent.getStringExtra("bookPlace");
        // Stored under "last_book" before parsing, so it is saved even when the place string
        // cannot be parsed.
        PrefsHelper.putIntPref("last_book", bookId);
        parseBookPlace();
        emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
        listView = (ListView) findViewById(R.id.view);
        emptyLayout.setInfoView(listView);
        // Starts in the loading state; emptyLayout switches between that state and listView.
        emptyLayout.showLoading();
        btnRight.setVisibility(View.INVISIBLE);
        //初始化点击事件
        listView.setOnItemClickListener(new CourseItemClickListener(this));
    }

    @Override
    protected void onResume() {
        // Once firstLoad is false, returning to this screen shows the list directly instead of the
        // loading view.
        if (!firstLoad) {
            emptyLayout.showList();
        }
        super.onResume();
    }
}
