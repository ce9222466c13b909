/*
 * Redraws the subtitle list and scrolls it back to the first row. Nothing happens while the
 * adapter or the list view is null, and any exception is swallowed.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class TedStoryListRefreshClickListener implements View.OnClickListener {
    final TEDSturyContent content;

    TedStoryListRefreshClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        try {
            if (this.content.lrcAdapter != null && this.content.lrcListView != null) {
                this.content.lrcAdapter.notifyDataSetChanged();
                this.content.lrcListView.setSelection(0);
            }
        } catch (Exception e) {
        }
    }
}
