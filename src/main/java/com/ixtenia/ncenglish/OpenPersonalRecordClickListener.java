/*
 * Opens RecordActivity with the personal extra set to true and then calls onStartAnim;
 * OpenRecordClickListener does the same with false.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.view.View;

/**
 * 点击进入个人播放记录页面
 */
class OpenPersonalRecordClickListener implements View.OnClickListener {
    final BookChoice choice;

    OpenPersonalRecordClickListener(BookChoice bookChoice) {
        this.choice = bookChoice;
    }

    @Override
    public void onClick(View view) {
        this.choice.startActivity(new Intent(this.choice, RecordActivity.class).putExtra("personal", true));
        this.choice.onStartAnim();
    }
}
