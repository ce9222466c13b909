/*
 * Offers a fixed set of recommended word books held as three parallel arrays of names, short codes
 * and word counts, where a single index refers to the same book in each array. After setup,
 * message 18 is posted to the screen's handler, and items in the list are handled by
 * WordBookRecomItemClickListener. Start-up and downloadBook both check the shared data file under
 * the data directory, and they call onDataUnavailable when that file is missing or shorter than
 * 6488064 bytes.
 */
package com.ixtenia.ncenglish.tools.word;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.GrammarDatabaseActivity;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.IOSDialog;

import java.io.File;

/**
 * 推荐的单词书籍，比如四级、六级、高考等词汇
 */
public class WordBookRecom extends GrammarDatabaseActivity {

    EmptyLayout recomEmptyLayout;
    ListView recomListView;

    /**
     * WordBookRecomAdapter
     */
    WordBookRecomAdapter recomAdapter;

    /**
     * 名字
     */
    public String[] bookNames = {"\u56db\u7ea7\u82f1\u8bed\u8003\u8bd5\u8bcd\u6c47",
            "\u516d\u7ea7\u82f1\u8bed\u8003\u8bd5\u8bcd\u6c47", "\u5168\u56fd\u9ad8\u8003\u82f1\u8bed\u8bcd\u6c47",
            "GRE\u5165\u5b66\u8003\u8bd5\u8bcd\u6c47", "\u96c5\u601d\u82f1\u8bed\u8bcd\u6c47",
            "\u65b0\u6982\u5ff5\u82f1\u8bed\u7b2c\u4e00\u518c", "\u65b0\u6982\u5ff5\u82f1\u8bed\u7b2c\u4e8c\u518c",
            "\u65b0\u6982\u5ff5\u82f1\u8bed\u7b2c\u4e09\u518c", "\u65b0\u6982\u5ff5\u82f1\u8bed\u7b2c\u56db\u518c"};

    /**
     * 简码
     */
    public String[] bookCodes = {"cet4", "cet6", "nmet", "gre", "ietsl", "nce1", "nce2", "nce3", "nce4"};

    /**
     * 单词数量
     */
    public String[] bookCounts = {"4488", "2080", "2888", "6187", "7843", "898", "1072", "1053", "793"};

    /**
     * LocalDbDao
     */
    LocalDbDao loader = null;

    /**
     * Set in onCreate, and both downloadBook and initViewsAndEvents build a File from it, so
     * onCreate must run before either of them.
     */
    private String filePath = null;

    Handler handler9 = new WordBookRecomHandler(this);

    /**
     * The index must be valid for bookNames, because the confirmation message fills in the name at
     * that index.
     */
    public void downloadBook(int index) {
        File file = new File(filePath);

        // The file must both exist and reach at least 6488064 bytes; only then is the add
        // confirmation shown.
        if (file.exists() && file.length() >= 6488064) {
            IOSDialog.showSelectDialog(this,
                    ResourceHelper.getString(R.string.word_book_add_title),
                    String.format(ResourceHelper
                            .getString(R.string.word_book_add_message),
                            bookNames[index]),
                    new WordBookRecomAddListener(this, index));
        } else {

            onDataUnavailable();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_word_recom);

        initTitleBar(R.string.word_book_recom_title);

        // The path is fixed: the data directory plus "nceWord.eng".
        filePath = AppConfig.dataDir + "nceWord" + ".eng";

        recomEmptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);

        recomListView = (ListView) findViewById(R.id.empty_layout_listview);

        recomEmptyLayout.setInfoView(recomListView);

        recomListView.setOnItemClickListener(new WordBookRecomItemClickListener(
                this));

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Message 18 is sent before the file check, so it goes out whether or not the data file is
        // ready.
        handler9.sendEmptyMessage(18);
        File file = new File(filePath);

        if (!file.exists() || file.length() < 6488064) {
            onDataUnavailable();
        }

    }
}
