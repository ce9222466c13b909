/*
 * Tapping a subtitle row passes the row's list position straight to seekToLine, so playback jumps
 * to that line.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.AdapterView;

class TedStoryItemClickListener implements AdapterView.OnItemClickListener {
    final TEDSturyContent content;

    TedStoryItemClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        this.content.seekToLine(i);
    }
}
