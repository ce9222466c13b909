package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.bean.WordUserLearn;

/**
 * 点击增加生词到生词本
 */
class AddWordClickListener implements View.OnClickListener {
    final WordListAdapter adapter;
    private final int position;

    AddWordClickListener(WordListAdapter wordListAdapter, int i) {
        this.adapter = wordListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        try {
            // Saving is skipped on a null or empty list. Any exception, including one from a stale
            // position, is caught and reported as a failure where possible.
            if (this.adapter.detail.wordLearnList != null && this.adapter.detail.wordLearnList.size() >= 1) {
                this.adapter.detail.saveWordLearn(this.adapter.detail.wordLearnList.get(this.position));
                this.adapter.detail.showToast("成功添加到生词本");
            }
        } catch (NullPointerException e) {
        } catch (Exception e2) {
            this.adapter.detail.showToast("添加到生词本失败");
        }
    }
}
