/*
 * On click, starts downloading the road map for the selected book once it has checked that a book
 * is selected and the catalogs are loaded.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.util.AppConfig;

class WordSelectDbStartClickListener implements View.OnClickListener {

    private final WordSelectDb db;

    WordSelectDbStartClickListener(WordSelectDb d) {
        db = d;
    }

    @Override
    public void onClick(View v) {
        try {
            // A selectedBook of -1 means no book has been chosen yet.
            if (db.selectedBook == -1 || db.catalogs == null) {
                db.showToast("请选择要学习的词库!");
                return;
            }
            // The book is taken from the current catalog's chosen sub-item list at selectedBook. A
            // bad index throws and the click is ignored.
            WordBookBean bookBean = db.catalogs.get(db.catalogIndex).getList().get(db.catalogs.get(db.catalogIndex).getSubItem()).getmList().get(db.selectedBook);
            String downloadUrl = "http://files.example/recite/road_map_" + bookBean.getBookId() + ".json";
            // The local path is the configured template with "hello" replaced by the book id. The
            // handler reads this path on message 50 to check the download.
            db.emptyText = AppConfig.roadMapUrlTemplate.replace("hello", bookBean.getBookId() + "");
            db.downloadFile(downloadUrl, db.emptyText);
        } catch (Exception ignore) {
        }
    }
}
