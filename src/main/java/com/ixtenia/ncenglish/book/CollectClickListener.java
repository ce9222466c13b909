/*
 * Saves or removes the item at the captured position through the fragment's data store and shows a
 * toast chosen by the returned code.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import com.ixtenia.ncenglish.R;

class CollectClickListener implements View.OnClickListener {

    final ArticleListFragment fragment;
    private final int position;

    CollectClickListener(ArticleListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the listener is bound, so articles must still hold that index
        // when the button is clicked.
        int count = fragment.dataManager.saveWordStoreItem(fragment.articles
                .get(position));
        // The store toggles: 1 stored, 2 removed (it was stored before), 0 failed.
        if (count == 1) {
            fragment.showToastRes(R.string.msg_channel_add_success);
        } else if (count == 2) {
            fragment.showToastRes(R.string.msg_channel_exists);
        } else {
            fragment.showToastRes(R.string.msg_channel_full);
        }
    }

}
