/*
 * Shows the user's word books in a list and lets the user open the recommended books, add a book
 * through an input dialog, or act on a book through a menu dialog. Each resume drops the static
 * recite list on WordRecite and starts a new WordBookLoader thread, which uses the lazily created
 * LocalDbDao and the screen's handler. Selecting a book stores its key in selectedBookKey before
 * the menu dialog opens, so the menu's listener can read that key through this activity. On start,
 * the word data directory is checked and a download prompt may be offered.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.IOSDialog;
import com.ixtenia.ncenglish.widget.ImageTextButton;

import java.io.File;
import java.util.List;

public class WordBook extends ThemedActivity implements View.OnClickListener {

    EmptyLayout emptyLayout;
    ListView bookListView;

    WordBookListAdapter bookAdapter;
    List<WordBookBean> bookList;

    private LinearLayout recomEntry;

    private ImageTextButton importButton;
    private ImageTextButton addButton;
    private ImageTextButton deleteButton;

    /**
     * LocalDbDao
     */
    LocalDbDao loader = null;
    Handler handler = new WordBookHandler(this);
    String selectedBookKey = "";

    @Override
    protected void onResume() {

        // Drops the static learn list held by WordRecite each time this screen returns, and
        // swallows any exception this raises.
        try {
            if (WordRecite.learnList != null) {
                WordRecite.learnList.clear();
                WordRecite.learnList = null;
            }
        } catch (Exception e) {

        }

        startLoading();
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.act_word_recom_entry:
            Intent intent = new Intent();
            intent.setClass(this, WordBookRecom.class);
            startActivity(intent);
            onStartAnim();
            break;

        // The toolbar's right button forwards to the add button, so both open the same input
        // dialog.
        case R.id.tool_bar_btn_right:
            addButton.performClick();
            break;

        case R.id.act_word_add:
            IOSDialog.showInputDialog(WordBook.this,
                    ResourceHelper.getString(R.string.word_book_dialog_title),
                    ResourceHelper.getString(R.string.word_book_dialog_hint),
                    new WordBookAddListener(this));
            break;
        }
    }

    public void startLoading() {
        // The DAO is created once and kept across resumes, but every call starts a new loader
        // thread.
        if (loader == null) {
            loader = new LocalDbDao();
        }

        new Thread(new WordBookLoader(this)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_word_book);

        initTitleBar(R.string.word_book_title);

        recomEntry = (LinearLayout) findViewById(R.id.act_word_recom_entry);

        emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);

        bookListView = (ListView) findViewById(R.id.empty_layout_listview);

        emptyLayout.setInfoView(bookListView);

        importButton = (ImageTextButton) findViewById(R.id.act_word_import);
        addButton = (ImageTextButton) findViewById(R.id.act_word_add);
        deleteButton = (ImageTextButton) findViewById(R.id.act_word_delete);

        recomEntry.setOnClickListener(this);

        btnRight.setVisibility(View.VISIBLE);
        btnRight.setImageResource(R.drawable.icon_cro);

        addButton.setOnClickListener(this);
        importButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        btnRight.setOnClickListener(this);

        bookListView.setOnItemClickListener(new BookListItemClickListener(this));

        bookListView
                .setOnItemLongClickListener(new WordBookItemLongClickListener(
                        this));

    }

    /**
     * 检查是否有单词文件存在
     */
    public void ensureWordData() {
        File file = new File(AppConfig.wordDir);

        // Word data counts as present when the word directory exists and lists at least 26
        // entries.
        if (file.exists() && file.list().length >= 26) {
            return;
        }

        // With data missing, the download prompt appears only when getNetworkType returns 1; for
        // any other value nothing is shown.
        if (NetworkUtil.getNetworkType(this) == 1) {
            showDownloadPrompt();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        ensureWordData();
    }

    public void onBookItemSelected(int index) {
        String title = "";
        final String[] items = ResourceHelper
                .getStringArray(R.array.word_book_menu);

        // Names containing the #_% separator are split on it: "A#_%b#_%c" gives title "A" and
        // keeps the full name as the key. With fewer than three parts, the title stays empty and
        // the earlier selectedBookKey is left unchanged.
        if (bookList.get(index).getBookName().contains("#_%")) {

            String[] names = bookList.get(index).getBookName().split("\\#_%");

            if (names != null && names.length >= 3) {
                title = names[0];
                selectedBookKey = bookList.get(index).getBookName();
            }
        } else {
            // Plain names use the numeric book id, as text, as the key and the name as the title.
            selectedBookKey = bookList.get(index).getBookId() + "";
            title = bookList.get(index).getBookName();
        }

        // The title is passed through tran2 before display, and the listener receives the list
        // index of the chosen book.
        IOSDialog.showListDialog(this, tran2(title), items,
                new WordBookItemClickListener(this, index), true);

    }

    public void showDownloadPrompt() {
        IOSDialog.showSelectDialog(this,
                ResourceHelper.getString(R.string.word_book_download_title),
                new WordBookDownloadListener(this));
    }

}
