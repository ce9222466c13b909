/*
 * Switches read_loop out of mode 2, or into the screen's single-loop setup, on each tap. It swaps
 * the list button icon and shows a matching toast.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.util.PrefsHelper;

class SentenceLoopToggleListener implements View.OnClickListener {
    final ArticalDetail detail;

    SentenceLoopToggleListener(ArticalDetail articaldetail) {
        super();
        this.detail = articaldetail;
    }

    @Override
    public void onClick(View v) {
        int mode = PrefsHelper.getIntPref("read_loop", 1);
        // In mode 2 the tap stores 1 directly. From any other mode, for example 4, it calls
        // enableSingleLoop instead of writing the preference here.
        if (mode == 2) {
            detail.listButton.setImageResource(R.drawable.ic_sentence_loop);
            PrefsHelper.putIntPref("read_loop", 1);
            detail.showToast("\u5173\u95ED\u5355\u53E5\u5FAA\u73AF\u6A21\u5F0F");
        } else {
            detail.listButton.setImageResource(R.drawable.ic_sentence_loop_on);
            detail.enableSingleLoop();
            detail.showToast("\u5F00\u542F\u5355\u53E5\u5FAA\u73AF\u6A21\u5F0F");
        }
    }
}
