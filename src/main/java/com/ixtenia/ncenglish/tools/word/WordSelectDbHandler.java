/*
 * Handles the select-db screen's background messages on the handler's thread. Message 50 is
 * download completion, 61 download failure, 1 catalog loaded, 3 data unavailable, 52 progress, 2
 * fetch error and 53 plan hint. Completion checks the file at the path held in emptyText before
 * starting the plan.
 */
package com.ixtenia.ncenglish.tools.word;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.NetworkUtil;

import java.io.File;

class WordSelectDbHandler extends Handler {

    private final WordSelectDb db;

    WordSelectDbHandler(WordSelectDb d) {
        db = d;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 50:
                if (db.progressDialog != null) {
                    db.progressDialog.dismiss();
                }
                // emptyText holds the local path passed to downloadFile. A missing file, or one of
                // at most 1 byte, counts as a failed download and is rerouted to message 61.
                File dbFile = new File(db.emptyText);
                if (!dbFile.exists() || dbFile.length() <= 1) {
                    db.handler12.sendEmptyMessage(61);
                    break;
                }
                db.startPlan();
                break;
            case 61:
                if (db.progressDialog != null)
                    db.progressDialog.dismiss();
                // With a network available it shows an error tip; without one it shows a fixed
                // empty-state tip.
                if (NetworkUtil.isNetworkAvailable(db))
                    db.showBigTips(R.drawable.error, R.string.down_word_error);
                else {
                    db.showBigTips(R.drawable.empty_icon, "当前词库整理中\n即将开放!");
                }
                break;
            case 1:
                // A fresh adapter is built each time the catalog loads, and then the book list is
                // shown.
                db.catalogAdapter = new WordSelectAdapter(db);
                db.catalogListView.setAdapter(db.catalogAdapter);
                db.showBookList();
                break;
            case 3:
                db.onDataUnavailable();
                break;
            case 52:
                // The progress value comes from the screen's unusedCount field, not from the
                // message.
                db.downloadButton.setProgress(db.unusedCount);
                break;
            case 2:
                db.showToast("获取数据失败,请重试！");
                break;
            case 53:
                if (db.progressDialog != null) {
                    db.progressDialog.dismiss();
                }
                db.showBigTips(R.drawable.empty_icon, R.string.word_plan_hint2);
                break;
        }
        super.handleMessage(msg);
    }
}
