/*
 * Selects the tapped catalog by position, refreshes the catalog list's highlight and rebuilds the
 * book list.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;
import android.widget.AdapterView;

class WordSelectDbListItemClickListener implements AdapterView.OnItemClickListener {

    private final WordSelectDb db;

    WordSelectDbListItemClickListener(WordSelectDb d) {
        db = d;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        db.catalogIndex = position;
        db.catalogAdapter.notifyDataSetChanged();
        db.showBookList();
    }
}
