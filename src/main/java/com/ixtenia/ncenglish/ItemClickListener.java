/*
 * Binds a fixed item position at construction and, on click, asks the store screen to show its
 * delete dialog for that position.
 */
package com.ixtenia.ncenglish;

import android.view.View;

/**
 * 适配器监听
 */
class ItemClickListener implements View.OnClickListener {
    final StorePagerAdapter owner;
    private final int position;

    ItemClickListener(StorePagerAdapter storePagerAdapter, int i) {
        this.owner = storePagerAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.owner.store.showDeleteDialog(this.position);
    }
}
