/*
 * Opens RecordActivity with the personal extra set to false, then calls onStartAnim; the extra is
 * the only difference from OpenPersonalRecordClickListener.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.view.View;

/**
 * 点击进入打开记录页面
 */
class OpenRecordClickListener implements View.OnClickListener {
    final BookChoice choice;

    OpenRecordClickListener(BookChoice bookChoice) {
        this.choice = bookChoice;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.choice, RecordActivity.class);
        intent.putExtra("personal", false);
        this.choice.startActivity(intent);
        this.choice.onStartAnim();
    }
}
